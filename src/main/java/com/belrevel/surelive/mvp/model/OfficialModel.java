/*
 * Checks the signed-in user's roles against server lists from ApiService. It can test for an
 * official account, for an official account that is also a patrol manager, or store the official
 * flag in UserSession. Each test reads only the first element of each returned list and compares
 * its user id with the given id. The static methods hold no state; the current user id is read
 * when the Observable is built, not when it runs.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.OfficialList;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class OfficialModel extends BaseModel {

  /**
   * 判断用户是否是官方小号，通过获取服务端的官方小号userid，
   * 和当前用户userid对比，如果相同，则判断是官方小号
   */
  public static Observable<Boolean> isOfficialUser() {
    // Read at build time, so a user switch before subscription still compares against this id.
    final String currentUserId = UserSession.getUserId();
    return ApiService.getOfficialList(currentUserId).map(new Function<List<OfficialList>, Boolean>() {
      @Override
      public Boolean apply(List<OfficialList> officialLists) throws Exception {
        // Only index 0 is compared, and a null or empty list yields false. Example: a list whose
        // only entry has the current id gives true; a list holding another id first and the
        // current id second gives false.
        return officialLists != null && officialLists.size() != 0 && officialLists.get(0).getUserid().equals(currentUserId);
      }
    });
  }


  /**
   * 判断用户是否是官方小号，以及是否是巡管
   */
  public static Observable<Boolean> isOfficialAndPatrol() {
    final String currentUserId = UserSession.getUserId();
    // zip waits for one emission from each source. If either source fails, the result errors and
    // no Boolean is emitted.
    return Observable.zip(ApiService.getOfficialList(currentUserId), ApiService.getPatrolManagers(currentUserId), new BiFunction<List<OfficialList>, List<PatrolManager>, Boolean>() {
      @Override
      public Boolean apply(List<OfficialList> officialLists, List<PatrolManager> patrolManagers) throws Exception {
        return officialLists != null && officialLists.size() != 0 && officialLists.get(0).getUserid().equals(currentUserId)
          && patrolManagers != null && patrolManagers.size() != 0 && patrolManagers.get(0).getUserId().equals(currentUserId);
      }
    });
  }


  /**
   * Records whether the user who just signed in is an official account.
   */
  public static void getOfficialByUserId(final String userId) {
    // Subscribes at once. The result is not returned and is only written through
    // UserSession.setOfficial.
    ApiService.getOfficialList(userId).subscribe(new ResultObserver<List<OfficialList>>() {
      @Override
      public void onResult(List<OfficialList> officialLists) {
        UserSession.setOfficial(officialLists != null && officialLists.size() != 0 && officialLists.get(0).getUserid().equals(userId));
      }
    });
  }
}

/*
 * Saves a link to a binding page through an owned DataModel and ignores the response. bindWechat
 * builds the page URL, sends it with two fixed arguments, applies the shared schedulers and
 * subscribes at once. Because onResult is empty, callers get no signal of the outcome.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class SecretaryModel extends BaseModel {

  private DataModel dataModel = new DataModel();

  @Override
  public void onDestroy() {
    if (dataModel != null) {
      dataModel.onDestroy();
      dataModel = null;
    }

    super.onDestroy();
  }

  public void bindWechat() {
    String url = UrlUtils.buildUrl("/h5activity/bingingWechat");
    // The first two arguments are fixed, and only the built URL varies.
    dataModel.saveData("1100", 1, url)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(new ResultObserver<JsonResultModel<Object>>() {
        @Override
        public void onResult(JsonResultModel<Object> objectJsonResultModel) {

        }
      });
  }

  private Observable<JsonResultModel<Object>> queryBinding(String userId) {
    return dataModel.queryData(userId);
  }
}

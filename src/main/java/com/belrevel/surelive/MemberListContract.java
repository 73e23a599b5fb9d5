/*
 * The model loads members by a parameter, a start value and an item count, and the view receives
 * each resulting list together with a location.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;

import io.reactivex.Observable;

import java.util.List;

public class MemberListContract {


public interface MemberListView extends BaseView {
	void showMembers(int location, List<MemberInfoVo> memberList);
}

public interface MemberListModel extends BaseModel2 {
	Observable<List<MemberInfoVo>> getMembers(final String param, final int init, final int itemCount);
}
}

/*
 * Loads pages of online square members through SquareOnlineModel and sends the requestSquareOnline
 * request. Both calls run through the shared scheduler transform. Member lists go straight to the
 * view, while reload only signals success.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.SquareOnlineContract;
import com.belrevel.surelive.mvp.model.SquareOnlineModel;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;

import java.util.List;

public class SquareOnlinePresenter extends BasePresenter<SquareOnlineContract.Presenter, SquareOnlineContract.View2> {

    public SquareOnlinePresenter(SquareOnlineContract.View2 view) {
        super(new SquareOnlineModel(), view);
    }

    /**
     * page and count are passed straight to the model. The observer's type shows that this call
     * emits the member list itself rather than a JsonResultModel wrapper like the other calls.
     */
    public void loadMembers(int page, int count) {
        model.getOnlineMembers(page, count)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<MemberInfoVo>>() {
                    @Override
                    public void onSuccess(List<MemberInfoVo> s) {
                        view.showMembers(s);
                    }
                });
    }

    /**
     * The response body is ignored; a successful reply only calls onReloaded.
     */
    public void reload() {
        model.requestSquareOnline()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> s) {
                        view.onReloaded();
                    }
                });
    }
}

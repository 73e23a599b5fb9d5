/*
 * Loads invite info for the invite panel and builds a text by joining parts of random names.
 * buildInviteText fires ten requests at once, and they share a counter. Only after the tenth
 * reply, whether success or failure, does the view receive the accumulated text. inviteText lives
 * as long as the presenter and is never cleared, so each call appends to what earlier calls built.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.InviteContract;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.mvp.model.InviteModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomName;

import java.util.List;

/**
 * 邀请面板的Presenter
 */
public class InvitePresenter extends BasePresenter<InviteContract.Model, InviteContract.View> {

    /**
     * Accumulates text across every buildInviteText call and is never reset.
     */
    private StringBuilder inviteText;

    public InvitePresenter(InviteContract.View view) {
        super(new InviteModel(), view);
        inviteText = new StringBuilder();
    }

    public void loadInviteInfo() {
        model.getInviteInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<RedPacketRecordProto.InviteInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedPacketRecordProto.InviteInfo> infoModel) {
                        if (view == null) {
                            return;
                        }
                        // A missing payload and a failed request both lead to the empty state.
                        // Otherwise the view gets both lists from the payload.
                        if (infoModel.getData() == null) {
                            view.showEmptyState();
                        }
                        else {
                            RedPacketRecordProto.InviteInfo inviteInfo = infoModel.getData();
                            view.showInviteInfo(inviteInfo.getBaseList(), inviteInfo.getStatusList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showEmptyState();
                    }
                });
    }

    public void buildInviteText() {
        // A one-element array lets the anonymous observers share and increment the counter. All
        // callbacks run on the main thread, so the increments happen one at a time.
        final int[] finished = {0};
        for (int i = 0; i < 10; i++) {
            ApiService.getRandomNames()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiObserver<List<RandomName>>() {
                        @Override
                        public void onSuccess(List<RandomName> randomNameList) throws Exception {
                            // Only replies with exactly two names add text: part 1 of the second
                            // name, then part 3 of the first, then a fixed suffix. Replies of any
                            // other size add nothing but still count toward the ten.
                            if (randomNameList.size() == 2) {
                                String partThree = randomNameList.get(0).getPart3();
                                String partOne = randomNameList.get(1).getPart1();
                                inviteText.append(partOne).append(partThree)
                                        .append("\u6210\u529f\u9080\u8bf71\u540d\u597d\u53cb\uff0c2\u5143\u7ea2\u5305\u5df2\u5230\u8d26                                                        ");
                            }
                            // Once all 10 requests have answered, the view shows whatever
                            // has been appended.
                            if(++finished[0]==10)view.showInviteText(inviteText);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(++finished[0]==10)view.showInviteText(inviteText);
                        }
                    });
        }
    }

}

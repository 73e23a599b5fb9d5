package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.MemberListContract;
import com.belrevel.surelive.mvp.model.OnlineMemberModel;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Presenter for loading the member list in a room.
 * Supports pagination by offset and returns a list of members.
 */
public class OnlineMemberPresenter extends BasePresenter<MemberListContract.MemberListModel, MemberListContract.MemberListView> {

    public OnlineMemberPresenter(MemberListContract.MemberListView view) {
        super(new OnlineMemberModel(), view);
    }

    /**
     * Loads members starting from the given position in the specified room.
     * Requests the range from startPosition to startPosition + 21.
     */
    public void loadOnlineMembers(final int startPosition, String roomId) {
        // Each request spans 21 positions past the start. For example, start 0 gives 0..21 and
        // start 21 gives 21..42.
        int endPosition = startPosition + 21;

        model.getMembers(roomId, startPosition, endPosition)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<List<MemberInfoVo>>() {
                @Override
                public void onSuccess(List<MemberInfoVo> members) {
                    // The start position is passed back so the view can place this batch, for
                    // example replacing rather than appending when it is 0.
                    view.showMembers(startPosition, members);
                }
            });
    }
}

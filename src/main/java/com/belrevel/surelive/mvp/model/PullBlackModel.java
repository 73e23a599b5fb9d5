package com.belrevel.surelive.mvp.model;

import android.content.Context;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * Blocks: whether the user blocked a peer (data 6 blocked, 5 not, 0 the user's own), the list of
 * the users blocked, and the question asked before blocking or unblocking someone.
 */
public class PullBlackModel extends BaseModel {

    public static void showConfirmDialog(Context context, boolean black, AlertDialogBuilder.DialogConfirmListener listener) {
        new AlertDialogBuilder.Builder(context)
                .setMessage(black ? "拉黑后将不再收到对方的消息，确定拉黑？" : "确定将对方移出黑名单？")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    public Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> queryPullBlack(String userId) {
        return request(UserReqProto.BlackStateRequest.newBuilder().setUserId(userId).build());
    }

    public Observable<JsonResultModel<UserProto.BlackListProto>> getBlackList(int page, String key, int pageSize) {
        return request(ChatProto.BlackListRequest.newBuilder().setPage(page).setKey(key == null ? "" : key).setPageSize(pageSize).build());
    }
}

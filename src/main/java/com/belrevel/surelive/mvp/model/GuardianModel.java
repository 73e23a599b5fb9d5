/*
 * Builds guardian-related protobuf requests and passes each one to BaseModel.sendRequest, which
 * returns the JsonResultModel Observable. getGuardianList returns early with a locally made empty
 * success result when the target id is empty, so no request is sent. The two getGuardianInfo
 * overloads differ: the one without arguments sends a request with no fields, and the other sets a
 * target user id.
 */
package com.belrevel.surelive.mvp.model;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.GuardianProtos;
import com.belrevel.surelive.GuardianReqProto;
import com.belrevel.surelive.OnlineUserContract;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GuardianModel extends BaseModel implements OnlineUserContract.OnlineUserModel {
    @Override
    public Observable<JsonResultModel<GuardianProto.GuardianListResponse>> getGuardianList(String targetId, int start, int end) {
        //判空处理
        if (TextUtils.isEmpty(targetId)) {
            // Emits JsonResultModel.getEmptySuccessResult() once and then completes, so for a null
            // or empty targetId subscribers see a success and no request is sent.
            return Observable.create(new ObservableOnSubscribe<JsonResultModel<GuardianProto.GuardianListResponse>>() {

                @Override
                public void subscribe(ObservableEmitter<JsonResultModel<GuardianProto.GuardianListResponse>> e) throws Exception {
                    JsonResultModel<GuardianProto.GuardianListResponse> successResult = JsonResultModel.getEmptySuccessResult();
                    e.onNext(successResult);
                    e.onComplete();
                }
            });
        }
        GuardianReqProto.TargetGuardianListRequest.Builder builder = GuardianReqProto.TargetGuardianListRequest.newBuilder();
        // start and end are passed through unchanged as the bounds of the list range.
        builder.setTargetId(targetId)
                .setStart(start)
                .setEnd(end);
        return sendRequest(builder.build());
    }

    @Override
    public Observable<JsonResultModel<GuardianProto.GuardianInfoResponse>> getGuardianInfo() {
        return sendRequest(GuardianReqProto.GuardianInfoRequest.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> queryByName(String reason) {
        GuardianReqProto.NameRequest.Builder builder = GuardianReqProto.NameRequest.newBuilder();
        // The reason argument fills the name field, and the reply is typed as
        // RedEnvelopeProto.PullBlackResponse.
        builder.setName(reason);
        return  sendRequest(builder.build());
    }

    /**
     * Asks for the guardian info of one user by setting it as the target.
     */
    public Observable<JsonResultModel<GuardianProto.GuardianInfo>> getGuardianInfo(String userId){
        GuardianReqProto.UserGuardianRequest.Builder builder = GuardianReqProto.UserGuardianRequest.newBuilder();
        builder.setTargetId(userId);
        return  sendRequest(builder.build());
    }

    public Observable<JsonResultModel<GuardianProto.GuardianListResponse>> fetchGuardians(){
        GuardianReqProto.GuardianListRequest.Builder builder = GuardianReqProto.GuardianListRequest.newBuilder();
        // Fixed range from 1 to 1000, so this call has no paging.
        builder.setStart(1);
        builder.setEnd(1000);
        return sendRequest(builder.build());
    }

    public Observable<JsonResultModel<GuardianProtos.GuardianList>> getMyGuardians() {
        // Sends a request with no fields; the caller passes no arguments.
        return sendRequest(GuardianReqProto.MyGuardianListRequest.newBuilder().build());
    }
}

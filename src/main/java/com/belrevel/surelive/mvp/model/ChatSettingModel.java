package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.SettingsContract;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;

import io.reactivex.Observable;

/**
 * The chat settings' requests: a report of the peer; and for patrol managers (the users of the
 * patrol table of static data) a ban of the peer and the removal of the peer's avatar.
 */
public class ChatSettingModel extends BaseModel implements SettingsContract.SettingsModel2 {

    @Override
    public Observable<JsonResultModel<Object>> ban(String userId, boolean permanent) {
        return request(UserReqProto.BanUserRequest.newBuilder().setUserId(userId).setForever(permanent).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> deleteAvatar(String userId) {
        return request(UserReqProto.DeleteAvatarRequest.newBuilder().setUserId(userId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> report(String userId, int scene, int reason) {
        return request(ReportProtos.ReportRequest.newBuilder().setIllegalId(userId).setEntrance(scene).setReason(reason).build());
    }

    /** Whether the user is a patrol manager. */
    @Override
    public Observable<Boolean> fetchChatSetting() {
        return ConfigRepository.getPatrolManagers().map(managers -> {
            for (PatrolManager manager : managers) {
                if (UserSession.getUserId().equals(manager.getUserId())) {
                    return true;
                }
            }
            return false;
        });
    }
}

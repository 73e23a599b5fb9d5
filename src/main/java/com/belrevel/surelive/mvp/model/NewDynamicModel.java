package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.TopicConfigContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoWhitelist;

import io.reactivex.Observable;

import java.util.List;

/**
 * What the publish screen asks before a moment is written: whether topics may be picked (not
 * while the content control hides the moments, setting "8") and whether the user may record video.
 */
public class NewDynamicModel extends BaseModel implements TopicConfigContract.TopicConfigModel {

    @Override
    public Observable<Boolean> isTopicEnabled() {
        return Observable.just(!ContentControlManager.getInstance().isConfigEnabled("8"));
    }

    @Override
    public Observable<Boolean> fetchVideoWhitelist() {
        final String userId = UserSession.getUserId();
        return ConfigRepository.loadVideoWhitelist().map((List<VideoWhitelist> list) -> {
            for (VideoWhitelist entry : list) {
                if (userId.equals(entry.getUserid())) {
                    return true;
                }
            }
            return false;
        });
    }
}

/*
 * Finds the channel table entry whose id equals ChannelUtil's channel. The whole table comes from
 * ConfigRepository, and the match is wrapped in a successful JsonResultModel for the about screen.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AboutSureContract;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.IgnoredStates;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;

import io.reactivex.Observable;

/**
 * The about screen's data: the channel table row of this build.
 */
public class AboutSureModel extends BaseModel implements AboutSureContract.Model {

    @Override
    public Observable<Object> getAboutInfo() {
        return ConfigRepository.getChannelInfos().map(channels -> {
            ChannelInfo own = null;
            // The whole list is scanned, so when ids repeat the last match wins; with no match the
            // result carries null data.
            for (ChannelInfo info : channels) {
                if (ChannelUtil.getChannel().equals(info.getChannelid())) {
                    own = info;
                }
            }
            // Always built as a success with code 0, even when no channel matched.
            return JsonResultModel.getResult(IgnoredStates.SUCCESS_STATE, 0, own);
        });
    }
}

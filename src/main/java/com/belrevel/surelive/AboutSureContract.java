package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.ApkBean;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * The about screen: its download link and the channel table's versions.
 */
public class AboutSureContract {

    public interface AboutSureView extends BaseView {
        void showApkInfo(ApkBean apk);

        void showChannels(List<ChannelInfo> channels);
    }

    public interface Model extends BaseModel2 {
        /** 关于我们: this build's row of the channel table, as a result. */
        Observable<Object> getAboutInfo();
    }
}

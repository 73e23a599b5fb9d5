/*
 * Builds the list of message tabs to show by reading four content-control config flags. A tab's ID
 * is added only when its flag is not enabled, so enabling a flag hides that tab. IDs always keep
 * the fixed order chat, voice, online, dynamic, whatever subset remains. If all four flags are
 * enabled, the view gets an empty list.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChildBannerContract;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息子标题页
 */
public class ChildBannerPresenter extends BasePresenter<ChildBannerContract.Model, ChildBannerContract.ChildBannerView> {

    public ChildBannerPresenter(ChildBannerContract.ChildBannerView view) {
        super(view);
    }

    public void refreshTabs() {
        boolean showChat = !ContentControlManager.getInstance().isConfigEnabled("14");
        boolean showVoice = !ContentControlManager.getInstance().isConfigEnabled("13");
        boolean showVideo = !ContentControlManager.getInstance().isConfigEnabled("15");
        boolean showDynamic = !ContentControlManager.getInstance().isConfigEnabled("8");
        List<Integer> refreshViewIds = new ArrayList<>();
        if (showChat) {
            refreshViewIds.add(R.id.message_tab_test);
        }
        if (showVoice) {
            refreshViewIds.add(R.id.message_tab_voice);
        }
        if (showVideo) {
            refreshViewIds.add(R.id.message_tab_online);
        }
        if (showDynamic) {
            refreshViewIds.add(R.id.message_tab_dynamic);
        }
        view.showTabs(refreshViewIds);
    }
}

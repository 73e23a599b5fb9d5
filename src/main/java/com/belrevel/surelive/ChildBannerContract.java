package com.belrevel.surelive;

import java.util.List;

/**
 * The row of entry tabs (tests, voice, online, square) whose content switches allow them.
 */
public class ChildBannerContract {

    public interface ChildBannerView extends BaseView {
        /**
         * The tabs by their view ids (R.id.message_tab_*), in order.
         */
        void showTabs(List<Integer> tabs);
    }

    public interface Model extends BaseModel2 {
    }
}

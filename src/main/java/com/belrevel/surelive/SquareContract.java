package com.belrevel.surelive;

/**
 * The square tab: whether it shows the moments beside the online users.
 */
public class SquareContract {

    public interface View extends BaseView {

        boolean needsLazyLoad();

        void onViewCreated(android.view.View view);

        /** Rebuilds the tabs; hideDynamic leaves only the online users. */
        void updateTabs(boolean hideDynamic);

        void onRefreshEvent(EventMessage msg) throws Exception;
    }

    public interface Model extends BaseModel2 {
    }
}

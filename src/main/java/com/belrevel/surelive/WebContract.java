package com.belrevel.surelive;

/**
 * The web screens' contract: the page screen's view, with how a request of the page ends.
 */
public class WebContract {

    public interface WebContractView extends WebViewContract.WebViewView {
        void onComplete();

        void onFailed(int code);
    }
}

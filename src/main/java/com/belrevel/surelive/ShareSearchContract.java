package com.belrevel.surelive;

/**
 * The share screen's user search.
 */
public class ShareSearchContract {

    public interface View2 extends BaseView {

        void showResults(UserInfoProto.SearchResult searchResult);
    }

    public interface Presenter {
    }
}

package com.belrevel.surelive;

/**
 * The music search screen's view and model, as SearchMusicPresenter joins them.
 */
public class SearchMusicContract {

    public interface View extends BaseView {
    }

    public interface Model extends BaseModel2 {
    }
}

package com.belrevel.surelive;

/**
 * The ranking screen that holds the boards: nothing of its own to load.
 */
public class RankingListActContract {

    public interface RankingListActView extends BaseView {
    }

    public interface RankingListActModel extends BaseModel2 {
    }
}

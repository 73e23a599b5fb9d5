package com.belrevel.surelive;

/**
 * The level pages' view: the level screen's view (RankingContract.RankingView) under the name the
 * pages implement.
 */
public class LevelDescriptionContract {

    public interface RankingView extends RankingContract.RankingView {
    }
}

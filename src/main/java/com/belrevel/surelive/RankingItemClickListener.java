package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;

import java.util.List;

/**
 * A tap on one board of the home ranking banner: its rows and its rank type (0 charm, 1 rich, 2
 * popularity).
 */
public interface RankingItemClickListener {
    void onItemClick(List<LiveRankInfoEntity> rankInfoEntityList, int rankType);
}

package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.MicContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * @Description: Ranking list model
 */
public class GuardRankingListModel extends BaseModel implements MicContract.MicModel {
}

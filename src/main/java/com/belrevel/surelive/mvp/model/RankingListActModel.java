/*
 * A ranking list model with no members; BaseModel supplies everything.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.RankingListActContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

public class RankingListActModel extends BaseModel implements RankingListActContract.RankingListActModel {
}

package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.ContributorListContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The blacklist screen's model; the list itself is asked for through PullBlackModel.
 */
public class BlackListModel extends BaseModel implements ContributorListContract.ContributorListModel {
}

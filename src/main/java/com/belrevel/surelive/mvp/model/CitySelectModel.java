package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.BlankContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The city picker's model: it asks nothing of the server (CitySelectPresenter only pairs it with
 * the blank contract).
 */
public class CitySelectModel extends BaseModel implements BlankContract.BlankModel {
}

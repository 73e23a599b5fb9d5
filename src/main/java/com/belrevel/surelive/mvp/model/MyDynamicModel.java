package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.NoticeContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The model of MyDynamicPresenter: its contract asks for nothing beyond the teardown.
 */
public class MyDynamicModel extends BaseModel implements NoticeContract.NoticeModel {
}

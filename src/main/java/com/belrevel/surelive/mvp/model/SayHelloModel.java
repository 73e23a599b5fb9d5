package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.SayHelloContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The say-hello list's model: its users are read through CommonUserInfoModel.
 */
public class SayHelloModel extends BaseModel implements SayHelloContract.Model {
}

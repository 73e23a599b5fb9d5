package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.EmptyContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The model of screens that ask the server nothing of their own.
 */
public class Base1Model extends BaseModel implements EmptyContract.EmptyModel {
}

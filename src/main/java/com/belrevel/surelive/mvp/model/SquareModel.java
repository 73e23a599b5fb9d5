package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.SquareContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

/**
 * The square tab's model: what it shows is decided by the content control settings, which it
 * reads itself, so it asks the server nothing.
 */
public class SquareModel extends BaseModel implements SquareContract.Model {
}

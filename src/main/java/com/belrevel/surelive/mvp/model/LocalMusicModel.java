/*
 * An empty model that fills the PictureSelectContract model role through BaseModel.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.PictureSelectContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

public class LocalMusicModel extends BaseModel implements PictureSelectContract.PictureSelectModel {
}

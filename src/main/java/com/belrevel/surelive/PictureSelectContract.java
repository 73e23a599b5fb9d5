/*
 * The view receives the local media list to show, and the model declares no methods of its own.
 */
package com.belrevel.surelive;

import com.belrevel.common.pictureselector.entity.LocalMedia;

import java.util.List;

public class PictureSelectContract {

public interface PictureSelectView extends BaseView {
	void showPictures(List<LocalMedia> localMediaList);
}

public interface PictureSelectModel extends BaseModel2 {
}
}

/*
 * The model uploads an image given by its URL and emits the server's result, and the view is told
 * when the upload finishes.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class ImageUploadContract {
public interface ImageUploadView extends BaseView {
	void onUploadFinished();
}
public interface ImageUploadModel extends BaseModel2 {
	Observable<JsonResultModel<Object>> uploadImage(String photoUrl);
}
}

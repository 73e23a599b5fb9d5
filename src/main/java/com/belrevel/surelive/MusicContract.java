package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;

import io.reactivex.Observable;

import java.util.List;

public class MusicContract {
public interface MusicView extends BaseView {
	void showMusicList(List<MusicList> musicList);

	/**
	 * Takes the volume as a float.
	 */
	void setVolume(float value);
}

public interface MusicModel extends BaseModel2 {
	/**
	 * idx is passed as a String, not an int.
	 */
	Observable<JsonResultModel<MusicProto.MusicInfo>> searchMusic(String keyword, String idx);
}
}

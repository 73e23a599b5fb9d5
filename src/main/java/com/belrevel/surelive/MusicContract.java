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

	void showMusicLists(List<MusicList> musicLists);

	/**
	 * The mixing position of the playing track, 0 to 1.
	 */
	void showProgress(float progress);
}

public interface MusicModel extends BaseModel2 {
	/**
	 * idx is passed as a String, not an int.
	 */
	Observable<JsonResultModel<MusicProto.MusicInfo>> searchMusic(String keyword, String idx);

	/**
	 * The ids of a list's tracks whose names hold musicMhName (empty: all).
	 */
	Observable<JsonResultModel<MusicProto.MusicListResponse>> fetchMusicLists(String type, String musicMhName);
}
}

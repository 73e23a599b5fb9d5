/*
 * Pairs a country and friend list screen with a model. The model loads countries, friend ids and
 * room users as Observables, and maps country codes and names to display text.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.CountryEntity;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CountryContract {


public interface CountryView extends BaseView {
	void showCountries(List<CountryEntity> countries);
	void onLoadError();
	/**
	 * Takes an ArrayList rather than a List, so callers must pass that concrete type.
	 */
	void showFriends(ArrayList<FriendUserInfo> arrayList);
}

public interface CountryModel extends BaseModel2 {
	Observable<List<CountryEntity>> getCountries();
	Observable<JsonResultModel<UserProto.FriendIdsResponse>> getFriendIds(ChatProto.MessageRequest result);
	Observable<JsonResultModel<UserProto.UserListResponse>> getRoomUsers(ChatProto.RoomUsersRequest requestMessage);

	/**
	 * Returns the name directly, unlike the Observable loaders above.
	 */
	String getCountryName(String countryCode);

	/** The index letter a name is listed under. */
	String getHeader(String name);
}
}

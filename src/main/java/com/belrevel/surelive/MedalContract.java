/*
 * The model fetches medals as an Observable list for the view to show, and saves a chosen list of
 * medal ids without returning anything.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;

import io.reactivex.Observable;

import java.util.List;

public class MedalContract {
public interface MedalView extends BaseView {
	void showMedals(List<Medal> medals);
}

public interface MedalModel2 extends BaseModel2 {
	Observable<List<Medal>> fetchMedals();
	void saveMedals(List<String> medalIds);
}
}

/*
 * Binds a city selection view to a fresh CitySelectModel and adds no behaviour beyond what
 * BasePresenter provides.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BlankContract;
import com.belrevel.surelive.mvp.model.CitySelectModel;

public class CitySelectPresenter extends BasePresenter<BlankContract.BlankModel, BlankContract.BlankView> {

  public CitySelectPresenter(BlankContract.BlankView view) {
    super(new CitySelectModel(), view);
  }
}

package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.SquareContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;

import io.reactivex.Observable;

import java.util.List;

/**
 * The square tab's model: what it shows is decided by the content control settings, which it
 * reads itself; the square's banners come from the banner list.
 */
public class SquareModel extends BaseModel implements SquareContract.Model {

    public Observable<List<SquareBanner>> getSquareBanner() {
        return new BannerModel().getSquareBanners();
    }
}

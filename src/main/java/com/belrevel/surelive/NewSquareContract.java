package com.belrevel.surelive;

import android.support.v4.app.Fragment;

import com.belrevel.surelive.mvp.model.entity.SquareBanner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The square as public configs shape it: its tabs (config 72), its banners (shown while config
 * 84 is "0") and whether the user may speak on the public screen of the room the user is in.
 */
public class NewSquareContract {

    public interface View extends BaseView {
        void setTabs(String[] titles, ArrayList<Fragment> fragments);

        void setCanPublic(boolean canPublic);

        void setBanner(List<SquareBanner> banners);
    }

    public interface Model extends BaseModel2 {
        Observable<Boolean> checkCanPublic();

        Observable<List<SquareBanner>> getSquareBanner();
    }
}

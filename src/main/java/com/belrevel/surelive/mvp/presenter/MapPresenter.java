/*
 * Presenter built on BasePresenter's view-only constructor with an empty contract; its keyword
 * hook returns at once on null or empty text.
 */
package com.belrevel.surelive.mvp.presenter;

import android.text.TextUtils;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EmptyContract2;

public class MapPresenter extends BasePresenter<EmptyContract2.EmptyModel, EmptyContract2.EmptyView> {

    public MapPresenter(EmptyContract2.EmptyView view) {
        super(view);
    }

    public void onSearchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
    }

}

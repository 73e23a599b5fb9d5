package com.belrevel.surelive;

import android.app.Activity;
import android.content.Intent;

import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

/**
 * Takes the payment of a created order through one pay channel and reports its end as a
 * PayResultEvent (1 paid, 2 not paid).
 */
public interface PayHandler<T> {
    void pay(Activity activity, PayPresenter presenter, T payData);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

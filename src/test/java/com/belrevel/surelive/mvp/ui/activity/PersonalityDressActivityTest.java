package com.belrevel.surelive.mvp.ui.activity;


import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.BuyDressDialog;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonalityDressActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void ownedCarIsPutOnAndAnotherIsOfferedForSale() throws Exception {
        String userId = SignedIn.user("座驾");
        ProfileService.Profile profile = ProfileService.profiles(Backend.get().state()).of(userId);
        profile.goods.put("C1", System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        PersonalityDressActivity activity = Robolectric.setupActivity(PersonalityDressActivity.class);
        RecyclerView cars = activity.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        // the rows come first, what is owned after them; a row takes a tap only once laid out again
        // after a change (else the adapter gives it no position)
        SignedIn.await(() -> cars.getChildCount() == 4 && !cars.hasPendingAdapterUpdates()
                && ((CarList) ((BaseQuickAdapter) cars.getAdapter()).getItem(0)).getRemainTime() > 0);

        cars.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_dress).performClick();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() instanceof BuyDressDialog);
        ShadowDialog.getLatestDialog().dismiss();
        SignedIn.await(() -> !cars.hasPendingAdapterUpdates());
        // the owned car shows its time left in whole days (what is left of 3 days)
        assertEquals("剩余时间：2天", ((TextView) cars.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        cars.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_dress).performClick();
        SignedIn.await(() -> "C1".equals(profile.useCarId));
    }
}

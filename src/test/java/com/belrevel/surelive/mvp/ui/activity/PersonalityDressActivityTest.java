package com.belrevel.surelive.mvp.ui.activity;


import android.support.v7.widget.RecyclerView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.BuyDressDialog;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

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
        profile.goods.put("C1", System.currentTimeMillis() + 24 * 3600 * 1000L);
        PersonalityDressActivity activity = Robolectric.setupActivity(PersonalityDressActivity.class);
        RecyclerView cars = activity.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
<<<<<<< HEAD
        // the rows come first, then what the user owns (C1's remaining time): await both
        SignedIn.await(() -> cars.getAdapter().getItemCount() == 4 && cars.getChildCount() == 4
                && ((CarList) ((BaseQuickAdapter<?, ?>) cars.getAdapter()).getItem(0)).getRemainTime() > 0);
        // once the car is on, the tab reloads what is owned and worn (re-selecting the worn car): await that too
        AtomicBoolean reloaded = new AtomicBoolean();
        cars.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if ("C1".equals(profile.useCarId)) {
                    reloaded.set(true);
                }
            }
        });

        cars.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_dress).performClick();
        SignedIn.await(() -> "C1".equals(profile.useCarId) && reloaded.get());
=======
        // the rows come first, what is owned after them
        SignedIn.await(() -> cars.getChildCount() == 4
                && ((CarList) ((BaseQuickAdapter) cars.getAdapter()).getItem(0)).getRemainTime() > 0);
>>>>>>> main

        cars.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_dress).performClick();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() instanceof BuyDressDialog);
        ShadowDialog.getLatestDialog().dismiss();

        cars.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_dress).performClick();
        SignedIn.await(() -> "C1".equals(profile.useCarId));
    }
}

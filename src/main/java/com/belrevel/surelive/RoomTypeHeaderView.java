package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.app.widget.RankingBannerView;

/**
 * The head of a room type page's list: the views the home screen hands it (the ranking banner,
 * the room type tabs) move into it, one under the other.
 */
public class RoomTypeHeaderView extends LinearLayout {

    public RoomTypeHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addRankingBanner(RankingBannerView rankingBanner) {
        moveIn(rankingBanner);
    }

    public void addMagicIndicator(MagicIndicator magicIndicator) {
        moveIn(magicIndicator);
    }

    private void moveIn(View view) {
        if (view == null || view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

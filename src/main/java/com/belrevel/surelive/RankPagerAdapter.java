package com.belrevel.surelive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a board (day, week, month ...): the fragment pager over a list that the screens share.
 */
public class RankPagerAdapter extends MediaFragmentPagerAdapter {

    public RankPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments instanceof ArrayList ? (ArrayList<Fragment>) fragments : new ArrayList<>(fragments));
    }
}

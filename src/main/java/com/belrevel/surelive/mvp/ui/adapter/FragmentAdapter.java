package com.belrevel.surelive.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belrevel.surelive.MediaFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager, one fragment each, in the order given (MediaFragmentPagerAdapter under the name the
 * notification and profile screens use).
 */
public class FragmentAdapter extends MediaFragmentPagerAdapter {

    public FragmentAdapter(FragmentManager manager, ArrayList<Fragment> fragments) {
        super(manager, fragments);
    }
}

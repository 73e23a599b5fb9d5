/*
 * Forwards each of the ViewPager's three page callbacks to the same method of the MagicIndicator,
 * then syncs the indicator once to the current page.
 */
package com.belrevel.surelive;

import android.support.v4.view.ViewPager;

import com.belrevel.common.widget.magicindicator.MagicIndicator;

/** Makes a MagicIndicator follow a ViewPager: its scrolls and page selections. */
public class MagicIndicatorBinder {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The listener fires only on later changes, so the current page is pushed once here; each
        // call to bind adds another listener.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}

// Stand-in for the Banner carousel (com.youth.banner, not served by a registry): pages of images made
// by an image loader, turned automatically every delay ms, with a tap listener and an optional "n/total"
// count.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each image on its own ViewPager page, made by the image loader, and turns to the next page
 * every delay ms until stopped or detached. The only indicator here is the n/total count, shown
 * for NUM_INDICATOR when there are images; other styles show nothing, where the library draws dots
 * or titles.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView numberView;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener clickListener;
    private OnBannerClickListener onClickListener;
    private boolean autoPlay = true;
    private int delay = 2000;
    private int style;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // After the last page this jumps back to page 0, where the library keeps scrolling
                // forward through a looping adapter.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        numberView = new TextView(context);
        numberView.setTextColor(0xFFFFFFFF);
        numberView.setBackgroundColor(0x66000000);
        numberView.setVisibility(GONE);
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                numberView.setText((position + 1) + "/" + images.size());
            }
        });
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    /** The models handed to the image loader, one a page. */
    public void setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** In ms. */
    public void setDelayTime(int delay) {
        this.delay = delay;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        clickListener = listener;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onClickListener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(Math.max(limit, 1));
    }

    public void setBannerStyle(int style) {
        this.style = style;
    }

    /** Shows the pages and begins turning them. */
    public void start() {
        removeCallbacks(turn);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = imageLoader.createImageView(container.getContext());
                imageLoader.displayImage(container.getContext(), images.get(position), view);
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.OnBannerClick(position);
                    }
                    if (onClickListener != null) {
                        onClickListener.OnBannerClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        numberView.setVisibility(style == BannerConfig.NUM_INDICATOR && !images.isEmpty() ? VISIBLE : GONE);
        numberView.setText("1/" + images.size());
        if (autoPlay) {
            postDelayed(turn, delay);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }
}

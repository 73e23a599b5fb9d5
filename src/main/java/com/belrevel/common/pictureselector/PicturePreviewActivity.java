/*
 * Pages through the media list stored in the ImagesObservable singleton just before this screen
 * starts, starting at the position extra. The pager makes one ImageView per page and loads its
 * path with Glide. A page-change listener keeps the title as a one-based "current/total" count.
 */
package com.belrevel.common.pictureselector;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.pictureselector.config.PictureSelectionConfig;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.observable.ImagesObservable;
import com.belrevel.surelive.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** Pages full screen through the list ImagesObservable holds, from the "position" extra on. */
public class PicturePreviewActivity extends AppCompatActivity {
    public static final String EXTRA_POSITION = "position";

    private List<LocalMedia> images;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme comes from the shared picker config and must be set before super.onCreate, so
        // the views inflated afterwards use it.
        setTheme(PictureSelectionConfig.getInstance().themeStyleId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_preview);
        // The list is read, not copied, from the singleton; the picker grid and
        // externalPicturePreview both store it there right before starting this screen.
        images = ImagesObservable.getInstance().readLocalMedias();
        titleView = findViewById(R.id.picture_title);
        findViewById(R.id.picture_left_back).setOnClickListener(v -> finish());
        ViewPager pager = findViewById(R.id.preview_pager);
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
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PicturePreviewActivity.this).load(images.get(position).getPath()).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Clamps the extra into the list's range: with 5 images, 7 becomes 4 and -2 becomes 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), images.size() - 1));
        pager.setCurrentItem(position, false);
        // Also set directly, since moving to the page that is already current (page 0) does not
        // fire onPageSelected.
        showTitle(position);
    }

    private void showTitle(int position) {
        // Position 2 of 10 images reads "3/10".
        titleView.setText((position + 1) + "/" + images.size());
    }
}

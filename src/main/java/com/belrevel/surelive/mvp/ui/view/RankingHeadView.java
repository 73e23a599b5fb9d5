/*
 * Shows up to three circular avatars at the top of a ranking, plus a line of data text.
 * setRankingHeads chooses how many avatars are visible from the list size and loads each logo with
 * GlideManager. The tags view is hidden only in the single-avatar case. All constructors inflate
 * the same layout and cache the views, so setRankingHeads can be called any time after
 * construction.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

public class RankingHeadView extends LinearLayout {

    private View tagsView;
    private ImageView firstHeadView;
    private ImageView secondHeadView;
    private ImageView thirdHeadView;
    private TextView dataView;

    public RankingHeadView(Context context) {
        super(context);
        initViews();
    }

    public RankingHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RankingHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Looks up the three avatar slots, the tags view and the data text once, so later calls only
     * change visibility and images.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_ranking_head_view, this);
        tagsView = findViewById(R.id.point_tags1);
        firstHeadView = (ImageView) findViewById(R.id.iv_first_head);
        secondHeadView = (ImageView) findViewById(R.id.iv_second_head);
        thirdHeadView = (ImageView) findViewById(R.id.iv_third_head);
        dataView = (TextView) findViewById(R.id.tv_data);
    }

    /**
     * A null list leaves the avatars as they were but still sets the data text. Size 1 shows only
     * the first avatar and hides the tags, and size 2 shows two avatars. Any other size shows all
     * three and loads entries 0 to 2, so with five entries only the first three appear.
     */
    public void setRankingHeads(List<UserBaseVo> baseVos, String rankData) {
        if (baseVos != null) {
            int size = baseVos.size();
            if (size == 1) {
                firstHeadView.setVisibility(VISIBLE);
                secondHeadView.setVisibility(GONE);
                thirdHeadView.setVisibility(GONE);
                tagsView.setVisibility(GONE);
                GlideManager.loaderCircle(getContext(), firstHeadView, ImageUrls.resolveLogoUrl(baseVos.get(0)));
            } else if (size == 2) {
                firstHeadView.setVisibility(VISIBLE);
                secondHeadView.setVisibility(VISIBLE);
                thirdHeadView.setVisibility(GONE);
                tagsView.setVisibility(VISIBLE);
                GlideManager.loaderCircle(getContext(), firstHeadView, ImageUrls.resolveLogoUrl(baseVos.get(0)));
                GlideManager.loaderCircle(getContext(), secondHeadView, ImageUrls.resolveLogoUrl(baseVos.get(1)));
            } else {
                firstHeadView.setVisibility(VISIBLE);
                secondHeadView.setVisibility(VISIBLE);
                thirdHeadView.setVisibility(VISIBLE);
                tagsView.setVisibility(VISIBLE);
                GlideManager.loaderCircle(getContext(), firstHeadView, ImageUrls.resolveLogoUrl(baseVos.get(0)));
                GlideManager.loaderCircle(getContext(), secondHeadView, ImageUrls.resolveLogoUrl(baseVos.get(1)));
                GlideManager.loaderCircle(getContext(), thirdHeadView, ImageUrls.resolveLogoUrl(baseVos.get(2)));
            }
        }
        // Runs whether or not the list is null, so the data text is updated on every call.
        dataView.setText(rankData);
    }
}

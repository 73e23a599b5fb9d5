/*
 * The type argument picks the level table: growth (3) loads the user-level table and any other
 * value the charm table, while the user's own level info loads alongside. The two answers may
 * arrive in either order. Each is stored, the table in levels and the user's values in levelInfo,
 * and each calls showLevels. showLevels always refreshes the table rows but draws the icon, level
 * text and progress bar only once both are present. The progress runs from the value the current
 * level needs to the next level's value, or shows a full bar at the top level.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.LevelDescriptionContract;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;
import com.belrevel.surelive.mvp.presenter.LevelDescriptionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 魅力等级 (type 1) or 成长等级 (type 3) of a user: the current level, how far to the next one, and
 * the table of levels with the value each needs.
 */
public class LevelDescriptionFragment extends BaseFragment implements LevelDescriptionContract.RankingView {
    public static final int TYPE_CHARM = 1;
    public static final int TYPE_GROW = 3;

    @BindView(R.id.iv_avatar)
    HeaderImageView ivAvatar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_current_lv)
    TextView tvCurrentLv;
    @BindView(R.id.progress_lv)
    ProgressBar progressLv;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private int type;
    private String userId;
    /** The table: level and the value it needs, in level order. */
    private final List<int[]> levels = new ArrayList<>();
    private UserProto.LevelInfo levelInfo;
    private LevelAdapter adapter;

    public static LevelDescriptionFragment newInstance(int type, String userHeadUrl, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("user_head_url", userHeadUrl);
        bundle.putString("user_id", userId);
        LevelDescriptionFragment fragment = new LevelDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LevelDescriptionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_description;
    }

    @Override
    protected void initView(View view) {
        // A missing type defaults to TYPE_CHARM, and any value other than TYPE_GROW also behaves
        // as charm in loadData and showLevels.
        type = getArguments().getInt("type", TYPE_CHARM);
        userId = getArguments().getString("user_id");
        ivAvatar.setAvatarUrl(getArguments().getString("user_head_url"));
        adapter = new LevelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        LevelDescriptionPresenter levelPresenter = (LevelDescriptionPresenter) presenter;
        if (type == TYPE_GROW) {
            levelPresenter.loadUserLevels();
        } else {
            levelPresenter.loadCharmLevels();
        }
        // Requested after the table, but which answer comes back first is not fixed, so showLevels
        // copes with both orders.
        levelPresenter.loadUserLevel(userId);
    }

    @Override
    public void showCharmLevels(List<CharmLv> charmLvs) {
        // Clearing first means a repeated answer replaces the table rather than doubling its rows.
        levels.clear();
        for (CharmLv lv : charmLvs) {
            levels.add(new int[]{lv.getLevel(), lv.getExp()});
        }
        showLevels();
    }

    @Override
    public void showUserLevels(List<UserLv> userLvs) {
        levels.clear();
        for (UserLv lv : userLvs) {
            levels.add(new int[]{lv.getLevel(), lv.getExp()});
        }
        showLevels();
    }

    @Override
    public void showRankingInfo(UserProto.LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
        showLevels();
    }

    /**
     * Once both the table and the user's values are in: the level's icon, and the progress from
     * the level's value to the next one's.
     */
    private void showLevels() {
        // The adapter gets its own copy, never the levels list that the next show…Levels call
        // clears.
        adapter.setNewData(new ArrayList<>(levels));
        if (levelInfo == null || levels.isEmpty()) {
            return;
        }
        // Growth reads level and exp from the user's info; charm reads charmLv and charm.
        int level = type == TYPE_GROW ? levelInfo.getLevel() : levelInfo.getCharmLv();
        long value = type == TYPE_GROW ? levelInfo.getExp() : levelInfo.getCharm();
        ivLevel.setImageResource(type == TYPE_GROW ? LevelIconUtil.getGrowLvIcon(level) : LevelIconUtil.getCharmLvIcon(level));
        tvCurrentLv.setText(getString(R.string.txt_level_current, level));
        // from stays 0 if the current level is missing from the table, and to stays -1 if no row
        // has level + 1. Example: rows (1, 0), (2, 100) and (3, 300), level 2 and value 180 give
        // from 100 and to 300.
        int from = 0;
        int to = -1;
        for (int[] row : levels) {
            if (row[0] == level) {
                from = row[1];
            } else if (row[0] == level + 1) {
                to = row[1];
            }
        }
        // No next level means the top one: a full bar out of 100 and the top-level text.
        if (to < 0) {
            progressLv.setMax(100);
            progressLv.setProgress(100);
            tvExp.setText(R.string.txt_level_top);
        } else {
            // With the example above, max is 300 - 100 = 200, progress is 180 - 100 = 80, and the
            // text shows 300 - 180 = 120 still needed.
            progressLv.setMax(to - from);
            progressLv.setProgress((int) (value - from));
            tvExp.setText(getString(R.string.txt_level_next, to - value));
        }
    }

    /**
     * The contract's rich-level and car callbacks draw nothing on this page.
     */
    @Override
    public void showRichLevels(List<RichLv> richLvs) {
    }

    @Override
    public void showRichLevel(RichLv level) {
    }

    @Override
    public void showCarList(CarList carList) {
    }

    /** One row of the table: the level and the value it needs. */
    private static class LevelAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {
        LevelAdapter() {
            super(R.layout.item_level_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, int[] row) {
            helper.setText(R.id.tv_level, "Lv." + row[0]).setText(R.id.tv_exp, String.valueOf(row[1]));
        }
    }
}

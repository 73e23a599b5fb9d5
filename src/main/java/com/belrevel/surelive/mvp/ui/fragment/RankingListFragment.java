/*
 * Shows one leaderboard: the first three entries go into fixed podium views and the rest into a
 * RecyclerView list. newInstance stores ranking and rankType in the arguments. initView reads them
 * to choose the podium styling and to build the adapter, and each onResume asks the presenter to
 * load entries for rankType. The presenter answers through showRanking or showError; showRanking
 * keeps the top three items in fields, hands the remainder and the user records to the adapter,
 * then fills each podium slot by looking users up through the adapter. Tapping a podium avatar or
 * a list row opens a user page for that entry's user id.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingContract2;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.RecyclerViewUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.presenter.RankingListPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.RankingListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingListFragment extends LazyBaseFragment implements RankingContract2.RankingView {

    Unbinder unbinder;

    @BindView(R.id.iv_first_user)
    ImageView ivFirstUser;
    @BindView(R.id.tv_first_user)
    TextView tvFirstUser;
    @BindView(R.id.rl_first_ranking)
    RelativeLayout rlFirstRanking;
    @BindView(R.id.iv_second_user)
    ImageView ivSecondUser;
    @BindView(R.id.tv_second_user)
    TextView tvSecondUser;
    @BindView(R.id.rl_second_ranking)
    RelativeLayout rlSecondRanking;
    @BindView(R.id.iv_third_user)
    ImageView ivThirdUser;
    @BindView(R.id.tv_third_user)
    TextView tvThirdUser;
    @BindView(R.id.rl_third_ranking)
    RelativeLayout rlThirdRanking;
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    @BindView(R.id.tv_second_value)
    TextView tvSecondValue;
    @BindView(R.id.tv_third_value)
    TextView tvThirdValue;
    @BindView(R.id.iv_awards)
    ImageView ivAwards;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_first_living)
    View ivFirstLiving;
    @BindView(R.id.iv_second_living)
    View ivSecondLiving;
    @BindView(R.id.iv_third_living)
    View ivThirdLiving;

    @BindView(R.id.iv_is_lock1)
    ImageView ivIsLock1;
    @BindView(R.id.ll_is_living1)
    LinearLayout llIsLiving1;
    @BindView(R.id.iv_is_lock2)
    ImageView ivIsLock2;
    @BindView(R.id.ll_is_living2)
    LinearLayout llIsLiving2;
    @BindView(R.id.iv_is_lock3)
    ImageView ivIsLock3;
    @BindView(R.id.ll_is_living3)
    LinearLayout llIsLiving3;
    @BindView(R.id.iv_is_living1)
    ImageView ivIsLiving1;
    @BindView(R.id.iv_is_living2)
    ImageView ivIsLiving2;
    @BindView(R.id.iv_is_living3)
    ImageView ivIsLiving3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RankingListAdapter adapter;
    /**
     * Styling selector read from the arguments. In initView, 0, 1 and 2 pick the award icon, the
     * background and the score text color; other values keep the layout's defaults. In
     * showEmptyView, 0 picks one drawable and every other value picks the other.
     */
    private int ranking;
    /**
     * Podium entries kept from the last showRanking so avatar taps can resolve a user id; null
     * means that slot has no entry.
     */
    private RankingProto.RankingItem firstItem;
    private RankingProto.RankingItem secondItem;
    private RankingProto.RankingItem thirdItem;
    /**
     * Leaderboard type passed to every loadRanking call and matched in refreshIfRankType. The
     * values 1 to 3 pick the first score label, 4 to 6 the second, and any other value the third.
     */
    private int rankType;

    /**
     * Presenter creation goes through newPresenter, so a subclass overriding newPresenter changes
     * the presenter used here. The casts in onResume and refreshIfRankType still expect a
     * RankingListPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both values go into the argument bundle so initView can read them back; a fragment built
     * without this factory keeps ranking and rankType at 0.
     */
    public static RankingListFragment newInstance(int ranking, int rankType) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        bundle.putInt("ranking", ranking);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view){
            // Without arguments both fields stay 0, so the switch below takes case 0.
            if (getArguments() != null) {
                ranking = getArguments().getInt("ranking");
                rankType = getArguments().getInt("rankType");
            }
            switch (ranking) {
                case 0:
                    ivAwards.setBackgroundResource(R.mipmap.icon_awards_charm);
                    llBg.setBackgroundResource(R.mipmap.ranking_charm_bg);
                    tvFirstValue.setTextColor(getResources().getColor(R.color.color_FF6C8C));
                    tvSecondValue.setTextColor(getResources().getColor(R.color.color_FF6C8C));
                    tvThirdValue.setTextColor(getResources().getColor(R.color.color_FF6C8C));
                    break;
                case 1:
                    ivAwards.setBackgroundResource(R.mipmap.icon_awards_rich);
                    llBg.setBackgroundResource(R.mipmap.ranking_rich_bg);
                    tvFirstValue.setTextColor(getResources().getColor(R.color.color_FF8206));
                    tvSecondValue.setTextColor(getResources().getColor(R.color.color_FF8206));
                    tvThirdValue.setTextColor(getResources().getColor(R.color.color_FF8206));

                    break;
                case 2:
                    ivAwards.setBackgroundResource(R.mipmap.icon_awards_popularity);
                    llBg.setBackgroundResource(R.mipmap.ranking_popularity_bg);
                    tvFirstValue.setTextColor(getResources().getColor(R.color.color_6f6de8));
                    tvSecondValue.setTextColor(getResources().getColor(R.color.color_6f6de8));
                    tvThirdValue.setTextColor(getResources().getColor(R.color.color_6f6de8));
                    break;
            }
            // showRanking and each podium method call this adapter, so it has to exist before the
            // presenter delivers a result.
            adapter = new RankingListAdapter(getActivity(), ranking, rankType);
            recyclerView.setLayoutManager(new CustomManager(getHostContext()));
            recyclerView.setAdapter(adapter);
            RecyclerViewUtils.setCacheSize(recyclerView, 0);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is checked against this fragment's adapter data, so a position
                    // past the current list is ignored instead of throwing.
                    if (position < RankingListFragment.this.adapter.getData().size()){
                        RankingProto.RankingItem rankingItem;
                        rankingItem = (RankingProto.RankingItem) RankingListFragment.this.adapter.getData().get(position);
                        UserInfoActivity.start2(getActivity(), rankingItem.getUserId(), 6);
                    }
                }
            });
    }


    @Override
    public void onResume() {
        // Reloads on every resume, so returning to the screen fetches the list again for the
        // current rankType.
        super.onResume();

        ((RankingListPresenter) presenter).loadRanking(rankType);
    }

    protected RankingListPresenter newPresenter() {
        return new RankingListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    /**
     * Each avatar maps to its stored podium item. A vacant slot leaves userId null, and only an id
     * that passes the isNotEmpty check opens the user page.
     */
    @OnClick({R.id.iv_first_user, R.id.iv_second_user, R.id.iv_third_user})
    public void onViewClicked(View view) {
        String userId = null;
        switch (view.getId()) {
            case R.id.iv_first_user:
                if (firstItem != null) {
                    userId = firstItem.getUserId();
                }
                break;
            case R.id.iv_second_user:
                if (secondItem != null) {
                    userId = secondItem.getUserId();
                }
                break;
            case R.id.iv_third_user:
                if (thirdItem != null) {
                    userId = thirdItem.getUserId();
                }
                break;
            default:
                break;
        }

        if (StringUtils.isNotEmpty(userId)) {
            UserInfoActivity.start2(getActivity(), userId, 6);
        }
    }

    @Override
    public void showRanking(List<RankingProto.RankingItem> rankingItems, List<UserProto.UserInfo2> users) {
        // Users are handed over before the null check so the adapter holds them for findUser in
        // the podium methods. A null list returns early and leaves the podium and the list as they
        // were.
        adapter.setUsers(users);

        if (rankingItems == null) {
            return;
        }

        // With five items, indices 0 to 2 become the podium. Index 0 is removed three times
        // because each removal shifts the rest left, so the adapter receives the former items 3
        // and 4. The caller's list itself is changed.
        if (rankingItems.size() >= 3) {
            firstItem = rankingItems.get(0);
            secondItem = rankingItems.get(1);
            thirdItem = rankingItems.get(2);

            rankingItems.remove(0);
            rankingItems.remove(0);
            rankingItems.remove(0);

            // With exactly three items the list is now empty and the empty view is shown.
            adapter.setNewData(rankingItems);
            if (rankingItems.size() == 0) {
                showEmptyView();
            }

        } else {
            // With fewer than three items the list area is emptied and the empty view is shown.
            // Slots two and three are reset first. firstItem is reassigned only for one or two
            // items, so with zero items it keeps the value from the previous load.
            secondItem = null;
            thirdItem = null;
            if (rankingItems.size() == 1) {
                firstItem = rankingItems.get(0);
            } else if (rankingItems.size() == 2) {
                firstItem = rankingItems.get(0);
                secondItem = rankingItems.get(1);

            }
            adapter.setNewData(new ArrayList<RankingProto.RankingItem>());
            showEmptyView();
        }

        // All three slots are redrawn after every non-null result; a null slot takes its method's
        // vacant branch.
        showFirstRanking();
        showSecondRanking();
        showThirdRanking();
    }

    @Override
    public void showError() {
        // A failed load only sets the empty view; the podium keeps whatever the last successful
        // showRanking drew.
        showEmptyView();
    }

    private void showEmptyView() {

        // A new empty view is inflated on each call and replaces the adapter's previous one. The
        // caption text and its color are fixed.
        View emptyView = View.inflate(getHostContext(), R.layout.empty_view, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty_explain);
        Drawable drawable = getHostContext().getResources().getDrawable(ranking == 0 ? R.drawable.default_meili : R.drawable.default_haoqi);
        ivEmpty.setImageDrawable(drawable);
        tvEmpty.setText("虚位以待，等你来哦~");
        tvEmpty.setTextColor(Color.parseColor("#BA9AA1"));
        adapter.setEmptyView(emptyView);
    }

    /**
     * Fills the first podium slot. The label follows rankType: rankType 5 gives the second label,
     * a newline and the score. The nickname and circular avatar come from the user the adapter
     * finds by id. The live marker's background is cast to AnimationDrawable; it is started when
     * the entry is live, and otherwise stopped only if it is running. A null firstItem only makes
     * the avatar invisible.
     */
    private void showFirstRanking() {
        if (firstItem != null) {
            UserProto.UserInfo2 user = adapter.findUser(firstItem.getUserId());

            String text;
            if (rankType == 1 || rankType == 2 || rankType == 3) {
                text = "魅力值\n" + firstItem.getRankScore();
            } else if (rankType == 4 || rankType == 5 || rankType == 6) {
                text = "土豪值\n" + firstItem.getRankScore();
            } else {
                text = "人气值\n" + firstItem.getRankScore();
            }
            tvFirstValue.setText(text);

            tvFirstUser.setText(StringUtils.valueOrEmpty(user.getNickName()));

            GlideManager.loaderCircle(getActivity(), ivFirstUser, ImageUrls.resolveLogoUrl(user));


            boolean isLiving = firstItem.getIsLive();

            if (isLiving) {
                ivFirstLiving.setVisibility(View.VISIBLE);
                AnimationDrawable animated = (AnimationDrawable) ivIsLiving1.getBackground();
                animated.start();
            } else {
                ivFirstLiving.setVisibility(View.GONE);
                AnimationDrawable animated = (AnimationDrawable) ivIsLiving1.getBackground();
                if (animated.isRunning()) {
                    animated.stop();
                }
            }

        } else {
            ivFirstUser.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Works like the first slot, but reads secondItem and the second marker. A vacant slot clears
     * both texts and the avatar image and hides the live marker.
     */
    private void showSecondRanking() {
        if (secondItem != null) {
            UserProto.UserInfo2 user = adapter.findUser(secondItem.getUserId());
            String text;
            if (rankType == 1 || rankType == 2 || rankType == 3) {
                text = "魅力值\n" + secondItem.getRankScore();
            } else if (rankType == 4 || rankType == 5 || rankType == 6) {
                text = "土豪值\n" + secondItem.getRankScore();
            } else {
                text = "人气值\n" + secondItem.getRankScore();
            }
            tvSecondValue.setText(text);
            tvSecondUser.setText(StringUtils.valueOrEmpty(user.getNickName()));
            GlideManager.loaderCircle(getActivity(), ivSecondUser, ImageUrls.resolveLogoUrl(user));

            boolean isLiving = secondItem.getIsLive();
            if (isLiving) {
                ivSecondLiving.setVisibility(View.VISIBLE);
                AnimationDrawable animated = (AnimationDrawable) ivIsLiving2.getBackground();
                animated.start();
            } else {
                ivSecondLiving.setVisibility(View.GONE);
                AnimationDrawable animated = (AnimationDrawable) ivIsLiving2.getBackground();
                if (animated.isRunning()) {
                    animated.stop();
                }
            }
        } else {
            tvSecondValue.setText("");
            tvSecondUser.setText("");
            ivSecondUser.setImageDrawable(null);
            ivSecondLiving.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the second slot for thirdItem, using the third set of views and the third live
     * marker.
     */
    private void showThirdRanking() {
        if (thirdItem != null) {
            UserProto.UserInfo2 user = adapter.findUser(thirdItem.getUserId());
            String text;
            if (rankType == 1 || rankType == 2 || rankType == 3) {
                text = "魅力值\n" + thirdItem.getRankScore();
            } else if (rankType == 4 || rankType == 5 || rankType == 6) {
                text = "土豪值\n" + thirdItem.getRankScore();
            } else {
                text = "人气值\n" + thirdItem.getRankScore();
            }
            tvThirdValue.setText(text);
            tvThirdUser.setText(StringUtils.valueOrEmpty(user.getNickName()));
            GlideManager.loaderCircle(getActivity(), ivThirdUser, ImageUrls.resolveLogoUrl(user));
            boolean isLiving = thirdItem.getIsLive();
            if (isLiving) {
                ivThirdLiving.setVisibility(View.VISIBLE);
                AnimationDrawable animated = (AnimationDrawable) ivIsLiving3.getBackground();
                animated.start();
            } else {
                ivThirdLiving.setVisibility(View.GONE);
                AnimationDrawable animated = (AnimationDrawable) ivIsLiving3.getBackground();
                if (animated.isRunning()) {
                    animated.stop();
                }
            }
        } else {
            tvThirdValue.setText("");
            tvThirdUser.setText("");
            ivThirdUser.setImageDrawable(null);
            ivThirdLiving.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads only when a presenter exists and rankType equals this fragment's own type; the rank
     * argument is never read. A fragment built with rankType 2 ignores a call with 5 and reloads
     * for 2.
     */
    public void refreshIfRankType(int rank, int rankType) {
        if (presenter != null && this.rankType == rankType) {
            ((RankingListPresenter) presenter).loadRanking(this.rankType);
        }
    }

}

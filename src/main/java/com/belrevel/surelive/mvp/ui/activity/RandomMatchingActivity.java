/*
 * Shows a swipeable stack of matched users, loaded in batches through a RandomMatchingPresenter
 * that reports back through onMatchListLoaded and onTipsLoaded. On start it marks the user as
 * entered, requests the first batch and the greeting tips, and plays a staged intro animation
 * before fading the pager in. Selecting the second-to-last card asks for another batch, which is
 * appended to the shared cards list that the adapter displays. Card taps open a profile or a chat
 * prefilled with a random tip and record analytics events. Leaving through the back icon or the
 * back key marks the user as no longer entered.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.CardPageTransformer;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RandomMatchingContract;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;
import com.belrevel.surelive.mvp.presenter.RandomMatchingPresenter;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.adapter.MatchingPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RandomMatchingActivity extends BaseActivity implements RandomMatchingContract.MatchingView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_set_card)
    TextView tvSetCard;
    @BindView(R.id.pager_matching)
    ViewPager pagerMatching;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private MatchingPagerAdapter adapter;
    /**
     * Holds every user loaded so far, across all batches. The same list instance is handed to the
     * adapter each time, and onPageSelected compares positions against its size.
     */
    private List<MatchingProto.MatchedUser> cards = new ArrayList<>();
    /**
     * Avatar taps open UserInfoActivity with a shared-element transition on the tapped image,
     * passing the uid and a start_from value of 4. Chat taps open ChatActivity with a greeting.
     * Both kinds of tap log analytics events.
     */
    private MatchingPagerAdapter.OnCardClickListener cardListener = new MatchingPagerAdapter.OnCardClickListener() {
        @Override
        public void onAvatarClick(String uid, ImageView imageView) {
            ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(RandomMatchingActivity.this, imageView, getString(R.string.transitions_name));

            Map<String,String> map = new HashMap<>();
            map.put("key2", "1");
            Analytics.onEvent("0003","0003-0002",map);

            Intent intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("user_id", uid);
            intent.putExtra("start_from", 4);

            startActivity(intent, options.toBundle());
        }

        @Override
        public void onChatClick(String uid) {
            // The greeting stays empty while tips is null (before onTipsLoaded) or empty.
            // Otherwise one tip is picked uniformly; with 3 tips, nextInt(3) yields 0, 1 or 2.
            String helloMessage = "";
            if(tips != null && tips.size() > 0){
                Random random = new Random();
                int i = random.nextInt(tips.size());
                helloMessage = tips.get(i).getTips();
            }
            ChatActivity.startWithHelloMessage(RandomMatchingActivity.this, uid, helloMessage);

            Map<String,String> map = new HashMap<>();
            map.put("key2", "2");
            Analytics.onEvent("0003","0003-0002",map);

            Map<String,String> map1 = new HashMap<>();
            map1.put("key1", "3");
            Analytics.onEvent("0007","0007-0003",map1);
        }
    };
    /**
     * Null until onTipsLoaded receives a non-null list.
     */
    private List<RandomMatchingTip> tips;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //  到达末尾,加载下一批
            if (position == cards.size() - 2) {
                cards.get(cards.size()-1).getLoginTime();
                ((RandomMatchingPresenter) presenter).loadMatchingPlayers();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_matching;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Analytics.onEvent("0003","0003-0001",null);
        adapter = new MatchingPagerAdapter(this);
        pagerMatching.setAdapter(adapter);
        pagerMatching.setPageTransformer(true, new CardPageTransformer());//  自定义Page切换动画
        // Keeps up to 4 pages on each side of the current one alive instead of recreating them
        // while swiping.
        pagerMatching.setOffscreenPageLimit(4);  //  可再加载的页数
        pagerMatching.addOnPageChangeListener(pageChangeListener);
        adapter.setOnCardClickListener(cardListener);

        startIntroAnimation();
    }

    /**
     * Hides the three layers and the pager, then schedules each step by delay rather than by the
     * order of the calls. The timeline is: 500 ms rl1 scale, 600 ms rl1 shown, 800 ms rl2 scale,
     * 900 ms rl2 shown, 1100 ms rl3 scale, 1200 ms rl3 shown, 1600 ms pager fades in while the
     * layers fade out or enlarge. The null checks stop a late callback from failing once unbind
     * has cleared the fields.
     */
    private void startIntroAnimation() {
        rl1.setAlpha(0);
        rl2.setAlpha(0);
        rl3.setAlpha(0);
        pagerMatching.setAlpha(0f);

        // A Handler built without a looper attaches to the calling thread's looper, so the posted
        // steps run on the thread that called initViews.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(rl1 != null) {
                    rl1.setAlpha(1);
                }
            }
        }, 600);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation scale = AnimationUtils.loadAnimation(RandomMatchingActivity.this, R.anim.animation_random_scale);
                if(rl1 != null) {
                    rl1.startAnimation(scale);
                }
            }
        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(rl2 != null) {
                    rl2.setAlpha(1);
                }
            }
        }, 900);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation scale = AnimationUtils.loadAnimation(RandomMatchingActivity.this, R.anim.animation_random_scale_1);
                if(rl2 != null) {
                    rl2.startAnimation(scale);
                }
            }
        }, 800);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation scale = AnimationUtils.loadAnimation(RandomMatchingActivity.this, R.anim.animation_random_scale_2);
                if(rl3 != null) {
                    rl3.startAnimation(scale);
                }
            }
        }, 1100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(rl3 != null) {
                    rl3.setAlpha(1);
                }
            }
        }, 1200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化加载动画
                Animation animation = AnimationUtils.loadAnimation(RandomMatchingActivity.this, R.anim.animation_enlarge_scale);
                Animation alpha = AnimationUtils.loadAnimation(RandomMatchingActivity.this, R.anim.animation_alpha_1_to_0);
                Animation alphaAni = AnimationUtils.loadAnimation(RandomMatchingActivity.this, R.anim.animation_alpha_0_to_1);
                Log.v("matchdebug", "-------------"+ pagerMatching);
                if(pagerMatching != null) {
                    pagerMatching.startAnimation(alphaAni);
                    pagerMatching.setAlpha(1f);
                    Log.v("matchdebug", "执行了pagerMatching可见");
                }
                if(rl1 != null) {
                    rl1.startAnimation(alpha);
                }
                if(rl2 != null) {
                    rl2.startAnimation(alpha);
                }

                if(rl3 != null) {
                    rl3.startAnimation(animation);
                }
            }
        }, 1600);

        // Makes the pager opaque again whenever the system UI visibility flags return to 0. This
        // covers the case where the pager is still transparent at that point.
        rl3.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == 0) {
                    pagerMatching.setAlpha(1f);
                }
            }
        });
    }


    /**
     * Marks the user as entered, then requests the first batch of matches and the tips. The
     * results arrive later through onMatchListLoaded and onTipsLoaded.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ((RandomMatchingPresenter) presenter).updateEnterState(true);
        ((RandomMatchingPresenter) presenter).loadMatchingPlayers();
        ((RandomMatchingPresenter) presenter).loadMatchingTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected RandomMatchingPresenter newPresenter() {
        return new RandomMatchingPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_set_card})
    public void onViewClicked(View view) {
        // Only the back icon has an effect here. It reports leaving before finishing, just as
        // onKeyDown does for the hardware back key.
        if (view.getId() == R.id.iv_back) {
            ((RandomMatchingPresenter) presenter).updateEnterState(false);
            finish();
        }
    }

    @Override
    public void onMatchListLoaded(MatchingProto.MatchListResponse response){
        // A null or empty response shows a toast and leaves the cards and the adapter unchanged.
        if(response==null||response.getListList()==null||response.getListList().size()<1){

            ToastUtil.show("未匹配到玩家");
            return;
        }

        List<MatchingProto.MatchedUser> newList = response.getListList();
        // The first batch is shown immediately. Later batches are appended to cards at once, but
        // the adapter is refreshed only after 600 ms. In that gap, onPageSelected already measures
        // against the larger list.
        if(cards.size()<1){
            cards.addAll(newList);
            adapter.setCards(cards);
        }else{
            cards.addAll(newList);
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setCards(cards);
                }
            },600);
        }

    }

    @Override
    public void onTipsLoaded(List<RandomMatchingTip> tipList) {
        // A null list is ignored, so any previously loaded tips stay in use.
        if(tipList == null){
            return;
        }

        this.tips = tipList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter check covers a back key press that arrives when no presenter exists. super
        // still handles the key, which normally finishes the activity.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(presenter!=null){
                ((RandomMatchingPresenter) presenter).updateEnterState(false);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

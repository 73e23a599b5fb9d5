/*
 * Shows the gift picker: gifts are fetched on construction, filtered to valid ones within their
 * time window, split into pages, and shown as a ViewPager of four-column grids with a page
 * indicator and a coin balance. The pager adapter keeps each live page's ChatGiftAdapter in a
 * sparse array keyed by position, so a tap on one page clears the selection on the others and only
 * one gift stays marked. All pages share one goods list for their count badges, refilled by
 * setGoodsList; setWallet and setCoinCount update the balance text, and the give and coin buttons
 * go to the action listener.
 */
package com.belrevel.surelive.app.view.chatgift;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ViewPager viewPager;
    private TextView coinText;
    private ScrollIndicator scrollIndicator;
    private GiftPagerAdapter giftPagerAdapter;
    private List<List<GiftListEntity>> giftPages;
    private OnGiftActionListener actionListener;

    public ChatGiftView(Context context) {
        this(context, null);
    }

    public ChatGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        giftPages = new ArrayList<>();
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_gift, this);
        viewPager = findViewById(R.id.chat_gift_vp);
        LinearLayout coinLayout = findViewById(R.id.chat_gift_coin_ll);
        coinText = findViewById(R.id.chat_gift_coin_tv);
        scrollIndicator = findViewById(R.id.chat_gift_indicator);
        TextView giveText = findViewById(R.id.chat_gift_give_tv);
        giftPagerAdapter = new GiftPagerAdapter(giftPages);
        viewPager.setAdapter(giftPagerAdapter);
        // Keeps one page on each side of the current one alive, so the adapters array holds at
        // most three pages.
        viewPager.setOffscreenPageLimit(1);
        scrollIndicator.bindViewPager(viewPager);
        coinLayout.setOnClickListener(this);
        giveText.setOnClickListener(this);
        // The fetch is asynchronous; until it returns, the pager shows one blank page and the coin
        // text shows the stored balance set just below.
        getGiftList();
        coinText.setText(String.valueOf(AppSettings.getRabbitCoin()));
    }

    public void setGiftPages(List<List<GiftListEntity>> pages) {
        // One page or fewer hides the indicator; the count passed to it is never below 1, since
        // getCount reports one blank page when there are none.
        if (pages.size() <= 1) {
            scrollIndicator.setVisibility(GONE);
        }
        giftPages.clear();
        giftPages.addAll(pages);
        // With POSITION_NONE every page is rebuilt, so page 0 runs selectFirst again and reports
        // its first gift.
        giftPagerAdapter.notifyDataSetChanged();
        scrollIndicator.setScrollLineCount(giftPagerAdapter.getCount());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_gift_coin_ll:
                if (actionListener != null) {
                    actionListener.onCoinClick();
                }
                break;
            case R.id.chat_gift_give_tv:
                if (actionListener != null) {
                    actionListener.onGiveClick();
                }
                break;
        }
    }

    public void setOnItemListener(OnGiftActionListener listener) {
        actionListener = listener;
    }

    public interface OnGiftActionListener {
        void onGiftSelected(GiftListEntity item);

        void onGiveClick();

        void onCoinClick();
    }

    class GiftPagerAdapter extends PagerAdapter {

        private List<List<GiftListEntity>> pages;
        /**
         * Passed by reference to every ChatGiftAdapter this pager builds, so one refill reaches
         * the badges of all pages.
         */
        List<GoodsProto.GoodsItem> goodsList;
        private SparseArray<ChatGiftAdapter> adapters;


        public GiftPagerAdapter(@NonNull List<List<GiftListEntity>> pages) {
            this.pages = pages;
            goodsList = new ArrayList<>();
            adapters = new SparseArray<>();
        }

        @Override
        public int getCount() {
            // Reports one page when empty so the pager shows a blank placeholder instead of
            // nothing.
            return pages.size() == 0 ? 1 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (pages.size() == 0) {
                return new View(context);
            } else {
                List<GiftListEntity> greatCameos = pages.get(position);
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

                ChatGiftAdapter giftAdapter = new ChatGiftAdapter(context,R.layout.layout_chat_gift_view, greatCameos, goodsList);
                // Registers the live adapter under its position; destroyItem removes it, so the
                // array tracks only pages the pager currently holds.
                adapters.put(position, giftAdapter);
                recyclerView.setAdapter(giftAdapter);
                container.addView(recyclerView);
                giftAdapter.setOnGiftClickListener(new ChatGiftAdapter.OnGiftClickListener() {
                    @Override
                    public void onGiftClick(GiftListEntity item) {
                        // Clears every other live page so only one selection exists across pages;
                        // the tapped adapter keeps its own and redraws it itself.
                        for (int i = 0; i < adapters.size(); i++) {
                            int adapterPosition = adapters.keyAt(i);
                            ChatGiftAdapter adapter = adapters.get(adapterPosition);
                            if (giftAdapter != adapter) {
                                adapter.clearSelection();
                            }
                        }
                        if (actionListener != null) {
                            actionListener.onGiftSelected(item);
                        }
                    }
                });
                // Selecting the first gift of page 0 on creation reports it through the listener,
                // so a default gift is chosen as soon as gifts load.
                if (position == 0) {
                    giftAdapter.selectFirst();
                }
                return recyclerView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapters.remove(position);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to drop and rebuild every page on notifyDataSetChanged rather than
            // keep pages built from the old lists.
            return POSITION_NONE;
        }

        public void updateGoods(GoodsProto.GoodsBag goodsBag) {

            // The goods list is shared, so refilling it here covers pages built later as well.
            // Live pages are refreshed in place so their selection is kept.
            goodsList.clear();
            goodsList.addAll(goodsBag.getGoodsList());
            for (int i = 0; i < adapters.size(); i++) {
                int adapterPosition = adapters.keyAt(i);
                ChatGiftAdapter adapter = adapters.get(adapterPosition);
                adapter.updateGoods(goodsBag.getGoodsList());
            }
        }

        public void updateWallet(GoodsProto.CoinBalance coinBalance) {
            // Saves the balance to settings as well as showing it, unlike setCoinCount, which only
            // changes the text.
            AppSettings.setRabbitCoin(coinBalance.getRabbitCoin());
            coinText.setText(String.valueOf(coinBalance.getRabbitCoin()));
        }
    }

    public void setGoodsList(GoodsProto.GoodsBag goodsBag) {
        if (goodsBag == null) {
            return;
        }
        giftPagerAdapter.updateGoods(goodsBag);
    }

    public void setWallet(GoodsProto.CoinBalance coinBalance) {
        if (coinBalance == null) {
            return;
        }
        giftPagerAdapter.updateWallet(coinBalance);
    }

    public void setCoinCount(long count) {
        coinText.setText(String.valueOf(count));
    }

    /**
     * Loads on an IO thread and delivers on the main thread; only success is handled here, so a
     * failed fetch leaves the pages as they were.
     */
    public void getGiftList() {
        ConfigRepository.getGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<GiftListEntity>>() {
                    @Override
                    public void onSuccess(List<GiftListEntity> giftListEntities) {
                        setGiftList(giftListEntities);
                    }
                });
    }

    private void setGiftList(List<GiftListEntity> giftList) {
        List<GiftListEntity> liveGiftEntities = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            GiftListEntity giftEntity = giftList.get(i);
            // Keeps a gift only when it is valid and both AppUtils.checkTime checks on its start
            // and end times pass.
            if (giftEntity.getValid() && AppUtils.checkTime(giftEntity.getStarttime(), true) && AppUtils.checkTime(giftEntity.getEndtime(), false)) {
                liveGiftEntities.add(giftEntity);
            }
        }
        // Splits the kept gifts with ListUtils.splitList and a size of 8; each resulting list
        // becomes one grid page.
        setGiftPages(ListUtils.splitList(liveGiftEntities, 8));
    }
}

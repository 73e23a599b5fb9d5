/*
 * Builds one pager page per matched user, inflating a card with avatar, name and age and wiring
 * its avatar and chat clicks to a listener. Pages are views added to the container in
 * instantiateItem, recognised by identity in isViewFromObject, and removed again in destroyItem.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per matched user: avatar, name, age, and a button that starts a chat.
 */
public class MatchingPagerAdapter extends PagerAdapter {

    public interface OnCardClickListener {
        void onAvatarClick(String uid, ImageView imageView);

        void onChatClick(String uid);
    }

    private final Context context;
    /**
     * Starts empty so getCount is 0 before any cards arrive; setCards must not pass null, since
     * getCount reads its size.
     */
    private List<MatchingProto.MatchedUser> cards = new ArrayList<>();
    private OnCardClickListener listener;

    public MatchingPagerAdapter(Context context) {
        this.context = context;
    }

    public void setCards(List<MatchingProto.MatchedUser> cards) {
        // Keeps the given list itself rather than a copy, then asks the pager to refresh.
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final MatchingProto.MatchedUser user = cards.get(position);
        // Inflated without attaching and then added to the container below, since PagerAdapter
        // expects instantiateItem to add its own page.
        View card = LayoutInflater.from(context).inflate(R.layout.item_matching_card, container, false);
        final ImageView avatar = card.findViewById(R.id.iv_avatar);
        ImageUrls.loadCircleLogo(context, avatar,
                ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl()));
        ((TextView) card.findViewById(R.id.tv_name)).setText(user.getNickName());
        ((TextView) card.findViewById(R.id.tv_age)).setText(String.valueOf(user.getAge()));
        // The listener is read at click time, so one set after the card was built still gets the
        // clicks; with none set, a click does nothing.
        avatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAvatarClick(user.getUserId(), avatar);
            }
        });
        card.findViewById(R.id.tv_chat).setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatClick(user.getUserId());
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

/*
 * Draws a card as a full-size image with a small white label on top, centered horizontally near
 * the top edge. setCardType picks the card image. setRoomId fills the label: "- -" for an empty
 * id, otherwise text from an asynchronous number lookup. The latest id is remembered, and a
 * response is applied only if its id is still the current one, so a slow reply cannot overwrite a
 * newer room.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.CuteNumberApi;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;

public class GoldCardView extends FrameLayout {
    private ImageView cardIcon;
    private TextView cardText;
    /**
     * This holds the id of the most recent setRoomId call, and callbacks compare against it to
     * drop stale results.
     */
    private String currentRoomId;

    public GoldCardView(@NonNull Context context) {
        super(context);
        // Both constructor paths build the child views, and the two-argument one delegates to the
        // three-argument one.
        initViews();
    }

    public GoldCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        cardIcon = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cardIcon.setLayoutParams(params);
        addView(cardIcon);
        cardText = new TextView(getContext());
        cardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        cardText.setTextColor(getContext().getResources().getColor(R.color.white));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        // With an 8 dp top margin and 10 sp text, the label sits just below the card's top edge.
        textParams.topMargin = DensityUtils.dp2px(8);
        cardText.setLayoutParams(textParams);
        addView(cardText);
    }

    /**
     * A card type other than 1, 2 or 3 leaves the current image unchanged.
     */
    public void setCardType(int cardType) {
        if (cardIcon != null) {
            if (cardType == 1) {
                cardIcon.setImageResource(R.mipmap.icon_silver_card);
            } else if (cardType == 2) {
                cardIcon.setImageResource(R.mipmap.icon_diamonds_card);
            } else if (cardType == 3) {
                cardIcon.setImageResource(R.mipmap.icon_star_shine_card);
            }
        }
    }

    public void setRoomId(final String roomId) {
        if (cardText != null) {
            // This is stored before the empty check, so an empty id also invalidates pending
            // lookups; after setRoomId("A") then setRoomId(""), A's reply compares "A" with "" and
            // is dropped.
            currentRoomId = roomId;
            if (StringUtils.isEmpty(roomId)) {
                cardText.setText("- -");
                return;
            }
            // The id goes through StringUtils.toNumber and back to a string before the request.
            CuteNumberApi.getCuteNumber(String.valueOf(StringUtils.toNumber(roomId)))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ApiObserver<CuteNumberEntity>() {
                        @Override
                        public void onSuccess(CuteNumberEntity cuteNumberEntity) {
                            // This drops replies that belong to an id replaced by a later call.
                            if (!roomId.equals(currentRoomId)) {
                                return;
                            }
                            if (cuteNumberEntity != null && StringUtils.isNotEmpty(cuteNumberEntity.getId())) {
                                cardText.setText(cuteNumberEntity.getId());
                                return;
                            }
                            // If no usable id comes back, the label shows the room id without its
                            // first character; for "8123" it shows "123". An empty id never gets
                            // here, because it returned earlier.
                            cardText.setText(roomId.substring(1));
                        }

                        @Override
                        public void onError(int code, String err) {
                            if (!roomId.equals(currentRoomId)) {
                                return;
                            }
                            // A failed lookup shows the same fallback, as long as this id is still
                            // current.
                            cardText.setText(roomId.substring(1));
                        }
                    });
        }
    }
}

package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The room's big-emoji games (dice, finger-guessing ...): one button each, from the recreation table. A pick goes
 * to the listener; while its result plays the panel waits, and hideResult closes it.
 */
public class FloatingPopup extends BaseFrameView {

    public interface RecreationSelectListener {
        void onSelected(RecreationConfig config);
    }

    private final GridLayout grid;
    private final TextView heibaHint;
    private RecreationSelectListener listener;

    public FloatingPopup(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.txt_big_emoji);
        panel.addView(title);
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        panel.addView(grid);
        heibaHint = new TextView(context);
        heibaHint.setText("上麦后可以玩大表情");
        heibaHint.setTextColor(Color.parseColor("#909090"));
        panel.addView(heibaHint);
        container.addView(panel);
    }

    public void setListener(RecreationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * @param canPlay whether the user may play now (a user on a seat); otherwise the games show but a hint says why
     *                they can't be picked
     */
    public void showPanel(final boolean canPlay) {
        heibaHint.setVisibility(canPlay ? GONE : VISIBLE);
        ConfigRepository.loadRecreationConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecreationConfig>>() {
                    @Override
                    public void accept(List<RecreationConfig> configs) {
                        fill(configs, canPlay);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        fill(null, canPlay);
                    }
                });
        show();
    }

    private void fill(List<RecreationConfig> configs, boolean canPlay) {
        grid.removeAllViews();
        if (configs == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (final RecreationConfig config : configs) {
            TextView item = new TextView(getContext());
            item.setText(config.getName());
            item.setPadding(pad, pad, pad, pad);
            item.setEnabled(canPlay);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(config);
                    }
                }
            });
            grid.addView(item);
        }
    }

    /** The picked game's result has been shown: the panel closes. */
    public void hideResult() {
        hidePanel();
    }
}

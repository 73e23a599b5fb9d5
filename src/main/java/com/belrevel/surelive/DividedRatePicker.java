/*
 * Builds a panel with a three-column grid of division rules and a confirm button, and fills the
 * grid from the division table once it has loaded. On confirm it hides the panel and hands the
 * adapter's selected rule to the listener. With nothing selected, it asks the user to pick one and
 * stays open. setSelectedId marks a rule as chosen in the adapter.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The owner's choice of the room's income division, from the division table. Confirming hands the chosen rule to
 * the listener.
 */
public class DividedRatePicker extends BaseFrameView {

    public interface RateSelectListener {
        void onDividedRateSelected(RoomDividedRateMode rateMode);
    }

    /**
     * Holds both the listed rules and the current selection; confirm reads the selection from it.
     */
    private final DivisionRateAdapter adapter;
    private RateSelectListener listener;

    public DividedRatePicker(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.txt_settings_divided);
        panel.addView(title);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        adapter = new DivisionRateAdapter(context);
        grid.setAdapter(adapter);
        panel.addView(grid);
        TextView confirm = new TextView(context);
        confirm.setId(R.id.tv_divide_confirm);
        confirm.setText("确定");
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#7E2AFF"));
        // 12dp in pixels, the confirm button's padding on all sides.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        confirm.setPadding(pad, pad, pad, pad);
        panel.addView(confirm);
        container.addView(panel);
        // the table is fetched when first asked for, so a fresh install lists the rules too
        ConfigRepository.getDividedRateModes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RoomDividedRateMode>>() {
                    @Override
                    public void accept(List<RoomDividedRateMode> modes) {
                        // The rules load on the io scheduler and reach the adapter on the main
                        // thread, since the adapter feeds the grid.
                        adapter.setData(modes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the grid stays as it was, and only a toast tells the user.
                        ToastUtil.show("分成比例加载失败");
                    }
                });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomDividedRateMode mode = adapter.getSelectedMode();
                if (mode == null) {
                    ToastUtil.show("请选择分成比例");
                    return;
                }
                // The panel hides before the listener runs, so the listener sees it already
                // closed.
                hidePanel();
                if (listener != null) {
                    listener.onDividedRateSelected(mode);
                }
            }
        });
    }

    public void setListener(RateSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String id) {
        // A null id becomes empty, so the adapter always gets a non-null id.
        adapter.setSelectedId(id == null ? "" : id);
    }
}

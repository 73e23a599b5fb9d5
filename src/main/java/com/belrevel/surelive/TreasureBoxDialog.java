/*
 * Explains treasure boxes. The description from the first treasure box display config is loaded in
 * the background and placed in the text view, and the "know" button cancels the dialog.
 * applyWindowParams sizes the window to 280 dp wide and content height, centered.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.TreasureBoxDisplayConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TreasureBoxDialog extends WindowDialog {

    public TreasureBoxDialog(@NonNull Context context) {
        super(context);
        // setupViews reads contentView and context right after super(context), so both must
        // already be set by the superclass constructor.
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_box_description;
    }

    private void setupViews() {
        TextView tvDescription = (TextView) contentView.findViewById(R.id.tv_description);
        contentView.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // The configs are fetched on an IO thread and applied on the main thread. tvDescription is
        // captured by the observer, so the text reaches this dialog's view after the constructor
        // has returned.
        ConfigRepository.getTreasureBoxDisplayConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<TreasureBoxDisplayConfig>>() {
                    @Override
                    public void onResult(List<TreasureBoxDisplayConfig> data) {
                        showDescription(data);
                    }

                    public void showDescription(List<TreasureBoxDisplayConfig> data) {
                        // Only the first config counts. An empty list, a null first entry or an
                        // empty description leaves the layout's text in place.
                        if (data != null && data.size() > 0) {
                            final TreasureBoxDisplayConfig config = data.get(0);
                            if (config == null) {
                                return;
                            }
                            String description = config.getDescription();
                            if (CommonUtil.isEmpty(description)) {
                                return;
                            }
                            tvDescription.setText(description);
                        }
                    }
                });
    }

    @Override
    protected void applyWindowParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // 280 dp is converted to pixels for the current screen so the width is the same physical
        // size on different densities.
        int width = AutoSizeUtils.dp2px(context, 280);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}

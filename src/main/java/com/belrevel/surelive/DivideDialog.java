/*
 * Shows the room's income division rule in an alert dialog. The message starts as "not set", and
 * on each show with a rule id the rule is looked up off the main thread. Its description then
 * replaces the message, or a load-failure note does.
 */
package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;

import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The room's income division rule, read from the division table by the room's rule id.
 */
public class DivideDialog extends AlertDialog {
    /**
     * When this is null or empty there is no lookup, and the default message stays.
     */
    private String rateId;

    public DivideDialog(Context context, String rateId) {
        super(context);
        setTitle("分成规则");
        setButton(BUTTON_POSITIVE, "知道了", (OnClickListener) null);
        setData(rateId);
    }

    public void setData(String rateId) {
        this.rateId = rateId;
        setMessage("当前房间未设置分成");
    }

    @Override
    public void show() {
        super.show();
        if (rateId == null || rateId.isEmpty()) {
            return;
        }
        // Each show starts a new lookup. The result is applied on the main thread because
        // setMessage touches the dialog's view.
        ConfigRepository.loadDividedRateMode(rateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomDividedRateMode>() {
                    @Override
                    public void accept(RoomDividedRateMode mode) {
                        setMessage("当前直播分成：" + mode.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        setMessage("分成规则加载失败");
                    }
                });
    }
}

/*
 * Shows a recording indicator with an animated microphone and a seconds counter. show() starts the
 * animation and a one-second interval timer, and keeps the timer's disposable so dismiss() can
 * stop both. The window is not focusable and only lightly dimmed. The label shows elapsed seconds
 * out of 180, and the callback is told once 180 is reached.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VoiceTimerDialog extends BaseDialog {
    private ImageView microphoneView;
    private AnimationDrawable animation;
    private TextView timerView;
    private Disposable timerDisposable = null;
    private Long seconds;
    private final VoiceTimerCallback callback;

    public interface VoiceTimerCallback {
        void onStop();

        void onTimeLimit(long time);
    }

    public VoiceTimerDialog(Context context, VoiceTimerCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_time;
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_NOT_FOCUSABLE leaves input focus, including key events, with the window behind the
        // dialog.
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.dimAmount = 0.1f;
        window.setAttributes(lp);
        setDialogCancelable(false);
        microphoneView = findViewById(R.id.microphone_size);
        microphoneView.setBackgroundResource(R.drawable.animation_voice);
        animation = (AnimationDrawable) microphoneView.getBackground();
        timerView = findViewById(R.id.tv_voice_timing);
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    public void show() {
        super.show();
        animation.start();
        // The interval emits 0 immediately and then 1, 2, ... each second, so the label starts at
        // "0s/180s". doOnSubscribe stores the disposable before the first tick.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                timerDisposable = disposable;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                seconds = aLong;
                timerView.setText(aLong + "s/" + 180 + "s");
                // The check is >=, so onTimeLimit(180) fires at tick 180 and again on every later
                // tick until dismiss() disposes the timer.
                if (aLong >= 180 ) {
                    callback.onTimeLimit(180);
                }
            }
        });
    }

    /**
     * Null until the first tick has been delivered; after that, the latest tick count.
     */
    public Long getSeconds() {
        return seconds;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        animation.stop();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void bindListeners() {

    }
}

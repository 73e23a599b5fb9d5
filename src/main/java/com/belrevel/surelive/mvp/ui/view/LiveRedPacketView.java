/*
 * Runs a red-packet button in a live room. A progress bar counts down to the next packet, the icon
 * wobbles once a packet can be claimed, and a tap either claims it or shows a timed tip. The
 * server's remaining-time value comes in through getLiveRemainTime, and setRedPacketData chooses
 * between hidden, claimable and countdown. remainSeconds is the shared state: the progress
 * animation lowers it on each frame, and the click handler and tip text read it. A successful
 * claim queries the time again, which starts the next countdown.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.NewUserGiftDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class LiveRedPacketView extends LinearLayout {
  private final RedEnvelopeModel model = new RedEnvelopeModel();
  private RelativeLayout container;
  private ImageView redPacketIcon;
  private ProgressBar progressBar;
  /**
   * Handle of the remaining-time query, kept so that release and onDetachedFromWindow can cancel
   * it.
   */
  private Disposable liveDisposable;

  private PopupWindow popupWindow;
  private TextView popupText;
  private int popupWidth;
  private int popupHeight;

  private RedPacketListener listener;
  /**
   * True until the first setRedPacketData call, and only that call may schedule the automatic tip.
   */
  private boolean firstShow = true;

  private ObjectAnimator rotateAnimator = null;
  private ObjectAnimator progressAnimator = null;
  /**
   * Non-null while a claim request is in flight. getRedPacket returns early while it is set, so
   * repeated taps send no duplicate claims.
   */
  private Disposable redPacketDisposable;

  /**
   * Length of the current countdown in seconds, used for the animation duration; unlike
   * remainSeconds it stays fixed while the animation runs.
   */
  public long countdownSeconds = 0;
  /**
   * Seconds left as shown by the bar; 0 means a packet can be claimed.
   */
  public int remainSeconds = 0;
  /**
   * ObjectAnimator drives ProgressBar.setProgress through this property name.
   */
  public String progressProperty = "progress";

  public LiveRedPacketView(Context context) {
    super(context);
    initViews();
  }

  public LiveRedPacketView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public LiveRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    inflate(getContext(), R.layout.layout_live_redpacket_view, this);
    container = findViewById(R.id.rl_redPacket);
    redPacketIcon = findViewById(R.id.iv_redPacket);
    progressBar = findViewById(R.id.pb_redPacket);
    container.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onRedPacketClick();
      }
    });
  }

  public void refresh() {
    getLiveRemainTime();
  }

  /**
   * Shows the button and asks the server how long until the next packet.
   */
  public void show() {
    setVisibility(VISIBLE);
    getLiveRemainTime();
  }

  /**
   * The room is left: the query, the animations and the tip stop.
   */
  public void release() {
    if (liveDisposable != null && !liveDisposable.isDisposed()) {
      liveDisposable.dispose();
    }
    if (rotateAnimator != null) {
      rotateAnimator.cancel();
    }
    if (progressAnimator != null) {
      progressAnimator.cancel();
    }
    if (redPacketDisposable != null) {
      redPacketDisposable.dispose();
      redPacketDisposable = null;
    }
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  /**
   * Unlike release, detaching only cancels the two requests and leaves the animators and the tip
   * as they are.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (liveDisposable != null && !liveDisposable.isDisposed()) {
      liveDisposable.dispose();
    }
    if (redPacketDisposable != null) {
      redPacketDisposable.dispose();
      redPacketDisposable = null;
    }
  }

  private void startProgressAnimation() {
    if (progressAnimator != null) {
      progressAnimator.cancel();
    }
    // Max and start are both the remaining seconds, so the bar starts full and empties. For
    // example, 90 gives max 90, falling to 0 over 90,000 ms.
    progressBar.setMax(remainSeconds);
    progressBar.setProgress(remainSeconds);

    progressAnimator = ObjectAnimator.ofInt(progressBar, progressProperty, 0)
        .setDuration(countdownSeconds * 1000);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int previousSeconds = remainSeconds;
        remainSeconds = (Integer) animation.getAnimatedValue();
        // Int values truncate, so several frames in the last second can yield 0. Only the first
        // of them starts the rotate animator.
        if (remainSeconds == 0 && previousSeconds != 0) {
          startRotateAnimation();
        }
      }
    });
    progressAnimator.start();
  }

  private void startRotateAnimation() {
    // The animator is built once and reused, and later calls restart it from the first keyframe.
    if (rotateAnimator == null) {
      // Ten keyframes over 800 ms make nine intervals of about 89 ms each. The swing 0, 15, −15,
      // 15, 0 degrees takes four of them (about 356 ms), and the icon then rests for about 444 ms
      // before the cycle restarts.
      rotateAnimator = ObjectAnimator.ofFloat(redPacketIcon, "rotation", 0f,
              15f, -15f, 15f, 0, 0, 0, 0, 0, 0)
              .setDuration(800);
      rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
      rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
      rotateAnimator.setInterpolator(new LinearInterpolator());
    }
    rotateAnimator.start();
  }

  private void onRedPacketClick() {
    if (remainSeconds == 0) {
      getRedPacket();
      // The wobble pauses once a claim is sent, and it starts again when a later remaining-time
      // result is 0.
      if (rotateAnimator != null)
        rotateAnimator.pause();
    } else {
      showTipPopup();
    }
  }

  public void setRedPacketData(int remainSeconds) {
    Logger.e("直播间红包数据"+remainSeconds);
    // Any negative value hides the view, while 0 and positive values show it.
    setVisibility(remainSeconds < 0 ? GONE : VISIBLE);
    switch (remainSeconds) {
      case -1: // 不显示
        break;
      case 0: // 可领取
        if (progressAnimator != null) {
          progressAnimator.cancel();
        }
        LiveRedPacketView.this.remainSeconds = 0;
        startRotateAnimation();
        break;
      default: // 倒计时
        // Both fields take the server value: countdownSeconds sets the duration and remainSeconds
        // sets the bar's starting point.
        countdownSeconds = remainSeconds;
        LiveRedPacketView.this.remainSeconds = remainSeconds;
        startProgressAnimation();
        // The tip appears 500 ms later only when the first data received is a countdown. firstShow
        // is cleared after any first call, so no later countdown shows it automatically.
        if (firstShow && remainSeconds >= 0 && getVisibility() == VISIBLE) {
          container.postDelayed(new Runnable() {
            @Override
            public void run() {
              showTipPopup();
            }
          }, 500);
        }
        break;
    }
    firstShow = false;
  }

  public void getLiveRemainTime() {
    model.getRedPacketRemainTime()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            liveDisposable = disposable;
          }
        })
        .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.PullBlackResponse>>() {
          @Override
          public void onSuccess(JsonResultModel<RedEnvelopeProto.PullBlackResponse> data) {
            // The inner getData yields the remaining seconds that setRedPacketData handles.
            setRedPacketData(data.getData().getData());
          }
        });
  }

  public void getRedPacket() {
    if (redPacketDisposable != null) {
      return;
    }
    model.receiveRedPacket()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            redPacketDisposable = disposable;
          }
        })
        .doAfterTerminate(new Action() {
          @Override
          public void run() throws Exception {
            redPacketDisposable = null;
          }
        })
        .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto2.RedPacketData>>() {
          @Override
          public void onSuccess(JsonResultModel<RedEnvelopeProto2.RedPacketData> data) {
            // The amount is cast to int for the dialog, which drops any fraction.
            new NewUserGiftDialog(getContext(), (int) data.getData().getMoney()).show();
            // Refreshing the remaining time starts the next countdown or keeps the claimable
            // state, depending on the reply.
            getLiveRemainTime();
          }
        });
  }

  private void showTipPopup() {
    // The popup is built once as focusable and reused; later calls only change its text and
    // position.
    if (popupWindow == null) {
      LayoutInflater layoutInflater
          = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View popupView = layoutInflater.inflate(R.layout.redpacket_txt_popupwindow, null, false);
      popupText = popupView.findViewById(R.id.tv_txt);
      popupWindow = new PopupWindow(popupView,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          true);
    }

    int[] locations = new int[2];
    container.getLocationInWindow(locations);
    String text;
    if (listener != null && listener.isEnabled()) {
      // Under 60 s the time is shown in seconds, otherwise in whole minutes by integer division,
      // so 45 gives 45s and 125 gives 2min. When the listener reports enabled, the shorter message
      // without the extra sentence is used.
      text = "再收听" + (remainSeconds < 60 ? remainSeconds + "s" : remainSeconds / 60 + "min") + "可领取下一个红包";
    } else {
      text = "再收听" + (remainSeconds < 60 ? remainSeconds + "s" : remainSeconds / 60 + "min") + "可领取下一个红包，上麦参与互动红包额度更大哦！";
    }
    popupText.setText(text);
    // Measuring with 0,0 uses UNSPECIFIED specs, giving the popup's natural size for this text.
    View popupView = popupWindow.getContentView();
    popupView.measure(0, 0);
    popupHeight = popupView.getMeasuredHeight();
    popupWidth = popupView.getMeasuredWidth();
    // x centres the popup over the container (container left + half its width − half the popup
    // width), and y puts the popup's bottom edge at the container's top.
    popupWindow.showAtLocation(container,
        Gravity.START | Gravity.TOP,
        locations[0] - popupWidth / 2 + container.getWidth() / 2,
        locations[1] - popupHeight);
    // Each call schedules its own dismissal 3 s later on the main looper.
    new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          popupWindow.dismiss();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, 3000);
  }

  public void setListener(RedPacketListener listener) {
    this.listener = listener;
  }

  public interface RedPacketListener {
    boolean isEnabled();

    boolean hasNextPacket();
  }
}

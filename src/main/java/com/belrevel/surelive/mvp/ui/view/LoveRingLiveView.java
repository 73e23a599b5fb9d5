/*
 * Shows a looping animated WebP image above a wave progress view and forwards wave controls to
 * that child. The image is decoded from the app's assets on an IO thread and handed to the
 * ImageView on the main thread. The load starts as soon as the constructor runs. The wave methods
 * are pass-throughs that do nothing if the layout has no wave view with that id.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.ResultObserver;

import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 爱心铃铛
 */
public class LoveRingLiveView extends FrameLayout {
  private static final String WAVE_ANIM_FILE = "love_wave_anim.webp";
  private ImageView loveImageView;
  private WaveProgressView waveProgressView;
  private Context context;

  public LoveRingLiveView(@NonNull Context context) {
    // The chained constructors all end in the three-argument one, so every path inflates the
    // layout and starts the image load.
    this(context, null);
  }

  public LoveRingLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoveRingLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews();
  }

  private void initViews() {
    View view = LayoutInflater.from(context).inflate(R.layout.view_love_ring_live, this);
    loveImageView = view.findViewById(R.id.iv_love);
    waveProgressView = view.findViewById(R.id.wpv);
    // Subscribing here starts the asset decode at once; when the drawable is ready it is set and
    // started on the main thread.
    getLoveDrawable().subscribe(new ResultObserver<WebpSequenceDrawable>() {
      @Override
      public void onResult(WebpSequenceDrawable d) {
        showDrawable(d);
      }

      public void showDrawable(WebpSequenceDrawable drawable) {
        loveImageView.setImageDrawable(drawable);
        drawable.start();
      }
    });
  }

  public void startWave() {
    if (waveProgressView != null) {
      waveProgressView.startWave();
    }
  }

  public void stopWave() {
    if (waveProgressView != null) {
      waveProgressView.stopWave();
    }
  }

  public void setCurrent(int current) {
    if (waveProgressView != null) {
      waveProgressView.setCurrent(current);
    }
  }

  /**
   * The listener goes on the wave view only, so taps elsewhere in this layout do not reach it.
   */
  public void setOnLoveBelleListener(OnClickListener clickListener) {
    if (waveProgressView != null) {
      waveProgressView.setOnClickListener(clickListener);
    }
  }

  public void setOnWaveProgressListener(WaveProgressView.WaveProgressListener listener) {
    if (waveProgressView != null) {
      waveProgressView.setOnWaveProgressListener(listener);
    }
  }

  private ObservableSource<WebpSequenceDrawable> getLoveDrawable() {
    return Observable.just(WAVE_ANIM_FILE)
        .map(new Function<String, WebpSequenceDrawable>() {
          @Override
          public WebpSequenceDrawable apply(@io.reactivex.annotations.NonNull String fileName) throws
              Exception {
            return loadDrawable(fileName);
          }

          public WebpSequenceDrawable loadDrawable(String path) throws Exception {
            FrameSequence frameSequence;
            // try-with-resources closes the asset stream once decoding ends and before the
            // drawable is built. An open or decode failure is passed on as an error of the
            // observable.
            try (InputStream stream = getResources().getAssets().open(path)) {
              frameSequence = FrameSequence.decodeStream(stream);
            }
            WebpSequenceDrawable d = new WebpSequenceDrawable(frameSequence);
            d.setLoopCount(-1);
            d.setLoopBehavior(1);
            return d;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}

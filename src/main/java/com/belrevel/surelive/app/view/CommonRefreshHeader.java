/*
 * Pull-to-refresh header for SmartRefreshLayout with two image views. While the user drags down,
 * onMoving picks one of 48 still frames by how far the header has been pulled. While the layout is
 * refreshing, onStateChanged swaps to a looping animated WebP, decoded from an asset on an IO
 * thread when the header is built. onFinish keeps the header up for a further 500 ms, and the
 * remaining callbacks are left empty.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrevel.surelive.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CommonRefreshHeader extends LinearLayout implements RefreshHeader {
    private Context context;
    /**
     * Shows the looping WebP drawable during Refreshing. It stays empty until the background
     * decode delivers the drawable.
     */
    private ImageView progressView;
    /**
     * Shows the still pull frames while dragging and a release frame otherwise.
     */
    private ImageView pullView;
    /**
     * 加载圈
     */
    private int pullFrames[] = {R.mipmap.pull1, R.mipmap.pull2, R.mipmap.pull3, R.mipmap.pull4, R.mipmap.pull5,
            R.mipmap.pull6, R.mipmap.pull7, R.mipmap.pull8, R.mipmap.pull9, R.mipmap.pull10, R.mipmap.pull11,
            R.mipmap.pull12, R.mipmap.pull13, R.mipmap.pull14, R.mipmap.pull15, R.mipmap.pull16, R.mipmap.pull17,
            R.mipmap.pull18, R.mipmap.pull19, R.mipmap.pull20, R.mipmap.pull21, R.mipmap.pull22, R.mipmap.pull23,
            R.mipmap.pull24, R.mipmap.pull25, R.mipmap.pull26, R.mipmap.pull27, R.mipmap.pull28, R.mipmap.pull29,
            R.mipmap.pull30, R.mipmap.pull31, R.mipmap.pull32, R.mipmap.pull33, R.mipmap.pull34, R.mipmap.pull35,
            R.mipmap.pull36, R.mipmap.pull37, R.mipmap.pull38, R.mipmap.pull39, R.mipmap.pull40, R.mipmap.pull41,
            R.mipmap.pull42, R.mipmap.pull43, R.mipmap.pull44, R.mipmap.pull45, R.mipmap.pull46, R.mipmap.pull47,
            R.mipmap.pull48};

    /**
     * Only a code constructor exists, so this header is created programmatically rather than
     * inflated from XML.
     */
    public CommonRefreshHeader(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this LinearLayout and returns it,
        // so the lookups below search its own children.
        View view = View.inflate(context, R.layout.layout_common_refresh, this);
        progressView = view.findViewById(R.id.progress);
        pullView = view.findViewById(R.id.iv_pull);

        // Decoding starts at construction, so the animation is usually ready before the first
        // refresh.
        loadLoadingIcon();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isPull, float percent, int offset, int extendHeight, int headHeight) {
        if (isPull) {
            if (null != pullView) {
                // Pull distance as a truncated percentage of header height picks the frame. For a
                // 200 px header, an offset of 50 gives 25 and shows pullFrames[25]. An offset of
                // 96 gives 48, which is clamped to index 47, so any pull of 48% or more shows the
                // last frame.
                int index = (int) ((offset / (1.0f * headHeight)) * 100);
                if (index >= 0 && index <= 47) {
                    pullView.setImageResource(pullFrames[index]);
                } else if (index > 47) {
                    pullView.setImageResource(pullFrames[47]);
                } else if (index < 0) {
                    pullView.setImageResource(pullFrames[0]);
                }
            }
        } else {
            // When not pulling, percent scaled to 0–100 picks the frame. Up to 20 shows pull54;
            // every other value, through all the remaining branches, shows pull53.
            int index = (int) ((percent) * 100);
            if (index <= 20) {
                pullView.setImageResource(R.mipmap.pull54);
            } else if (index >= 20 && index <= 40) {
                pullView.setImageResource(R.mipmap.pull53);
            } else if (index >= 40 && index <= 60) {
                pullView.setImageResource(R.mipmap.pull53);
            } else if (index >= 60 && index <= 80) {
                pullView.setImageResource(R.mipmap.pull53);
            } else {
                pullView.setImageResource(R.mipmap.pull53);
            }
        }


    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned 500 is how many milliseconds SmartRefreshLayout waits before retracting the
        // header, whether or not the refresh succeeded.
        return 500;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {

        // Returning false declines horizontal drag, which is why onHorizontalDrag can stay empty.
        return false;
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {


        // None and PullDownToRefresh show the pull frames. Refreshing shows the animation and
        // makes pullView INVISIBLE rather than GONE, so it keeps its space and the layout does not
        // shift. Other states leave both views as they were.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                pullView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            case Refreshing:
                progressView.setVisibility(View.VISIBLE);
                pullView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void loadLoadingIcon() {
        // subscribeOn moves opening and decoding the asset to an IO thread; observeOn brings the
        // drawable back to the main thread for setImageDrawable.
        Observable.just(context.getResources().getAssets())
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // If the asset cannot be opened, the exception reaches onError, which does
                        // nothing, so progressView simply stays empty.
                        return ((AssetManager) o).open("loading_icon.webp");
                    }
                }).map(new Function() {
            @Override
            public Object apply(@NonNull Object inputStreamObj) throws Exception {
                InputStream inputStream = (InputStream) inputStreamObj;
                FrameSequence frameSequence;
                try {
                    // The finally block closes the stream whether decoding succeeds or throws.
                    frameSequence = FrameSequence.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
                WebpSequenceDrawable sequenceDrawable = new WebpSequenceDrawable(frameSequence);
                sequenceDrawable.setLoopCount(-1);
                sequenceDrawable.setLoopBehavior(1);

                return sequenceDrawable;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void showDrawable(WebpSequenceDrawable drawable) {
                        // A drawable that has been destroyed before delivery is not shown.
                        if (!drawable.isDestroyed()) {
                            progressView.setImageDrawable(drawable);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object obj) {
                        showDrawable((WebpSequenceDrawable) obj);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

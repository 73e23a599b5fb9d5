/*
 * Displays a captured screen image beside a QR code. One second later it renders the dialog's own
 * layout into a new image and saves it as a PNG in the camera folder. The saved file is announced
 * to the media scanner so it becomes visible to gallery apps. The bitmap passed in is recycled by
 * cancel(), so it belongs to the dialog from then on.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ScreenshotDialog extends BaseDialog {

    private ImageView imageView;
    private ImageView qrCodeView;
    /**
     * The caller's image shown in imageView. It must not be used by the caller after the dialog is
     * cancelled.
     */
    private Bitmap bitmap;
    private View captureRoot;

    public ScreenshotDialog(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void initViews() {
        captureRoot = findViewById(R.id.ll_root_view);
        imageView = findViewById(R.id.iv_image);
        qrCodeView = findViewById(R.id.iv_qrcode);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenshotDialog.this.cancel();
            }
        });
        // The preview is sized to 70% of screen width and 68% of screen height, truncated. On a
        // 1080 x 1920 screen that gives 756 x 1305 px.
        int width = (int) (AppUtils.getScreenWidth(App.getInstance()) * 0.7);
        int height = (int) (AppUtils.getScreenHeight(App.getInstance()) * 0.68);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
        // Glide loads the screen URL into the QR view. An IllegalArgumentException from the load
        // is only logged, and the QR view stays empty.
        try{
            String ws= ServerConfig2.getScreenUrl();
            Glide.with(context).load(ws).into(qrCodeView);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

        // Capture runs one second after initViews, on the UI thread, so whatever the preview and
        // QR view show by then is what gets saved.
        captureRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (captureRoot == null) return;
                saveScreenshot();
            }
        }, 1000);
    }

    private void saveScreenshot() {
        // No subscribeOn is applied, so this body runs on the subscribing thread, here the UI
        // thread, which is also where View.draw must be called.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                if (emitter.isDisposed()) return;
                if (captureRoot == null) return;

                // RGB_565 stores two bytes per pixel and no alpha. A view with zero width or
                // height makes createBitmap throw, and Observable.create routes that exception to
                // the empty onError.
                Bitmap bitmap = Bitmap.createBitmap(captureRoot.getWidth(),
                        captureRoot.getHeight(), Bitmap.Config.RGB_565);
                if (bitmap == null || bitmap.isRecycled()) return;
                Canvas canvas = new Canvas(bitmap);
                captureRoot.draw(canvas);//关键代码
                // The directory is created if absent, and the file name is the current time in
                // milliseconds plus .png.
                String fileDic = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
                File fileDir = new File(fileDic);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                File file = new File(fileDir.getAbsolutePath(), new Date().getTime() + ".png");

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    // This recycles the local capture bitmap, which shadows the field. The
                    // dialog's preview bitmap is untouched.
                    bitmap.recycle();
                }
                emitter.onNext(file);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {
                File file = (File) object;

                scanFile(file);
            }

            public void scanFile(File file) {
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                scannerIntent.setData(contentUri);
                App.getInstance().sendBroadcast(scannerIntent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void cancel() {
        // The field is nulled after recycling, so a repeated cancel does not touch the bitmap
        // again.
        super.cancel();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_screen_shot;
    }
}

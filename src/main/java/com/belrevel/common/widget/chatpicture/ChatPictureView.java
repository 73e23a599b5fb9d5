/*
 * A LinearLayout that shows local media in a four-column grid, tracks which items are selected and
 * hands album, camera, confirm and preview actions to a PictureActionListener. The constructor
 * reads the PictureSelectionConfig instance and inflates the layout, but no media is shown until
 * start(activity) runs the loader. The grid adapter and the button click listeners are created
 * only in that loader's callback. After that the adapter reports selection changes through
 * onChange, which keeps selectedMedia in step. compressMedia runs Luban compression and then
 * passes the media list to finishSelection.
 */
package com.belrevel.common.widget.chatpicture;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.pictureselector.PicturePreviewActivity;
import com.belrevel.common.pictureselector.adapter.PictureImageGridAdapter;
import com.belrevel.common.pictureselector.compress.Luban;
import com.belrevel.common.pictureselector.compress.OnCompressListener;
import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.config.PictureSelectionConfig;
import com.belrevel.common.pictureselector.decoration.GridSpacingItemDecoration;
import com.belrevel.common.pictureselector.dialog.PictureDialog;
import com.belrevel.common.pictureselector.entity.EventEntity;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.entity.LocalMediaFolder;
import com.belrevel.common.pictureselector.model.LocalMediaLoader;
import com.belrevel.common.pictureselector.observable.ImagesObservable;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.common.pictureselector.tools.AttrsUtils;
import com.belrevel.common.pictureselector.tools.DoubleUtils;
import com.belrevel.common.pictureselector.tools.ScreenUtils;
import com.belrevel.common_base.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatPictureView extends LinearLayout implements View.OnClickListener, PictureImageGridAdapter.OnPhotoSelectChangedListener {
    private PictureActionListener pictureListener;

    private LocalMediaLoader mediaLoader;

    private String unusedPath;
    /**
     * Copied from config when the view is built and not refreshed afterwards.
     */
    private String cameraOutputPath;

    private TextView albumButton;
    private TextView confirmButton;
    private TextView countText;

    /**
     * Holds the first folder's images once loading finishes; clearSelection rebinds this list
     * after it empties the selection.
     */
    private List<LocalMedia> displayImages = new ArrayList<>();
    private List<LocalMediaFolder> folders = new ArrayList<>();
    /**
     * When config.selectionMedias is non-null this is that same list object, so onChange and
     * clearSelection change the config's list in place.
     */
    protected List<LocalMedia> selectedMedia;

    protected PictureSelectionConfig config;
    protected PictureDialog loadingDialog;
    protected PictureDialog pictureDialog;
    private FragmentActivity activity;
    private RecyclerView recyclerView;
    private PictureImageGridAdapter gridAdapter;
    /**
     * Set only at the end of the load callback; once true, start returns early, so a second start
     * call does not reload media.
     */
    private boolean dataLoaded = false;
    private boolean numComplete;
    private Context context;

    public ChatPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        config = PictureSelectionConfig.getInstance();
        initAttrs();
        initViews();
    }

    public ChatPictureView(Context context) {
        this(context, null);
    }

    private void initAttrs() {
        cameraOutputPath = config.outputCameraPath;
        // Writes the theme value into the object returned by getInstance, so the change is visible
        // to every other holder of that config.
        config.checkNumMode = AttrsUtils.getTypeValueBoolean(context, R.attr.picture_style_checkNumMode);

        numComplete = AttrsUtils.getTypeValueBoolean(context, R.attr.picture_style_numComplete);
        selectedMedia = config.selectionMedias;
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_picture, this);
        recyclerView = findViewById(R.id.chat_picture_rv);
        albumButton = findViewById(R.id.chat_picture_album_tv);
        confirmButton = findViewById(R.id.chat_picture_confirm_tv);
        countText = findViewById(R.id.tv_picture_count);

        recyclerView.setHasFixedSize(true);
        // The span count of 4 here has to match the GridLayoutManager's 4, or the spacing
        // decoration and the columns will not line up.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getContext(), 7), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With change animations turned off, rebinding the selection does not cross-fade each
        // changed cell.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Later methods such as showLoading, dismissLoading and previewPicture dereference activity,
     * so they assume start has already run.
     */
    public void start(FragmentActivity activity) {
        if (dataLoaded) {
            return;
        }
        this.activity = activity;
        mediaLoader = new LocalMediaLoader(activity, config.mimeType, config.isGif, config.videoMaxSecond, config.videoMinSecond);
        loadMedia();
    }

    private void loadMedia() {
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Only the first folder is shown and marked checked. Its images replace
                // displayImages only when that folder has at least as many items. On the first
                // load displayImages is the empty initial list, so any first folder wins, even one
                // with 0 images.
                if (folders.size() > 0) {
                    ChatPictureView.this.folders = folders;
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    if (localImg.size() >= displayImages.size()) {
                        displayImages = localImg;
                    }
                }
                // Covers a folder whose getImages returned null, so the adapter always gets a
                // list.
                if (displayImages == null) {
                    displayImages = new ArrayList<>();
                }
                // Before this point gridAdapter is null, so clearSelection and bindImages do
                // nothing until loading completes.
                gridAdapter = new PictureImageGridAdapter(context, config);
                gridAdapter.setOnPhotoSelectChangedListener(ChatPictureView.this);
                gridAdapter.bindSelectImages(selectedMedia);
                gridAdapter.bindImagesData(displayImages);
                recyclerView.setAdapter(gridAdapter);
                // The buttons are wired only after loading, so clicks before then have no effect.
                albumButton.setOnClickListener(ChatPictureView.this);
                confirmButton.setOnClickListener(ChatPictureView.this);
                dataLoaded = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The album button always forwards the selection. The confirm button forwards it only when
        // at least one item is selected; otherwise it shows a toast.
        if (v.getId() == R.id.chat_picture_album_tv) {
            pictureListener.onAlbumClick(selectedMedia);
        } else if (v.getId() == R.id.chat_picture_confirm_tv) {
            if (selectedMedia != null && selectedMedia.size() > 0) {
                pictureListener.onConfirmClick(selectedMedia);
            } else {
                ToastUtil.show(R.string.select_picture);
            }
        }
    }

    @Override
    public void onTakePhoto() {
        if (pictureListener != null) {
            pictureListener.onTakePhotoClick(selectedMedia);
        }
    }

    @Override
    public void onChange(List<LocalMedia> selectImages) {
        selectedMedia.clear();
        selectedMedia.addAll(selectImages);
        if (selectedMedia != null && selectedMedia.size() > 0) {
            confirmButton.setTextColor(getResources().getColor(com.belrevel.common_base.R.color.chat_picture_color_selected));
            countText.setText(selectedMedia.size() + "");
            countText.setVisibility(VISIBLE);
        } else {
            confirmButton.setTextColor(getResources().getColor(com.belrevel.common_base.R.color.chat_picture_color_not_select));
            countText.setVisibility(GONE);
        }
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        List<LocalMedia> images = gridAdapter.getImages();
        previewPicture(images, position);
    }

    /**
     * Acts only when isPictureType returns 1 for the tapped item; any other type does nothing. The
     * full list goes to ImagesObservable, while the selection and position travel in the bundle.
     * The request code is 69 when selectionMode is 1 and 609 otherwise.
     */
    public void previewPicture(List<LocalMedia> images, int position) {
        String pictureType = images.get(position).getPictureType();
        Bundle bundle = new Bundle();
        List<LocalMedia> previewImages = new ArrayList<>();
        if (PictureMimeType.isPictureType(pictureType) == 1) {
            List<LocalMedia> selectImages = gridAdapter.getSelectedImages();
            ImagesObservable.getInstance().saveLocalMedia(images);
            bundle.putSerializable("selectList", (Serializable) selectImages);
            bundle.putInt("position", position);

            int code = 609;
            if (config.selectionMode == 1) {
                code = 69;
            }
            navigate(PicturePreviewActivity.class, bundle, code);
            activity.overridePendingTransition(com.belrevel.common_base.R.anim.a5, 0);
        }
    }

    /**
     * Works on result in place and returns nothing. When camera is on and selectionMode is 2, the
     * current selection is inserted before result's last element. For example, with 3 items the
     * index is 2, so the selection lands between the second and third. With an empty result the
     * index is 0.
     */
    protected void finishSelection(List<LocalMedia> result) {
        dismissLoading();
        if (config.camera && config.selectionMode == 2
                && selectedMedia != null) {
            int index = result.size() > 0 ? result.size() - 1 : 0;
            result.addAll(index, selectedMedia);
        }
    }


    /**
     * Calls that come in a rapid double click are dropped. Starting the activity is left to the
     * listener; with no listener set, nothing happens.
     */
    private void navigate(Class clazz, Bundle extras, int requestCode) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        if (pictureListener != null) {
            pictureListener.onStartActivity(clazz, extras, requestCode);
        }

    }

    /**
     * Any earlier dialog is dismissed first, so at most one loading dialog is referenced. Nothing
     * is shown while the activity is finishing.
     */
    protected void showLoading() {
        if (!activity.isFinishing()) {
            dismissLoading();
            loadingDialog = new PictureDialog(context);
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        // Exceptions thrown while dismissing are printed and swallowed, so finishSelection still
        // goes on after dismissing.
        try {
            if (!activity.isFinishing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * config.synOrAsy picks between two paths: an Rx chain that calls Luban's blocking get, or
     * Luban's own listener-driven launch. Both paths post the same event and end in
     * finishSelection.
     */
    protected void compressMedia(final List<LocalMedia> result) {
        showLoading();
        if (config.synOrAsy) {
            // observeOn(io) moves the blocking compression off the calling thread, and
            // observeOn(mainThread) brings the file list back for the UI work.
            Flowable.just(result)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<LocalMedia>, List<File>>() {
                        @Override
                        public List<File> apply(@NonNull List<LocalMedia> list) throws Exception {
                            List<File> files = Luban.with(context)
                                    .setTargetDir(config.compressSavePath)
                                    .ignoreBy(config.minimumCompressSize)
                                    .loadLocalMedia(list).get();

                            // An empty list instead of null lets handleCompressCallBack compare
                            // sizes safely.
                            if (files == null) {
                                files = new ArrayList<>();
                            }
                            return files;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(@NonNull List<File> list) throws Exception {
                            handleCompressCallBack(result, list);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            // On failure the original, uncompressed media is passed on.
                            RxBus.getDefault().post(new EventEntity(2770));
                            finishSelection(result);
                        }
                    });
        } else {
            // On success this path finishes with the list Luban returns rather than with result.
            Luban.with(activity)
                    .loadLocalMedia(result)
                    .ignoreBy(config.minimumCompressSize)
                    .setTargetDir(config.compressSavePath)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(List<LocalMedia> list) {
                            RxBus.getDefault().post(new EventEntity(2770));
                            finishSelection(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            RxBus.getDefault().post(new EventEntity(2770));
                            finishSelection(result);
                        }
                    }).launch();
        }
    }

    private void handleCompressCallBack(List<LocalMedia> result, List<File> files) {
        // Files are matched to media by index, so paths are applied only when the counts match. On
        // a mismatch the media stays untouched but the event and finishSelection still happen.
        if (files.size() == result.size()) {
            for (int i = 0, j = result.size(); i < j; i++) {
                LocalMedia media = result.get(i);
                File file = files.get(i);
                String path = file.getPath();
                boolean http = PictureMimeType.isHttp(path);
                // remote paths are not treated as compressed files
                boolean httpAndHas = !TextUtils.isEmpty(path) && http;
                // A non-empty path that isHttp accepts marks the item not compressed with an empty
                // compress path; a local path marks it compressed and stores that path.
                media.setCompressed(!httpAndHas);
                media.setCompressPath(httpAndHas ? "" : path);
            }
        }
        RxBus.getDefault().post(new EventEntity(2770));
        finishSelection(result);
    }

    /**
     * Empties the shared selection straight away, then rebinds the selection and displayImages
     * through the Android main-thread scheduler. The rebind is skipped if no adapter exists yet.
     */
    public void clearSelection() {
        selectedMedia.clear();
        Observable.just(selectedMedia)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List<LocalMedia> selected = (List<LocalMedia>) o;
                        if (gridAdapter == null) {
                            return;
                        }
                        gridAdapter.bindSelectImages(selected);
                        gridAdapter.bindImagesData(displayImages);
                    }
                });
    }

    /**
     * Emits data first and selected second, the reverse of the parameter order. handleList depends
     * on that order, because the first emission is bound as image data and the later one as the
     * selection.
     */
    public void bindImages(List<LocalMedia> selected, List<LocalMedia> data) {
        Observable.just(data, selected)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // the first emission binds the image data, later ones the selection
                    int step = 1;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Resetting step on both subscribe and complete means each subscription
                        // starts by treating its first list as data.
                        step = 1;
                    }

                    @Override
                    public void onNext(Object o) {
                        handleList((List<LocalMedia>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; no rebinding takes place.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        step = 1;
                    }


                    public void handleList(List<LocalMedia> list) {
                        // Without an adapter both emissions are dropped, and step stays at 1.
                        if (gridAdapter == null) {
                            return;
                        }
                        if (step == 1) {
                            step++;
                            gridAdapter.bindImagesData(list);
                        } else {
                            gridAdapter.bindSelectImages(list);
                        }
                    }
                });
    }

    /**
     * Implemented by the host. onStartActivity receives the target class, the bundle and the
     * request code, so the host can start the activity and receive its result.
     */
    public interface PictureActionListener {

        void onStartActivity(Class clazz, Bundle extras, int requestCode);

        void onAlbumClick(List<LocalMedia> media);

        void onTakePhotoClick(List<LocalMedia> media);

        void onConfirmClick(List<LocalMedia> media);
    }

    /**
     * onClick calls this listener without a null check, so it needs to be set before loading
     * completes and the buttons become clickable.
     */
    public void setOnPictureListener(PictureActionListener pictureListener) {
        this.pictureListener = pictureListener;
    }
}

/*
 * Loads local media for a picture-selection view after a storage-read permission check.
 * loadLocalMusic asks RxPermissions for READ_EXTERNAL_STORAGE; a grant starts LocalMediaLoader and
 * a denial shows a toast. The first loaded folder replaces the localMedias field only when it
 * holds at least as many items, and the current list is then sent to showPictures.
 */
package com.belrevel.surelive.mvp.presenter;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.entity.LocalMediaFolder;
import com.belrevel.common.pictureselector.model.LocalMediaLoader;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.PictureSelectContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.LocalMusicModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicPresenter extends BasePresenter<PictureSelectContract.PictureSelectModel, PictureSelectContract.PictureSelectView> {


    /**
     * Last list shown. It is kept across calls, so a later, shorter load does not replace it.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    private RxPermissions permissions;
    public LocalMusicPresenter(PictureSelectContract.PictureSelectView view) {
        super(new LocalMusicModel(), view);
    }

    public void loadLocalMusic(final FragmentActivity activity) {
        // Creates a new RxPermissions bound to the given activity on each call; the request
        // subscription joins the presenter's disposables in onSubscribe.
        permissions = new RxPermissions(activity);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean value) {
                        handlePermission(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handlePermission(Boolean granted){
                        if (!granted) {
                            ToastUtil.showToast(R.string.picture_camera);
                            return;
                        }
                        // The loader arguments are passed as they stand: the activity, 3, false, 0
                        // and 0.
                        LocalMediaLoader mediaLoader = new LocalMediaLoader(
                                activity, 3, false, 0, 0);
                        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {

                            @Override
                            public void loadComplete(List<LocalMediaFolder> folders){

                                // Only the first folder is used and marked checked. With no
                                // folders, the previous list is shown again, which is empty on the
                                // first call.
                                if (folders.size() > 0) {
                                    LocalMediaFolder folder = folders.get(0);
                                    folder.setChecked(true);
                                    List<LocalMedia> localMedia = folder.getImages();
                                    // For example, with 10 items held, loading 8 keeps the 10 and
                                    // loading 12 replaces them. Equal counts also replace, which
                                    // picks up changed items.
                                    if (localMedia.size() >= localMedias.size()) {
                                        localMedias = localMedia;
                                    }
                                }
                                // Ensures showPictures always receives a list, never null.
                                if (localMedias == null) {
                                    localMedias= new ArrayList<>();
                                }
                                Logger.debug("images.size--" + localMedias.size());
                                mView.showPictures(localMedias);


                            }
                        });
                    }
                });

    }
}

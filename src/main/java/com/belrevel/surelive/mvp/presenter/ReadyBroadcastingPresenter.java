/*
 * Prepares the screen for opening a voice room, then creates and enters that room. reloadAll
 * starts two independent loads: the room detail zipped with all backgrounds (followed by hall cute
 * numbers and a random name if needed), and a public config that decides whether room types are
 * filtered. Each loader stores its result in a field and calls buildItems, which waits until
 * roomTypes, roomInfo and cuteNumbers are all set, builds the room type and hall items once, and
 * shows them. Creating a room runs the name through the sensitive word check, creates the room,
 * uploads the picked image under the new room number and enters the room. Picking that image goes
 * through requestStoragePermission, openGallery2 and then onPictureResult.
 */
package com.belrevel.surelive.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.surelive.BackgroundRef;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResultCallback;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomNameHolder;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.ReadyBroadcastingModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.ui.sensitive.SensitiveWordFilter;
import com.belrevel.surelive.Md5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ReadyBroadcastingPresenter extends BasePresenter<RoomUtils.Model, RoomUtils.View> {

    public ReadyBroadcastingPresenter(RoomUtils.View view) {
        super(new ReadyBroadcastingModel(), view);
    }

    /**
     * Null until loadRoomData succeeds; buildItems and loadCuteNumbers depend on it being set.
     */
    private JsonResultModel<RoomProto.RoomDetail> roomInfo;
    private List<VoiceRoomBackground> allBackgrounds;
    /**
     * Backgrounds listed for the user's own room, in the order of the room detail's bgs list.
     */
    private List<VoiceRoomBackground> roomBackgrounds;
    private List<RoomType> roomTypes; // 房间类型
    private Map<String, CuteNumberEntity> cuteNumbers; // 靓号
    /**
     * The same holder instance is handed to every room type item, so a name set later, whether
     * random or from the detail, is seen through those items.
     */
    private final RoomNameHolder roomNameHolder = new RoomNameHolder(); // 房间名称占位

    /**
     * Built at most once per presenter; later buildItems calls only show it again.
     */
    private List<RoomUtils.Item> items;    // room type & halls 列表

    public List<VoiceRoomBackground> getAllBackgrounds() {
        return allBackgrounds;
    }

    /**
     * Returns null before the room detail has loaded, or after reloadAll has cleared it.
     */
    public RoomProto.RoomDetail getRoomInfo() {
        return roomInfo == null ? null : roomInfo.getData();
    }

    public String getRoomName() {
        return roomNameHolder.name;
    }

    /**
     * 加载随机房间名
     *
     * @param item 为空,创建房间名称；否则，创建分厅名称
     */
    private void loadRandomRoomName(final RoomUtils.Item item) {
        // With item null the name goes to the shared holder for the room; otherwise it goes to
        // that hall item. A null or empty list leaves names unchanged and skips refreshRoomName.
        model.loadRoomNames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomName>>() {
                    @Override
                    public void onSuccess(List<RoomName> roomNames) {
                        Logger.e("-------------------------queryRoomNameRandom");
                        String name;
                        if (roomNames != null && roomNames.size() > 0) {
                            // A new Random per call picks one entry uniformly; e.g. 4 names give
                            // an index from 0 to 3.
                            RoomName roomName = roomNames.get(new Random().nextInt(roomNames.size()));
                            if (roomName != null) {
                                name = StringUtils.normalize(roomName.getRoomName());
                                if (item == null) {
                                    roomNameHolder.name = name;
                                } else {
                                    item.setRoomName(name);
                                }
                            }
                            if (view != null) {
                                view.refreshRoomName();
                            }
                        }

                    }
                });
    }

    /**
     * 下载房间GIF
     */
    public void loadBackgroundImage(String url) {
        // Downloads the image at url, decodes it as a frame sequence and hands the resulting
        // animated drawable to the view.
        model.downloadBackground(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<InputStream>() {
                    @Override
                    public void onSuccess(InputStream inputStream) {
                        FrameSequence fs;
                        try {
                            // The stream is closed in finally, so it is released even when
                            // decoding throws; errors from close are ignored.
                            fs = FrameSequence.decodeStream(inputStream);
                        } finally {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        WebpSequenceDrawable d = new WebpSequenceDrawable(fs);
                        d.setLoopCount(-1);
                        d.setLoopBehavior(1);
                        view.showBackground(d);
                    }
                });
    }

    /**
     * Clears the five cached inputs so buildItems waits for fresh data, then restarts both load
     * chains. items is kept, so a list that was already built is reused rather than rebuilt.
     */
    public void reloadAll() {
        roomBackgrounds = null;
        allBackgrounds = null;
        roomInfo = null;
        roomTypes = null;
        cuteNumbers = null;
        loadRoomData();
        loadPublicConfig();
    }

    /**
     * Keeps the order of bgsList, not of backgrounds: ids [b2, b1] against backgrounds [b1, b2,
     * b3] give [b2, b1]. Unknown ids are skipped, a repeated id adds the background again, and a
     * null argument gives an empty list.
     */
    private List<VoiceRoomBackground> filterBackgrounds(List<VoiceRoomBackground> backgrounds, List<String> bgsList) {
        List<VoiceRoomBackground> roomBackground = new ArrayList<>();
        if (backgrounds == null || bgsList == null) {
            return roomBackground;
        }

        for (int i = 0; i < bgsList.size(); i++) {
            String id = bgsList.get(i);
            for (int j = 0; j < backgrounds.size(); j++) {
                VoiceRoomBackground background = backgrounds.get(j);
                // Each background must have a non-null id, since equals is called on it.
                if (background.getBackgroundid().equals(id)) {
                    roomBackground.add(background);
                }
            }
        }
        return roomBackground;
    }

    /**
     * Prefers the last entry of the room's own list, then the first of all backgrounds, else null:
     * own [x, y] gives y, and an empty own list with all [a, b] gives a.
     */
    private VoiceRoomBackground pickDefaultBackground(List<VoiceRoomBackground> backgrounds, List<VoiceRoomBackground> all) {
        if (backgrounds == null || backgrounds.size() == 0) {
            if (all == null || all.size() == 0) {
                return null;
            }
            return all.get(0);
        }
        return backgrounds.get(backgrounds.size() - 1);
    }

    /**
     * zip waits for both the room detail and all backgrounds and fails if either fails; its
     * combiner stores the detail, all backgrounds and the room's filtered backgrounds before
     * onSuccess reads them.
     */
    private void loadRoomData() {
        // 1. 获取用户房间信息(背景图)+房间背景图
        Observable.zip(model.loadRoomInfo(), model.loadAllBackgrounds(), new BiFunction<JsonResultModel<RoomProto.RoomDetail>, List<VoiceRoomBackground>, Boolean>() {
            @Override
            public Boolean apply(JsonResultModel<RoomProto.RoomDetail> roomDetailJsonResultModel, List<VoiceRoomBackground> backgrounds) throws Exception {
                List<VoiceRoomBackground> roomBackgrounds;
                // A missing response or detail gives an empty room background list instead of
                // failing the zip.
                if (roomDetailJsonResultModel == null || roomDetailJsonResultModel.getData() == null) {
                    roomBackgrounds = new ArrayList<>();
                } else {
                    roomBackgrounds = filterBackgrounds(backgrounds, roomDetailJsonResultModel.getData().getBgsList());
                }
                ReadyBroadcastingPresenter.this.roomBackgrounds = roomBackgrounds;
                allBackgrounds = backgrounds;
                roomInfo = roomDetailJsonResultModel;
                return true;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Called first because it reads roomInfo, which the zip combiner has
                        // already set.
                        loadCuteNumbers();

                        // roomInfo is non-null here, but its data may be null, in which case a
                        // random room name is loaded.
                        RoomProto.RoomDetail data = roomInfo.getData();
                        if (data == null || StringUtils.isEmpty(data.getRoomName())) {
                            loadRandomRoomName(null);
                        } else {
                            // An existing room name is normalized and kept; a random name is only
                            // used when it is empty.
                            roomNameHolder.name = StringUtils.normalize(data.getRoomName());
                        }

                        // May return early while room types or cute numbers are still loading;
                        // whichever loader finishes last builds the list.
                        buildItems();
                        if (view != null) {
                            view.showRoomInfo(data);
                        }
                    }

                    // On failure roomInfo stays null, so buildItems keeps returning early along
                    // this path. A random room name is still loaded, and the backgrounds request
                    // that follows ignores both of its outcomes.
                    @Override
                    public void handleError(int resultCode, String msg) {
                        if (model != null) {
                            loadRandomRoomName(null);
                            model.loadAllBackgrounds()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResponseSubscriber<List<VoiceRoomBackground>>() {
                                        @Override
                                        public void handleError(int resultCode, String msg) {

                                        }

                                        @Override
                                        public void onSuccess(List<VoiceRoomBackground> backgrounds) {

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 加载分厅靓号
     */
    private void loadCuteNumbers() {
        // With no halls there is nothing to look up, so an empty map is stored right away to
        // unblock buildItems.
        if (roomInfo == null || roomInfo.getData() == null || roomInfo.getData().getHallsList() == null ||
                roomInfo.getData().getHallsList().isEmpty()) {
            cuteNumbers = new HashMap<>();
            buildItems();
            return;
        }
        List<String> ids = new ArrayList<>();
        for (RoomProto.Hall hall : roomInfo.getData().getHallsList()) {
            // Ids are formatted the same way buildItems formats them, so the map lookups there
            // find these entries.
            ids.add(RoomUtils.formatRoomId(hall.getRoomId()));
        }
        model.loadCuteNumbers(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Map<String, CuteNumberEntity>>() {
                    @Override
                    public void onSuccess(Map<String, CuteNumberEntity> stringCuteNumberEntityMap) {
                        cuteNumbers = stringCuteNumberEntityMap;
                        buildItems();
                    }

                    @Override
                    public void handleError(int resultCode, String msg) {
                        // A failed lookup also stores an empty map, so the list is still built,
                        // with plain hall ids.
                        cuteNumbers = new HashMap<>();
                        buildItems();
                    }
                });
    }

    /**
     * 加载公共配置，并据此加载房间类型
     */
    private void loadPublicConfig() {
        // A null config or empty value counts as "0". With "0", room types load unfiltered. Any
        // other value asks the model whether the current user has record permission and filters by
        // the answer, treating a failed check as allowed. If the config request itself errors,
        // types are filtered.
        ConfigRepository.getPublicConfig(34)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<PublicConfig>() {
                    @Override
                    public void onSuccess(PublicConfig publicConfig) {
                        String config;
                        if (publicConfig == null) {
                            config = "";
                        } else {
                            config = publicConfig.getValue();
                        }
                        if (StringUtils.isEmpty(config)) {
                            config = "0";
                        }
                        if (config.equals("0")) {
                            loadRoomTypes(true);
                        } else {
                            model.checkRecordPermission(UserSession.getUserId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResponseSubscriber<Boolean>() {
                                        @Override
                                        public void handleError(int resultCode, String msg) {
                                            loadRoomTypes(true);
                                        }

                                        @Override
                                        public void onSuccess(Boolean value) {
                                            loadRoomTypes(value);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadRoomTypes(false);
                    }
                });
    }

    /**
     * 加载房间类型
     */
    private void loadRoomTypes(final boolean hasPermission) {
        // 2. 房间类型
        model.loadRoomTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RoomType>>() {
                    @Override
                    public void onSuccess(List<RoomType> roomTypes) {
                        // Copies the list so the model's list is not changed. Without permission
                        // only the first type with id 3 is removed; e.g. ids [1, 3, 5] become [1,
                        // 5].
                        List<RoomType> temp = new ArrayList<>(roomTypes);
                        if (!hasPermission) {
                            for (int i = 0; i < temp.size(); i++) {
                                if (temp.get(i).getId() == 3) {
                                    temp.remove(temp.get(i));
                                    break;
                                }
                            }
                        }
                        ReadyBroadcastingPresenter.this.roomTypes = temp;
                        buildItems();
                    }
                });
    }

    /**
     * Called from every loader in any order. It returns until room types, room detail and cute
     * numbers are all present, so the list is built once, by whichever result arrives last.
     */
    private void buildItems() {
        if (roomTypes == null) {
            return;
        }
        if (roomInfo == null) {
            return;
        }
        if (cuteNumbers == null) {
            return;
        }


        if (items == null) {
            //数据准备完毕
            items = new ArrayList<>();
            // One default background reference is shared by all room type items, taken from the
            // room's backgrounds or else the first of all backgrounds.
            BackgroundRef<VoiceRoomBackground> defaultBackground = new BackgroundRef<>(pickDefaultBackground(roomBackgrounds, allBackgrounds));
            // 2.1 房间类型
            for (RoomType type : roomTypes) {
                items.add(new ReadyBroadcastingModel.RoomTypeItem(type, roomNameHolder, roomBackgrounds, defaultBackground));
            }

            //2.2 当前分厅
            if (roomInfo.getData() != null && roomInfo.getData().getHallsList() != null) {
                for (RoomProto.Hall hall : roomInfo.getData().getHallsList()) {
                    // A hall keeps its formatted room id unless a cute number exists for it, in
                    // which case the cute number's id is shown instead.
                    String id = RoomUtils.formatRoomId(hall.getRoomId());
                    CuteNumberEntity cuteNumberEntity = cuteNumbers.get(id);
                    if (cuteNumberEntity != null) {
                        id = cuteNumberEntity.getId();
                    }

                    // Each hall gets its own backgrounds from its bgs list and its own default
                    // from pickDefaultBackground.
                    List<VoiceRoomBackground> hallBackgrounds = filterBackgrounds(allBackgrounds, hall.getBgsList());

                    ReadyBroadcastingModel.HallItem hallItem = new ReadyBroadcastingModel.HallItem(hall, id, hallBackgrounds,
                            pickDefaultBackground(hallBackgrounds, allBackgrounds));
                    items.add(hallItem);
                    // Unnamed halls get a random name later; refreshRoomName tells the view once
                    // the name is set on the item.
                    if (TextUtils.isEmpty(hall.getRoomName())) {
                        loadRandomRoomName(hallItem);
                    }
                }
            }
        }

        // Once the list exists, the view is updated on every call, including repeat calls after it
        // was built.
        if (view != null) {
            view.showItems(items);
        }

    }

    //// 创建房间相关
    public void createRoomFlow(final Activity activity, final int type, final String roomName, final String desc, final String bgRoomImageId) {
        // If the name contains sensitive words, the view gets the check result instead of a room
        // being created.
        toObservable(roomName)
                .flatMap(new Function<String, ObservableSource<Set<String>>>() {
                    @Override
                    public ObservableSource<Set<String>> apply(String s) throws Exception {
                        // The emitted string is not used; the filter reads roomName directly.
                        return SensitiveWordFilter.getSensitiveWord(roomName, 2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Set<String>>() {
                    @Override
                    public void onSuccess(Set<String> sensitives) {
                        if (sensitives.size() != 0) {
                            model.checkSensitiveWords(sensitives)
                                    .subscribe(new ResultObserver<SparseArray<Map<String, String>>>() {
                                        @Override
                                        public void onResult(SparseArray<Map<String, String>> sparseMapArray) {
                                            if (view == null) return;
                                            // The result's first key is its code; code 1 reports
                                            // true to the view and any other code reports false,
                                            // together with the replacement map for that code.
                                            int code = sparseMapArray.keyAt(0);
                                            Map<String, String> replaceMap = sparseMapArray.get(code);
                                            if (code == 1) {
                                                view.showSensitiveResult(type, roomName, true, replaceMap);
                                            } else {
                                                view.showSensitiveResult(type, roomName, false, replaceMap);
                                            }
                                        }
                                    });
                        } else {
                            // Only a name with no sensitive words reaches createRoom, after
                            // passing through toSafeName.
                            createRoom(activity, type, StringUtils.toSafeName(roomName), desc, bgRoomImageId);
                        }
                    }
                });

    }

    /**
     * Set true once a picture is picked and again when the upload reports full progress; its
     * current value is sent with the create request.
     */
    private boolean uploaded = false;

    private void createRoom(final Activity activity, int type, String roomName, String desc, String bgRoomImageId) {
        model.createRoom(type, roomName, desc, uploaded, bgRoomImageId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Logger.e("-------Thread--->" + Thread.currentThread());
                        // showLoading and addDisposable run when the request is subscribed, before
                        // it completes.
                        view.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CenterCmdResultProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CenterCmdResultProto> roomJsonResultModel) {
                        // The returned string is used both as the room number for the image upload
                        // and as the room id to enter.
                        String data = roomJsonResultModel.getData().getData();
                        // The upload is started without waiting for it; entering the room does not
                        // depend on it, and the upload does nothing when no image was picked.
                        uploadRoomImage(data);
                        enterRoom(activity, data);
                    }
                });

    }

    private void enterRoom(final Activity activity, String roomId) {
        // Fetches the new room's details and enters the room from the given activity once they
        // arrive.
        model.fetchRoom(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> stringJsonResultModel) {
                        Logger.e(stringJsonResultModel.getData().getCreateId());
                        RoomEnterHelper.enterRoom(activity, stringJsonResultModel.getData(), true, 0);
                    }
                });
    }


    /**
     * 请求存储权限
     */
    public void requestStoragePermission(final Activity activity) {
        // Asks for write access to external storage; a refusal shows a toast and a grant opens the
        // gallery. Errors are ignored.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtil.showToast(R.string.picture_camera);
                        } else {
                            openGallery2(activity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 打开相册
     */
    private void openGallery2(Activity activity) {
        // Allows a single image, GIFs included, with camera and preview but no crop. The previous
        // selection is preselected, and the result comes back with request code 188.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewImage(true)
                .isGif(true)
                .selectionMedia(selectedMedia)
                .isCamera(true)
                .enableCrop(false)
                .forResult(188);
    }

    //图片地址
    private String imagePath;
    /**
     * Holds the latest picked media; it is replaced as a whole on each new pick.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * An empty result leaves the previous picture, path and flag unchanged; otherwise the first
     * item's path becomes imagePath and the view shows that file.
     */
    public void onPictureResult(@Nullable Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            selectedMedia.clear();
            selectedMedia.addAll(selectList);
            imagePath = selectedMedia.get(0).getPath();
            uploaded = true;
            if (view != null) {
                File file = new File(imagePath);
                view.showImage(file);
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadRoomImage(final String roomNo) {

        // Without a picked picture there is nothing to upload.
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }

        String domain = "room";
        String objectName = roomNo;
        String fileId = objectName;
        String logoType = "room";
        String userId = UserSession.getUserId();
        // The signed string is the three fields in fixed order; e.g. room 1001 and user 42 give
        // fileId=1001&logoType=room&userId=42. The app key is then appended and the whole string
        // is hashed with MD5.
        String temp = "fileId=" + fileId + "&logoType=" + logoType + "&userId=" + userId;

        String appKey = ServerConfig.getAppKey();

        // 参数串拼接密钥后生成签名
        String encryptString = temp + appKey;
        String encryptStr = Md5Util.md5(encryptString);
        UploadEntity uploadEntity = new UploadEntity(domain, objectName, encryptStr, imagePath);
        UploadApi uploadApi = new UploadApi();
        uploadApi.uploadAll(Collections.singletonList(uploadEntity), new ResultCallback() {
            @Override
            public void onProgress(Integer integer, long count) {
                // The boxed progress value is unboxed and compared with the total; equal values
                // mean the upload has reached its end.
                if (integer == count) {
                    uploaded = true;
                }
            }

            @Override
            public void onSuccess(JsonResultModel<String> data) {
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}

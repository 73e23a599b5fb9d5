/*
 * Shows a paged feed of moments in a RecyclerView and plays their voice clips through one shared
 * MediaPlayer with a playing bar. lazyLoad asks the presenter for moments, and the results come
 * back through the FeedView callbacks onInitialMoments, onMomentList, onLoadFailed, onVoiceQueue
 * and onMomentChanges. A like updates the entity in place, calls the presenter and goes out as a
 * local broadcast, so instances built with another dynamicType can mirror it. A voice tap runs
 * playEntity, which downloads the clip and then calls startPlayback and bindVoiceBar; when a clip
 * completes, playNext walks playQueue. queueIndex, playingMomentId, entityIndex, clickedPosition
 * and firstPage are shared across these paths.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.CommentProtos;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.DynamicContract;
import com.belrevel.surelive.MomentProto2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.CommentItemState;
import com.belrevel.surelive.NameHolder;
import com.belrevel.surelive.MusicPlayerManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.ConfettiManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.IntStateHolder;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.app.imagereview.imagewatcher.ImageWatcher;
import com.belrevel.surelive.app.imagereview.imagewatcher.ImageWatcherHelper;
import com.belrevel.surelive.app.imagereview.imagewatcher.MessagePicturesLayout;
import com.belrevel.surelive.GlideImageLoader;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.app.widget.KeyboardLayout;
import com.belrevel.surelive.AudioDownloader;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.model.entity.moment.MomentChangeDataEntity;
import com.belrevel.surelive.mvp.model.entity.moment.MomentEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.DynamicPresenter;
import com.belrevel.surelive.mvp.ui.activity.DynamicDetailActivity;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.PublishDynamicActivity;
import com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.DynamicSquareItemAdapter;
import com.belrevel.surelive.mvp.ui.adapter.TopicDynamicAdapter;
import com.belrevel.surelive.mvp.ui.view.DynamicTopicView;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FeedView so that presenter results land in the callbacks below. The picture
 * interfaces drive the full-screen image viewer and its long press, and OnRefreshListener handles
 * pull-to-refresh.
 */
public class DynamicNewestFragment extends LazyBaseFragment implements DynamicContract.FeedView, ImageWatcher.ImageWatchCallback,
        MessagePicturesLayout.PictureClickListener, OnRefreshListener {
    /**
     * Read only by onCommentSuccess, and its text must parse as an integer there. Nothing in this
     * class assigns it, so it stays null unless a caller sets it.
     */
    public TextView commentCountView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.iv_voice_user_icon)
    ImageView ivVoiceUserIcon;
    @BindView(R.id.tv_voice_name)
    TextView tvVoiceName;
    @BindView(R.id.tv_voice_total_progress)
    TextView tvVoiceTotalProgress;
    @BindView(R.id.voice_progress_bar)
    ProgressBar voiceProgressBar;
    @BindView(R.id.iv_voice_like)
    ImageView ivVoiceLike;
    @BindView(R.id.iv_voice_next)
    ImageView ivVoiceNext;
    @BindView(R.id.tv_voice_current_progress)
    TextView tvVoiceCurrentProgress;
    @BindView(R.id.ll_voice_playing_bar)
    RelativeLayout llVoicePlayingBar;
    @BindView(R.id.iv_delete_voice_bar)
    ImageView ivDeleteVoiceBar;
    @BindView(R.id.iv_voice_play_control)
    ImageView ivVoicePlayControl;
    /**
     * Comes from the "bundle_dynamic_type" argument and defaults to 1. The value 2 enables the
     * voice bar and the voice queue, the value 1 enables the refresh on resume, and the topic type
     * switches to TopicDynamicAdapter.
     */
    private int dynamicType;
    private int clickedPosition;
    private ImageWatcherHelper imageWatcherHelper;
    private DynamicSquareItemAdapter adapter;
    /**
     * Dismissed first by handleBackPressed, and told by keyboardListener when the keyboard hides.
     */
    private ChatInputDialog inputPopupView;
    /**
     * The reply target fields are used by onCommentSuccess only when replyType is 2.
     */
    private String replyUserId;
    private String replyNickName;
    private int replyType;
    private DynamicTopicView topicView;
    /**
     * Created lazily by the first startPlayback and reused after that through reset. onDestroy
     * releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Null until the first playEntity, and set to "" when the bar is closed so that no list item
     * matches it. playEntity compares against it only while the player is playing, which means it
     * has been set by then.
     */
    private String playingMomentId;
    /**
     * Measured in seconds. updateVoiceProgress subtracts the player position divided by 1000 from
     * it, so it cannot be in milliseconds.
     */
    private int voiceDuration;
    /**
     * Holds the current countdown subscription. It is disposed before a new countdown starts, so
     * two countdowns never write the label at the same time.
     */
    private Disposable progressDisposable;
    /**
     * The fragment arguments, passed unchanged to every loadMoments call.
     */
    private Bundle args;

    /**
     * Both action names are registered on actionReceiver. They are also sent from this class, so
     * every instance hears the others.
     */
    private final String likeAction = "like_moment";
    private final String playVoiceAction = "play_voice";

    /**
     * Index in playQueue of the clip now playing. Both onVoiceClick and onVoiceQueue reset it to
     * 0.
     */
    private int queueIndex;

    /**
     * The voice queue filled by onVoiceQueue. Entries for deleted moments are removed by
     * removeMomentFromPlayback.
     */
    private ArrayList<SquareMomentEntity> playQueue = new ArrayList<>();
    private SquareMomentEntity playingEntity;
    /**
     * The feed index of the playing moment. The next button uses it as the start point when it
     * fetches the queue again, and closing the bar resets it to 0.
     */
    private int entityIndex;

    /**
     * The caller's bundle is used as the arguments themselves, so the type key is written into it.
     * A null bundle is replaced by a new, empty one.
     */
    public static DynamicNewestFragment newInstance(FeedType type, Bundle bundle) {
        DynamicNewestFragment fragment = new DynamicNewestFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("bundle_dynamic_type", type.type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * recyclerView is bound only once the view exists, so a call made before that is ignored.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Only state -3 is acted on: it tells the comment input dialog, if one exists, that the
     * keyboard has hidden. Every other state falls through the switch.
     */
    private KeyboardLayout.KeyboardListener keyboardListener = new KeyboardLayout.KeyboardListener() {
        @Override
        public void onKeyboardStateChanged(int state) {
            switch (state) {
                case -3:
                    if (inputPopupView != null) {
                        inputPopupView.onKeyboardHidden();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_newest;
    }

    @Override
    protected void initView(View view) {
        // Must be set before requestAudioFocus or onStop runs, because both use it without a null
        // check.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // EventBus delivers CommentItemState, NameHolder and String events to the @Subscribe
        // methods in this class.
        RxBus.getDefault().register(this);
        EventBus.getDefault().register(this);
        imageWatcherHelper = ImageWatcherHelper.with(getActivity(), new GlideImageLoader());
        imageWatcherHelper.setOnPictureLongPressListener(this);
        // The argument bundle is kept in args and sent with each page request.
        dynamicType = getArguments().getInt("bundle_dynamic_type", 1);
        args = getArguments();

        // The topic type gets a TopicDynamicAdapter with no header. Every other type gets a
        // DynamicTopicView header, which each onRefresh refreshes as well.
        if (dynamicType == FeedType.topic.type) {
            adapter = new TopicDynamicAdapter(getActivity());
        } else {
            adapter = new DynamicSquareItemAdapter(getActivity());
            topicView = new DynamicTopicView(getHostContext());
            adapter.addHeaderView(topicView);
        }

        initLoadingLayout();

        recyclerView.setLayoutManager(new CustomManager(getHostContext()));
        recyclerView.setAdapter(adapter);

        adapter.setPictureClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        adapter.openLoadAnimation();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // clickedPosition is stored before the range check. onCommentSuccess and
                // onMomentChanges later use it as an index into the data.
                clickedPosition = position;
                List<SquareMomentEntity> data = DynamicNewestFragment.this.adapter.getData();
                // Out-of-range positions, such as -1 or data.size(), open nothing.
                if (position < 0 || position > data.size() - 1) {
                    return;
                }
                SquareMomentEntity mEntity = data.get(position);
                String momentId = mEntity.getMomentVO().getId();
                openMomentDetail(momentId, position);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Makes onMomentList append instead of replacing the list.
                firstPage = false;
                // The last loaded item is the paging cursor: its id, and its index plus one, are
                // sent to the presenter. For example, a last item with index 19 requests from
                // index 20.
                SquareMomentEntity squareMomentEntity = DynamicNewestFragment.this.adapter.getData().get(DynamicNewestFragment.this.adapter.getData().size() - 1);
                ((DynamicPresenter) presenter).loadMoments(squareMomentEntity.getMomentVO().getId(), dynamicType, squareMomentEntity.getIndex() + 1, args);
            }
        }, recyclerView);

        adapter.setItemActionListener(new DynamicSquareItemAdapter.ItemActionListener() {
            @Override
            public void onLikeClick(ImageView v, SquareMomentEntity entity, ImageView likeView) {
                MomentChangeDataEntity changeData = entity.getChanges();
                MomentEntity momentEntity = entity.getMomentVO();
                // Keeps the voice bar's like icon in step with the list when the liked moment is
                // the one playing.
                if (momentEntity.getId().equals(DynamicNewestFragment.this.playingMomentId)) {
                    ivVoiceLike.setSelected(likeView.isSelected());
                }
                // The icon's selected state decides the action. When selected, the count is raised
                // by one before the request goes out; otherwise it is lowered by one and the like
                // is cancelled.
                if (likeView.isSelected()) { //已点赞
                    //点赞
                    changeData.setLike(true);
                    momentEntity.setLikes(momentEntity.getLikes() + 1);
                    ((DynamicPresenter) presenter).likeMoment(momentEntity.getId());
                    //点赞动画
                    ConfettiManager animator = new ConfettiManager(getHostContext(), 100, AppConstants3.LIKE_ICON_RES_IDS, 800);
                    animator.setScaleRange(0.3f, 1.1f);
                    animator.setSpeedAndAngleRange(0.1f, 0.5f, 180, 360);
                    animator.setAcceleration(0.0001f, 90);
                    animator.setRotationRange(0, 360);
                    animator.setFadeOut(200, new AccelerateInterpolator());
                    animator.oneShot(likeView, 10, new DecelerateInterpolator());
                    // Sends the new count, not a delta, so other instances set the same value
                    // rather than adding to it.
                    sendLikeBroadcast(momentEntity.getId(), true, momentEntity.getLikes());

                    // Tracking failures are caught here, so they cannot undo the like that was
                    // already sent. Content types 2 or 3 report "2" and others report "1"; a
                    // non-empty topic reports "1" and an empty one reports "2".
                    try { //埋点上报
                        Map<String, String> trackingMaps = new HashMap<>();
                        if (momentEntity.getContType() == 2 || momentEntity.getContType() == 3) {
                            trackingMaps.put("key1", "2");
                        } else {
                            trackingMaps.put("key1", "1");
                        }
                        if (StringUtils.isNotEmpty(momentEntity.getTopic())) {
                            trackingMaps.put("key2", "1");
                        } else {
                            trackingMaps.put("key2", "2");
                        }
                        Analytics.onEvent("0004", "0004-0003", trackingMaps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else { //取消点赞
                    changeData.setLike(false);
                    momentEntity.setLikes(momentEntity.getLikes() - 1);
                    ((DynamicPresenter) presenter).cancelLike(momentEntity.getId());
                    sendLikeBroadcast(momentEntity.getId(), false, momentEntity.getLikes());
                }
            }

            @Override
            public void onAvatarClick(String userId) {
                UserInfoActivity.start(getActivity(), userId, 1);
            }

            @Override
            public void onRoomClick(MomentChangeDataEntity extra) {
                // A null extra is ignored.
                if (extra == null) {
                    return;
                }
                // The host activity enters the room. Hosts of any other class do nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).enterRoom(extra.getRoomId(), "", 4);
                }
                if (getActivity() instanceof TopicDetailsActivity) {
                    ((TopicDetailsActivity) getActivity()).enterRoom(extra.getRoomId(), "", 7, -1);
                }
            }

            @Override
            public void onVoiceClick(SquareMomentEntity entity, ImageView voiceView, int position) {
                Analytics.onEvent("0004", "0004-0005", null);
                // Focus is requested before anything plays, and stopPlayback gives it back through
                // abandonAudioFocus.
                requestAudioFocus();
                // The shared music player is paused so that two sources never play at once.
                MusicPlayerManager.getInstance().pause();
                // Instances with a different dynamicType receive this broadcast and stop their own
                // playback.
                sendPlayVoiceBroadcast();
                // The queue index is reset here. For type 2, onVoiceQueue sets it to 0 again once
                // the new queue arrives.
                queueIndex = 0;
                // Only type 2 fetches a queue, starting from the tapped moment. playEntity below
                // runs before that queue returns.
                if (dynamicType == 2) {
                    ((DynamicPresenter) presenter).loadVoiceQueue(entity.getMomentVO().getId(), entity.getIndex());
                }
                playEntity(entity);
            }
        });

        initPlayerControls();
    }

    /**
     * The topic type shows a plain empty view. Other types add an action that posts a "go_square"
     * MessageEvent for another component to handle.
     */
    private void initLoadingLayout() {
        if (dynamicType == FeedType.topic.type) {
            loadingFrameLayout.setEmptyView(R.drawable.default_attention, "暂无话题");
        } else {
            loadingFrameLayout.setEmptyView(R.drawable.default_attention, "主动关注说不定就有故事了呢？",
                    "前往在线的人", new LoadingFrameLayout.OnEmptyActionListener() {
                        @Override
                        public void onAction() {
                            MessageEvent event = new MessageEvent("go_square");
                            EventBus.getDefault().post(event);
                        }
                    });
        }
    }

    private void initPlayerControls() {

        // Ticks every 100 ms on the main thread and moves the progress bar to the player position
        // in milliseconds, matching the max that bindVoiceBar sets from getDuration. The tick
        // value is mapped through but unused, and the presenter holds the disposable.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) throws Exception {
                        if (presenter != null) {
                            (((DynamicPresenter) presenter)).addDisposable(disposable);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return toProgress(aLong);
                    }

                    public Integer toProgress(Long btMs) throws Exception {
                        // The bar moves only while playing, so a paused clip keeps its bar where
                        // it stopped.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            voiceProgressBar.setProgress(mediaPlayer.getCurrentPosition());
                        }
                        return btMs.intValue();
                    }
                })
                .subscribe();


        // Hides the bar with an animation and stops a clip that is playing. It then clears
        // playingMomentId so that no list item shows as playing.
        ivDeleteVoiceBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_out));
                llVoicePlayingBar.setVisibility(View.GONE);
                // A paused clip is left paused, not stopped.
                if (mediaPlayer != null) { //关闭正在播放的语音
                    if (mediaPlayer.isPlaying()) {
                        stopPlayback();
                    }
                }
                adapter.notifyDataSetChanged();
                playingMomentId = "";
                entityIndex = 0;
            }
        });

        ivVoicePlayControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts this instance's type as a String. stopVoicePlaying in the other instances
                // pauses their clips, while this instance ignores its own post because the types
                // match.
                EventBus.getDefault().post("" + DynamicNewestFragment.this.dynamicType);
                // Toggles between pause and resume. A resume restarts the countdown from
                // voiceDuration, and updateVoiceProgress takes off the time already played.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_play);
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        adapter.setVoicePlaying(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_stop);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // Recomputes the remaining seconds from the player's current position.
                        updateVoiceProgress(voiceDuration);
                        adapter.setVoicePlaying(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        ivVoiceNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("" + DynamicNewestFragment.this.dynamicType);
                playNext();
                // playNext has already moved playingMomentId and entityIndex to the new moment.
                // The queue is fetched again starting from that moment, and onVoiceQueue
                // then resets queueIndex to 0 against the new list.
                if (dynamicType == 2) {
                    ((DynamicPresenter) presenter).loadVoiceQueue(playingMomentId, entityIndex);
                }
            }
        });
    }

    /**
     * Tapping the moment that is already playing stops it. Any other moment replaces the current
     * clip: its state is recorded, its audio is downloaded, and playback starts in startPlayback.
     */
    private void playEntity(SquareMomentEntity entity) {
        MomentEntity squareMomentVO = entity.getMomentVO();
        // The bar appears only for type 2 and only when it is hidden, so the show animation never
        // plays twice.
        if (llVoicePlayingBar.getVisibility() != View.VISIBLE) {
            if (dynamicType == 2) {
                llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_in));
                llVoicePlayingBar.setVisibility(View.VISIBLE);
            }
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Matches only while the player is playing. A paused clip of the same moment is
                // therefore restarted from the beginning, not stopped.
                if (playingMomentId.equals(squareMomentVO.getId())) {
                    stopPlayback();
                    ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_play);
                    return;
                }
            }
        }
        // The state is recorded before the download, so the next button and
        // removeMomentFromPlayback already see this moment.
        ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_stop);
        playingEntity = entity;
        playingMomentId = squareMomentVO.getId();
        entityIndex = entity.getIndex();
        // The voice file is fetched from the voice host.
        String dybVideoSrc = ServerConfig2.getVoiceUrl() + squareMomentVO.getVoice();
        // The downloader's result is handed to startPlayback on the main thread, where the
        // MediaPlayer and the views are used.
        new AudioDownloader().downloadAudio(dybVideoSrc).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<String>() {
            @Override
            public void onResult(String s) {
                startPlayback(s, entity);
            }
        });
    }

    private void startPlayback(String url, SquareMomentEntity entity) {

        // An empty result shows the failure toast and skips to the next clip in the queue.
        if (StringUtils.isNotEmpty(url)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // The reused player has to be returned to its idle state before a new data source is
            // set.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(url);
                // prepare is synchronous, so getDuration is valid when bindVoiceBar reads it
                // below. On an IOException the clip is not started, and the adapter and bar stay
                // as they were.
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            IntStateHolder voiceStateEvent = new IntStateHolder();
                            voiceStateEvent.setValue(0);
                            EventBus.getDefault().post(voiceStateEvent);
                            // Ends playback after the last queue entry. For example, with 3
                            // entries and queueIndex 2, 2 >= 2 hides the bar. An empty queue gives
                            // 0 >= -1, so types without a queue stop after one clip.
                            if (queueIndex >= playQueue.size() - 1) { //最后一条播放完
                                llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_out));
                                llVoicePlayingBar.setVisibility(View.GONE);
                                stopPlayback();
                            } else {
                                playNext();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Has to run after prepare, because the bar's progress max is taken from the
                // player's duration.
                bindVoiceBar(entity);
                mediaPlayer.start();
                adapter.setVoicePlaying(true);
                adapter.setPlayingMomentId(entity.getMomentVO().getId());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("播放失败");
            // For type 2 this moves one step along the queue; other types only post the state
            // event.
            playNext();
        }
    }

    private void bindVoiceBar(SquareMomentEntity entity) {
        // Only type 2 shows the bar, so other types skip all view binding.
        if (dynamicType != 2) {
            return;
        }
        UserBaseVo user = entity.getUserBaseVo();
        MomentEntity momentEntity = entity.getMomentVO();
        adapter.notifyDataSetChanged();
        String thirdIcon = ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl());
        GlideManager.loaderCircle(getActivity(), ivVoiceUserIcon, thirdIcon, R.mipmap.icon_vulgar_tycoon);
        tvVoiceName.setText(StringUtils.formatNickName(user.getNickName()));
        // The progress bar's max is in player milliseconds. The total label below uses the
        // moment's own duration in seconds.
        voiceProgressBar.setMax(mediaPlayer.getDuration());
        tvVoiceTotalProgress.setText(AppUtils.formatDuration(momentEntity.getVoiceDuration()));
        ivVoiceLike.setSelected(entity.getChanges().isLike());
        // The listener is replaced each time a clip is bound. It captures this momentEntity, so a
        // tap likes or unlikes the clip that is playing.
        ivVoiceLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivVoiceLike.isSelected()) {
                    ivVoiceLike.setSelected(false);
                    ((DynamicPresenter) presenter).cancelLike(momentEntity.getId());
                } else {
                    ivVoiceLike.setSelected(true);
                    ((DynamicPresenter) presenter).likeMoment(momentEntity.getId());
                    try {
                        Map<String, String> trackingMaps = new HashMap<>();
                        if (momentEntity.getContType() == 2 || momentEntity.getContType() == 3) {
                            trackingMaps.put("key1", "2");
                        } else {
                            trackingMaps.put("key1", "1");
                        }
                        if (StringUtils.isNotEmpty(momentEntity.getTopic())) {
                            trackingMaps.put("key2", "1");
                        } else {
                            trackingMaps.put("key2", "2");
                        }
                        Analytics.onEvent("0004", "0004-0003", trackingMaps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Syncs every list entry of this moment with the bar's new state, changing each
                // matching count by one.
                updateLikeState(true, momentEntity.getId(), ivVoiceLike.isSelected());
                ivVoiceLike.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_like));
            }
        });
        updateVoiceProgress(momentEntity.getVoiceDuration());
    }

    //更新语音进度
    private void updateVoiceProgress(int voiceDuration) {
        // The remaining seconds are the full duration minus the played seconds, using integer
        // division. For example, 30 s with the position at 12500 ms gives 30 − 12 = 18 for the
        // countdown. Each emitted value is subtracted from the full duration to form the
        // current-time label.
        this.voiceDuration = voiceDuration;
        // Disposes the previous countdown so that it stops writing to the label.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        int init = voiceDuration;
        if (mediaPlayer != null) {
            init = voiceDuration - (mediaPlayer.getCurrentPosition() / 1000);
        }
        CountdownTimer.countdown(init).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDisposable = d;
                ((DynamicPresenter) presenter).addDisposable(progressDisposable);
            }

            @Override
            public void onNext(Integer integer) {
                updateProgress(integer);
            }

            public void updateProgress(Integer integer) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // The label changes only while the clip plays, so it stays frozen during a
                    // pause.
                    tvVoiceCurrentProgress.setText(AppUtils.formatDuration(DynamicNewestFragment.this.voiceDuration - integer));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * With updateAll, every list entry whose id matches gets the new like flag and a count changed
     * by one, and the adapter is notified for each match. Otherwise only the bar icon changes, and
     * only when the moment is the one playing.
     */
    private void updateLikeState(boolean updateAll, String momentId, boolean isSelected) {
        if (updateAll) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                SquareMomentEntity changeEntity = adapter.getData().get(i);
                MomentEntity momentEntity = changeEntity.getMomentVO();
                if (momentEntity.getId().equals(momentId)) {
                    MomentChangeDataEntity changeData = changeEntity.getChanges();
                    changeData.setLike(isSelected);
                    changeEntity.setChanges(changeData);
                    momentEntity.setLikes(isSelected ? momentEntity.getLikes() + 1 : momentEntity.getLikes() - 1);
                    changeEntity.setMomentVO(momentEntity);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (momentId.equals(playingMomentId)) {
                ivVoiceLike.setSelected(isSelected);
                ivVoiceLike.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_like));
            }
        }
    }

    /**
     * IntStateHolder(0) is posted for every type, but only type 2 advances. An index already past
     * the end hides the bar and stops.
     */
    private void playNext() {
        // The state event is posted for every type before the type check.
        IntStateHolder voiceStateEvent = new IntStateHolder();
        voiceStateEvent.setValue(0);
        EventBus.getDefault().post(voiceStateEvent);
        if (dynamicType != 2) {
            return;
        }
        // For example, with 3 entries: queueIndex 1 plays entry 2, queueIndex 2 returns at the
        // next check, and queueIndex 3 reaches this branch and stops. An empty queue gives 0 > -1,
        // so it stops as well.
        if (queueIndex > playQueue.size() - 1) {
            llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_out));
            llVoicePlayingBar.setVisibility(View.GONE);
            stopPlayback();
            return;
        }

        // At the last entry nothing is stopped or started, so the current clip keeps its state.
        if ((queueIndex + 1) > playQueue.size() - 1) {
            return;
        }
        // The index advances only once the next entry is known to exist.
        SquareMomentEntity entity = playQueue.get(queueIndex + 1);
        queueIndex += 1;
        playEntity(entity);
    }

    private void stopPlayback() {
        // Only a playing clip is stopped; a paused one stays paused. The adapter flag is cleared
        // and focus is given up in both cases.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                if (dynamicType == 2) {
                    ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_play);
                }
            }
        }

        // adapter can be null when a broadcast arrives before initView has built it.
        if (adapter != null) {
            adapter.setVoicePlaying(false);
            adapter.notifyDataSetChanged();
        }

        // Releases focus only if this instance holds it.
        abandonAudioFocus();
    }

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Called from lazyLoad. Both actions share actionReceiver, and onDestroy unregisters it.
     */
    private void registerLikeReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(likeAction);
        intentFilter.addAction(playVoiceAction);
        localBroadcastManager.registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * The like count travels under the key "comment_count", which actionReceiver reads back.
     */
    private void sendLikeBroadcast(String momentId, boolean isLike, int likeCount) {
        Intent intent = new Intent(likeAction);
        intent.putExtra("type", dynamicType);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("fabulous", isLike);
        // Carries the total after the change, not the increment.
        intent.putExtra("comment_count", likeCount);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Carries only the sender's type; receivers with another type stop their playback.
     */
    private void sendPlayVoiceBroadcast() {
        Intent intent = new Intent(playVoiceAction);
        intent.putExtra("type", dynamicType);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * hasAudioFocus tracks whether this instance holds focus. requestAudioFocus and
     * abandonAudioFocus both check it.
     */
    private AudioManager audioManager;
    private boolean hasAudioFocus;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Passes the playing moment so the detail screen can show its state. "is_plying" is added only
     * when a player exists.
     */
    private void openMomentDetail(String momentId, int position) {
        Intent intent = new Intent(getHostContext(), DynamicDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("type", dynamicType);
        intent.putExtra("position", position);
        intent.putExtra("current_play_moment_id", playingMomentId);
        if (mediaPlayer != null) {
            intent.putExtra("is_plying", mediaPlayer.isPlaying());
        }
        startActivity(intent);
    }

    /**
     * The topic type refreshes at once. Other types load top moments first, and onInitialMoments
     * triggers the refresh.
     */
    @Override
    protected void lazyLoad() {
        if (dynamicType == FeedType.topic.type) {
            onRefresh(null);
        } else {
            ((DynamicPresenter) presenter).loadInitialMoments(dynamicType);
        }
        // Registers the like and voice receiver once the first load starts.
        registerLikeReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only type 1 reacts to the App.needRefresh flag, which is cleared once it has been
        // handled.
        if (dynamicType == 1) {
            if (App.needRefresh) {
                try {
                    // Blocks the calling thread for 500 ms before the refresh starts.
                    Thread.sleep(500L);
                    onRefresh(refreshLayout);
                } catch (InterruptedException e) {
                    Log.e("e", e.toString());
                }
                App.needRefresh = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(CommentItemState event) {
        if (event == null) {
            return;
        }
        if (StringUtils.isNotEmpty(event.getUserName())) { //被删除了
            adapter.removeMoment(event.getUserName());
            removeMomentFromPlayback(event.getUserName());
        } else {
            adapter.updateMoment(event);
        }
    }

    /**
     * If the removed moment is playing, type 2 moves on to the next queue entry and other types
     * stop. queueIndex is not changed when entries are taken out of the queue.
     */
    private void removeMomentFromPlayback(String momentId) {
        if (dynamicType == 2) {
            if (momentId.equals(playingMomentId)) {
                playNext();
            }
        } else {
            if (momentId.equals(playingMomentId)) {
                stopPlayback();
            }
        }
        // i-- re-checks the slot that the removal shifted into, so consecutive duplicates are all
        // removed.
        for (int i = 0; i < playQueue.size(); i++) {
            if (momentId.equals(playQueue.get(i).getMomentVO().getId())) {
                playQueue.remove(i);
                i--;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(NameHolder event) {
        if (event == null) {
            return;
        }
        String removedId = event.getValue();
        for (int i = 0; i < adapter.getData().size(); i++) {
            MomentEntity momentEntity = adapter.getData().get(i).getMomentVO();
            if (momentEntity.getId().equals(removedId)) {
                adapter.getData().remove(i);
                i--;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopVoicePlaying(String eventType) {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                return;
            }
        }
        if (eventType.equals(dynamicType + "")) {
            return;
        }
        // With no player yet, only the icon is reset; nothing is paused.
        if (dynamicType == 2) {
            ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_play);
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            adapter.setVoicePlaying(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters everything registered in initView and lazyLoad, and releases the player.
        RxBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(actionReceiver);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns true when the back press was consumed. An open comment dialog is closed first, then
     * the image viewer, and otherwise the caller handles the press.
     */
    public boolean handleBackPressed() {
        if (inputPopupView != null && inputPopupView.isShowing()) {
            inputPopupView.dismiss();
            return true;
        }
        if (imageWatcherShown) {
            imageWatcherHelper.dismiss();
            imageWatcherShown = false;
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * initPresenter calls this method, so a subclass can override it to supply another presenter.
     */
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this);
    }

    private boolean imageWatcherShown = false;

    @Override
    public void onThumbPictureClick(ImageView thumbnailView, SparseArray<ImageView> thumbnailViews, List<Uri> urlList) {
        imageWatcherShown = true;
        imageWatcherHelper.show(thumbnailView, thumbnailViews, urlList);
    }

    /**
     * Set to true by onRefresh and to false by load-more. It decides whether results replace or
     * extend the list, and which empty or error state is shown.
     */
    private boolean firstPage = true;

    @Override
    public void onCommentSuccess(CommentProto.CommentMixtureItem response) {
        // The counter text must be a plain integer. It is raised by one and copied into the
        // clicked item's comment count; without a counter the item's own count is raised by one.
        if (commentCountView != null) {
            commentCountView.setText(
                    (Integer.parseInt(commentCountView.getText().toString()) + 1) + "");
        }
        AppUtils.hideKeyboard(getActivity());
        List<SquareMomentEntity> squareMomentVOList = adapter.getData();
        // Indexes with clickedPosition, so the last tapped row receives the new count.
        MomentEntity momentVO = squareMomentVOList.get(clickedPosition).getMomentVO();
        momentVO.setComments(commentCountView != null
                ? Integer.parseInt(commentCountView.getText().toString()) : momentVO.getComments() + 1);
        CommentProtos.ResultMessage.Builder builder = CommentProtos.ResultMessage.newBuilder();
        MatchingProto.UserBaseInfo.Builder userInfo = MatchingProto.UserBaseInfo.newBuilder();
        userInfo.setUserId(UserSession.getUserId())
                .setNickName(AppSettings.getNickName() + "")
                .setVipLv(momentVO.getComments());
        CommentProtos.CommentVO.Builder commentVO = CommentProtos.CommentVO.newBuilder();
        commentVO.setUserId(UserSession.getUserId());
        commentVO.setWord(response.getCommentVO().getWord());
        commentVO.setId(response.getCommentVO().getId());
        // Only reply type 2 attaches the user being replied to.
        if (replyType == 2) {
            MatchingProto.UserBaseInfo.Builder beReplyUserInfo = MatchingProto.UserBaseInfo.newBuilder();
            beReplyUserInfo.setUserId(replyUserId)
                    .setNickName(replyNickName);
            builder.setBeReplyUserInfo(beReplyUserInfo);
        }
        builder.setUserInfo(userInfo);
        builder.setCommentVO(commentVO);
    }

    @Override
    public void onMomentChanges(MomentProto2.SquareMomentListResponse response) {
        // An index left beyond a list that has since shrunk is ignored.
        if (clickedPosition > adapter.getData().size() - 1) {
            return;
        }
        List<MomentProto2.MomentChange> squareMomentVOList = response.getSquareMomentVOList();

        // Only a non-empty change list refreshes the row, and only that single row.
        if (squareMomentVOList == null || squareMomentVOList.size() < 1) {

        } else {
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onInitialMoments(List<SquareMomentEntity> entities) {
        if (entities == null || entities.size() == 0) {

        } else {
            adapter.addMoments(entities);
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.setState(5);

        }
        // Runs even for an empty result, so a normal page load always follows.
        onRefresh(null);
    }

    @Override
    public void onVoiceQueue(List<SquareMomentEntity> list) {
        // An empty queue leaves the old queue and its index unchanged.
        if (list == null || list.size() == 0) {
        } else {
            // Replaces the contents but keeps the same list object.
            playQueue.clear();
            playQueue.addAll(list);
            queueIndex = 0;
        }
    }

    @Override
    public void onMomentList(List<SquareMomentEntity> entities) {
        // Both the pull and the paging indicators are finished before any early return, so neither
        // keeps spinning.
        refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
        // An empty first page shows state 4 and hides the list. An empty later page ends paging
        // through loadMoreEnd(true).
        if (entities == null || entities.size() == 0) {
            if (firstPage) {
                loadingFrameLayout.setState(4);
                recyclerView.setVisibility(View.GONE);
            } else {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        // Only the first page clears the old items, including those from onInitialMoments, before
        // the new ones are added.
        if (firstPage) {
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.setState(5);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addMoments(entities);
    }

    @Override
    public void onLoadFailed() {
        // Only the pull indicator is finished. A paging failure ends load-more instead.
        refreshLayout.finishRefresh();
        if (firstPage) {
            // The error state is shown only when nothing is displayed, so items already loaded
            // stay on screen after a failed refresh.
            if (adapter == null || adapter.getData().size() == 0) {
                loadingFrameLayout.setState(3);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) { //下拉刷新数据
        // layout may be null, as it is when lazyLoad or onInitialMoments call this method; it is
        // not used.
        if (playQueue == null) {
            playQueue = new ArrayList<>();
        }
        // An empty cursor and index 0 request the first page, and firstPage tells onMomentList to
        // replace the list.
        firstPage = true;
        // Turns paging back on after a previous loadMoreEnd turned it off.
        adapter.setEnableLoadMore(true);
        ((DynamicPresenter) presenter).loadMoments("", dynamicType, 0, args);
        // Only non-topic types have the header view.
        if (topicView != null) {
            topicView.refresh();
        }
    }

    public void reloadData() {
        // presenter is null until initialization, so an early call does nothing.
        if (presenter == null) {
            return;
        }
        onRefresh(refreshLayout);
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // getAction is assumed to be non-null; both registered actions always set one.
            if (action.equals(likeAction)) {
                int type = intent.getIntExtra("type", 0);
                final String momentId = intent.getStringExtra("moment_id");
                final boolean isLike = intent.getBooleanExtra("fabulous", false);
                final int likeCount = intent.getIntExtra("comment_count", 0);
                // An instance ignores broadcasts carrying its own type, which includes its own
                // likes. A broadcast without a type reads as 0.
                if (dynamicType != type) { //不同Fragment需要同步操作
                    // Observable.just on the io scheduler, observed on main, moves the list update
                    // onto the main thread after the current work finishes.
                    Observable.just("").subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<String>() {
                                @Override
                                public void onResult(String s) {
                                    List<SquareMomentEntity> changeList = adapter.getData();
                                    for (int i = 0; i < changeList.size(); i++) {
                                        SquareMomentEntity changeEntity = changeList.get(i);
                                        MomentEntity momentEntity = changeEntity.getMomentVO();
                                        MomentChangeDataEntity changeData = changeEntity.getChanges();
                                        if (momentEntity.getId().equals(momentId)) {
                                            changeData.setLike(isLike);
                                            // Sets the absolute count from the sender rather than
                                            // adding one, so repeated broadcasts give the same
                                            // result.
                                            momentEntity.setLikes(likeCount);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                }
            } else if (action.equals(playVoiceAction)) {
                int type = intent.getIntExtra("type", 0);
                // Another instance has started a clip, so this one stops its own.
                if (dynamicType != type) { //不同Fragment需要同步操作
                    stopPlayback();
                }
            }
        }
    };

    @Override
    public void onPictureLongPress(ImageView thumbnailView, Uri uri, int position) {
        // A long press in the viewer saves that picture.
        AppUtils.savePicture(uri, getHostContext());
    }


    /**
     * Each case records the new focus state and logs it. The flag is set first, so the
     * requestAudioFocus or abandonAudioFocus call that follows returns at its own guard.
     */
    AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focus) {
            switch (focus) {
                // The gain cases mark focus as held, and the loss cases below mark it as lost. The
                // default case only logs.
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    hasAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    hasAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    hasAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS");
                    hasAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN");
                    hasAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    hasAudioFocus = true;
                    requestAudioFocus();
                    break;
                default:
                    Log.i(logTag, "AudioFocusChange focus = " + focus);
            }
        }
    };

    /**
     * Asks for transient focus on the music stream only when the flag says focus is not held. A
     * refusal leaves the flag false and logs the result.
     */
    private void requestAudioFocus() {
        Log.v(logTag, "requestAudioFocus mAudioFocus = " + hasAudioFocus);
        // The guard stops repeated taps from making repeated requests.
        if (!hasAudioFocus) {
            int result = audioManager.requestAudioFocus(listener
                    , AudioManager.STREAM_MUSIC  , AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // Only AUDIOFOCUS_REQUEST_GRANTED sets the flag; any other result is logged.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }else {
                Log.e(logTag, "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    private void abandonAudioFocus() {
        Log.v(logTag, "abandonAudioFocus mAudioFocus = " + hasAudioFocus);
        // Without this guard, abandoning would call the system even when no request was granted.
        if (hasAudioFocus) {
            audioManager.abandonAudioFocus(listener);
            hasAudioFocus = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Gives up focus and clears the flag whatever its state. Playback itself is not paused
        // here.
        audioManager.abandonAudioFocus(listener);
        hasAudioFocus = false;
    }

    private String logTag = "hahaha";

    @OnClick(R.id.ibtn_release)
    void onDynamic() {
        // The release button opens the publish screen.
        startActivity(new Intent(getHostContext(), PublishDynamicActivity.class));
    }
}

/*
 * Shows a feed of moments for one feed type taken from the fragment arguments, with paging, likes,
 * sharing, picture viewing and, for type 2, a voice playing bar that plays voice moments one after
 * another. DynamicPresenter does the loading and answers through onInitialMoments, onMomentList,
 * onVoiceQueue and onLoadFailed; isRefreshing tells the last two whether a result belongs to a
 * first-page refresh or to a load-more request. A voice tap goes through playVoice, which
 * downloads the audio, then startVoicePlayback, bindVoicePlayingBar and startCountdown, and the
 * player's completion callback walks voiceQueue through playNext using currentPlayIndex. Like
 * changes are written into the item entity, sent to the presenter and announced by local broadcast
 * so fragments of another feed type can update the same moment. onLazyLoad relies on the adapter
 * built in initView and registers the broadcast receiver that onDestroy unregisters.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.rxbus2.RxBus;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.imagereview.imagewatcher.ImageWatcher;
import com.belrevel.surelive.app.imagereview.imagewatcher.ImageWatcherHelper;
import com.belrevel.surelive.app.imagereview.imagewatcher.MessagePicturesLayout;
import com.belrevel.surelive.app.view.ShareView;
import com.belrevel.surelive.app.widget.KeyboardLayout;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.ConfettiManager;
import com.belrevel.surelive.VoicePlayer;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.FeedType;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.NameHolder;
import com.belrevel.surelive.CommentItemState;
import com.belrevel.surelive.IntStateHolder;
import com.belrevel.surelive.GlideImageLoader;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ChatInputDialog;
import com.belrevel.surelive.SquareMomentContract;
import com.belrevel.surelive.DynamicContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.AudioDownloader;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.model.entity.moment.MomentChangeDataEntity;
import com.belrevel.surelive.mvp.model.entity.moment.MomentEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.DynamicPresenter;
import com.belrevel.surelive.mvp.ui.activity.DynamicDetailActivity;
import com.belrevel.surelive.mvp.ui.activity.FullVideoActivity;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.PublishDynamicActivity;
import com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.DynamicSquareItemAdapter;
import com.belrevel.surelive.mvp.ui.adapter.TopicDynamicAdapter;
import com.belrevel.surelive.mvp.ui.view.DynamicTopicView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表页面
 */
public class DynamicFragment extends LazyBaseFragment implements ImageWatcher.ImageWatchCallback,
        MessagePicturesLayout.PictureClickListener, DynamicContract.FeedView {
    
    /**
     * State container around the list: onLoadFailed passes 3 to showState, an empty refresh passes
     * 4, and any loaded list passes 5.
     */
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Voice bar; it is only expanded, bound and collapsed when dynamicType is 2.
     */
    @BindView(R.id.ll_voice_playing_bar)
    RelativeLayout llVoicePlayingBar;
    @BindView(R.id.iv_voice_play_control)
    ImageView ivVoicePlayControl;
    @BindView(R.id.iv_voice_user_icon)
    ImageView ivVoiceUserIcon;
    @BindView(R.id.tv_voice_name)
    TextView tvVoiceName;
    @BindView(R.id.iv_voice_next)
    ImageView ivVoiceNext;
    @BindView(R.id.voice_progress_bar)
    ProgressBar voiceProgressBar;
    @BindView(R.id.iv_voice_like)
    ImageView ivVoiceLike;
    @BindView(R.id.tv_voice_current_progress)
    TextView tvVoiceCurrentProgress; // 当前时间
    @BindView(R.id.tv_voice_total_progress)
    TextView tvVoiceTotalProgress; // 总时间
    @BindView(R.id.iv_delete_voice_bar)
    ImageView ivDeleteVoiceBar;
    /**
     * Public and assigned from outside this class; onCommentSuccess reads its text as an int and
     * writes back one more.
     */
    public TextView commentCountView;
    
    /**
     * Input dialog; handleBackPressed dismisses it first when it is showing, and the keyboard
     * listener tells it when the keyboard hides.
     */
    private ChatInputDialog playerController;
    private DynamicSquareItemAdapter adapter;
    /**
     * Topic header; it stays null for the topic feed, so loadFirstPage only refreshes it for the
     * other feed types.
     */
    private DynamicTopicView topicView;
    
    private ImageWatcherHelper imageWatcherHelper;
    /**
     * Feed type read from the arguments with a default of 1; FeedType.topic.type picks the topic
     * adapter, 1 enables the refresh in onResume, and 2 enables the voice bar and voice queue.
     */
    private int dynamicType;
    private Bundle args; // 供请求服务器动态列表数据必需传递的参数
    
    /**
     * Only the value 2 matters: onCommentSuccess then attaches the replied-to user built from
     * replyUserId and replyNickName.
     */
    private int commentType; // 评论类型
    private String replyNickName; // 被回复人名称
    private String replyUserId; // 被回复人ID
    
    /**
     * Kept so the countdown's onNext can turn an emitted value into elapsed time.
     */
    private int totalDuration; // 总时间
    /**
     * Id of the moment last passed to playVoice; it stays null until the first play, and
     * openDynamicDetail, updateLikeState and removeFromVoiceQueue all compare against it.
     */
    private String playingMomentId;
    private SquareMomentEntity playingEntity;
    
    /**
     * Both action strings are registered by registerLikeReceiver; the like action is also the one
     * sent by sendLikeBroadcast.
     */
    private final String likeMomentAction = "like_moment";
    private final String playVoiceAction = "play_voice";
    private final VoicePlayer voicePlayer = new VoicePlayer();
    /**
     * Play order for the voice bar, replaced as a whole by onVoiceQueue and trimmed by
     * removeFromVoiceQueue.
     */
    private ArrayList<SquareMomentEntity> voiceQueue = new ArrayList<>();
    private int currentPlayIndex; // 从0开始，依次递加
    private int playingIndex; // 当前播放动态的 index
    
    /**
     * Ticker behind the elapsed-time label; startCountdown disposes the previous one before
     * starting another.
     */
    private Disposable countdownDisposable;
    /**
     * Set when the image viewer opens so handleBackPressed can close it.
     */
    private boolean imageWatcherShowing = false;
    /**
     * Starts true; loadFirstPage sets it and a load-more request clears it, and onMomentList and
     * onLoadFailed branch on it.
     */
    private boolean isRefreshing = true;
    private int clickedPosition; // 记录点击item position 用于回复 点赞
    /**
     * Taken in initView and used to release audio focus.
     */
    private AudioManager audioManager;
    private String logTag = "hahaha";
    
    /**
     * Stays null until registerLikeReceiver runs, which is why onDestroy checks it before
     * unregistering.
     */
    private LocalBroadcastManager localBroadcastManager;
    
    /**
     * The given bundle, or a new one when null, receives the feed type under bundle_dynamic_type
     * and becomes the arguments, so the caller's bundle is changed in place; initView later reads
     * the type back from it.
     */
    public static DynamicFragment newInstance(FeedType feedType, Bundle bundle) {
        DynamicFragment fragment = new DynamicFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("bundle_dynamic_type", feedType.type);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * The list view is null until the view is bound, so the call does nothing before then.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
    
    
    @Override
    public void initView(View rootView) {
        // Sets up the image viewer, reads the arguments, picks the adapter and wires its
        // listeners; everything after the adapter choice uses that adapter, so the order must
        // stay.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        RxBus.getDefault().register(this);
        imageWatcherHelper = ImageWatcherHelper.with(getActivity(), new GlideImageLoader());
        imageWatcherHelper.setOnPictureLongPressListener(this);
        dynamicType = getArguments().getInt("bundle_dynamic_type", 1);
        // The whole argument bundle, feed type key included, is forwarded with every loadMoments
        // call.
        args = getArguments();
        
        // The topic feed gets no header view; every other feed shows the topic header above the
        // moments.
        if (dynamicType == FeedType.topic.type) {
            adapter = new TopicDynamicAdapter(getActivity());
        } else {
            adapter = new DynamicSquareItemAdapter(getActivity());
            topicView = new DynamicTopicView(getHostContext());
            adapter.addHeaderView(topicView);
        }
        
        // Configures the empty view for this feed type before the list is attached.
        showEmptyState();
        recyclerView.setLayoutManager(new CustomManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        adapter.setPictureClickListener(this);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the range check, so an out-of-range click still
                // changes the row that onCommentSuccess and onMomentChanges use; with 3 items,
                // positions 0 to 2 open the detail and 3 returns.
                clickedPosition = position;
                List<SquareMomentEntity> data = DynamicFragment.this.adapter.getData();
                if (position < 0 || position > data.size() - 1) {
                    return;
                }
                String momentId = data.get(position).getMomentVO().getId();
                openDynamicDetail(momentId, position);
            }
        });
        
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the request as paging so onMomentList appends instead of clearing.
                isRefreshing = false;
                // The last loaded item acts as the cursor: its moment id is sent with its index
                // plus one, so a last index of 19 asks for index 20.
                SquareMomentEntity entity = adapter.getData().get(adapter.getData().size() - 1);
                ((DynamicPresenter) presenter).loadMoments(entity.getMomentVO().getId(),
                        dynamicType, entity.getIndex() + 1, args);
            }
        }, recyclerView);
        
        adapter.setItemActionListener(new DynamicSquareItemAdapter.ItemActionListener() {
            @Override
            public void onLikeClick(ImageView iv, SquareMomentEntity entity, ImageView ivHeart) {
                // The heart's selected state is taken as the new like state; the entity's flag and
                // like count are changed locally before the presenter call, so the row shows the
                // change at once.
                MomentChangeDataEntity moment_change = entity.getChanges();
                MomentEntity momentVO = entity.getMomentVO();
                // Keeps the voice bar's like button in step when the liked moment is the one
                // playing.
                if (momentVO.getId().equals(playingMomentId)) {
                    // 同步语音栏的点赞状态
                    ivVoiceLike.setSelected(ivHeart.isSelected());
                }
                
                if (ivHeart.isSelected()) {
                    moment_change.setLike(true);
                    // Like path: count plus one, presenter call, confetti burst from the heart,
                    // then a broadcast carrying the new count to fragments of other feed types.
                    momentVO.setLikes(momentVO.getLikes() + 1);
                    ((DynamicPresenter) presenter)
                            .likeMoment(momentVO.getId());
                    ConfettiManager confettiManager = new ConfettiManager(getHostContext(), 100,
                            AppConstants3.LIKE_ICON_RES_IDS, 800L);
                    confettiManager.setScaleRange(0.3f, 1.1f);
                    confettiManager.setSpeedAndAngleRange(0.1f, 0.5f, 180, 360);
                    confettiManager.setAcceleration(0.0001f, 90);
                    confettiManager.setRotationSpeedRange(0.0f, 360.0f);
                    confettiManager.setFadeOut(200L, new AccelerateInterpolator());
                    confettiManager.oneShot(ivHeart, 10, new DecelerateInterpolator());
                    sendLikeBroadcast(momentVO.getId(), true, momentVO.getLikes());
                    
                    // Maps content type to the reported type: 1 and 4 give "1", 2 and 3 give "2",
                    // 5 gives "3", others leave it empty; topic is "1" when the moment has a topic
                    // and "2" otherwise. Any exception is caught so reporting cannot undo the
                    // like.
                    try {
                        String type = "";
                        switch (momentVO.getContType()) {
                            case 1:
                                type = "1";
                                break;
                            case 2:
                                type = "2";
                                break;
                            case 3:
                                type = "2";
                                break;
                            case 4:
                                type = "1";
                                break;
                            case 5:
                                type = "3";
                                break;
                            default:
                        }
                        
                        String topic = "2";
                        if (!TextUtils.isEmpty(momentVO.getTopic())) {
                            topic = "1";
                        }
                        
                        EventReporter.reportEvent0004_0003(type, topic, "2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                } else {
                    // Unlike path: count minus one, cancel on the presenter, broadcast the new
                    // count; no event is reported.
                    moment_change.setLike(false);
                    momentVO.setLikes(momentVO.getLikes() - 1);
                    ((DynamicPresenter) presenter)
                            .cancelLike(momentVO.getId());
                    sendLikeBroadcast(momentVO.getId(), false, momentVO.getLikes());
                }
            }
            
            @Override
            public void onAvatarClick(String uid) {
                UserInfoActivity.start2(getActivity(), uid, 1);
            }
            
            @Override
            public void onRoomClick(MomentChangeDataEntity item) {
                // Room entry needs the change data's room id; the call goes to whichever of the
                // two host activities this fragment sits in, and other hosts do nothing.
                if (item == null) {
                    return;
                }
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).enterRoom(item.getRoomId(),
                            "", 7);
                }
                
                if (getActivity() instanceof TopicDetailsActivity) {
                    ((TopicDetailsActivity) getActivity()).enterRoom(item.getRoomId(),
                            "", 7, -1);
                }
                
            }
            
            @Override
            public void onVoiceClick(SquareMomentEntity entity, ImageView view, int position) {
                // RTC audio is suspended before local voice playback starts.
                Analytics.onEvent("0004", "0004-0005", null);
                RtcAudioEngine.getInstance().suspendAudio();
                // The queue index restarts at 0; only feed type 2 asks the presenter for a fresh
                // queue, and playVoice starts at once without waiting for it.
                currentPlayIndex = 0; // 从0开始
                if (dynamicType == 2) {
                    ((DynamicPresenter) presenter).loadVoiceQueue(entity.getMomentVO().getId(), entity.getIndex());
                }
                playVoice(entity);
            }
        });
        
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give null for a position with no item, in which case the click is
                // dropped.
                SquareMomentEntity item = DynamicFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                MomentEntity momentVO = item.getMomentVO();
                
                switch (view.getId()) {
                    case R.id.ll_share:
                        // The id and position are kept so handleEvent can credit the share once
                        // SHARE_SUC_EVENT arrives.
                        shareMomentId = momentVO.getId();
                        shareItemPosition = position;
                        shareMoment(momentVO);
                        break;
                    case R.id.rl_video_layout: // 视频全屏播放
                        Bundle bundle = new Bundle();
                        bundle.putString("video", item.getMomentVO().getVideo());
                        openActivity(FullVideoActivity.class, bundle);
                        break;
                }
            }
        });
    }
    
    
    /**
     * 倒计时
     *
     * @param totalDuration 总时间
     */
    private void startCountdown(int totalDuration) {
        // Computes the seconds still to run from the player's position divided by 1000, so a 30
        // duration with the player at 12000 counts 18; each emitted value is shown as duration
        // minus value, so a value of 18 shows the formatting of 12.
        this.totalDuration = totalDuration;
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        
        int numberToSubscription;
        if (voicePlayer != null) {
            numberToSubscription = totalDuration - (voicePlayer.getCurrentPosition() / 1000);
        } else {
            numberToSubscription = totalDuration;
        }
        
        CountdownTimer.countdown(numberToSubscription)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept here so a later startCountdown can end it, and it
                        // is also handed to the presenter.
                        countdownDisposable = d;
                        ((DynamicPresenter) presenter)
                                .addDisposable(countdownDisposable);
                    }
                    
                    @Override
                    public void onNext(Integer react) {
                        // The label only moves while the player reports playing.
                        if (voicePlayer.isPlaying()) {
                            tvVoiceCurrentProgress.setText(AppUtils.formatDuration(DynamicFragment.this.totalDuration - react));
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
     * Content type 1 shares the first picture and 5 the video cover; other types share no image.
     * Types 2 and 3 pass 1 as the last ShareView argument and all others pass 2, and an empty text
     * becomes "".
     */
    protected void shareMoment(MomentEntity momentVO) {
        if (momentVO == null) {
            return;
        }
        String imgUrl = null;
        final String momentId = momentVO.getId();
        switch (momentVO.getContType()) {
            case 1:
                imgUrl = ImageUrls.sureImageUrl(momentVO.getPics().get(0));
                break;
            case 5:
                imgUrl = ImageUrls.sureImageUrl(momentVO.getVideoPic());
                break;
        }
        
        if (momentVO.getContType() == 2 || momentVO.getContType()== 3)
        {
            shareView = new ShareView("4",
                    getActivity(), shareTitle, TextUtils.isEmpty(momentVO.getWord()) ? "" : StringUtils.safeText(momentVO.getWord()),
                    imgUrl, shareUrl, 1);
        } else {
            shareView = new ShareView("4",
                    getActivity(), shareTitle, TextUtils.isEmpty(momentVO.getWord()) ? "" : StringUtils.safeText(momentVO.getWord()),
                    imgUrl, shareUrl, 2);
        }
        // When sharing finishes the presenter records the share for the moment id captured above.
        shareView.setShareCallback(new ShareView.ShareCallback() {
            @Override
            public void onShareFinished() {
                if (shareView != null)
                { ((DynamicPresenter) presenter).reportShare(momentId); }
            }
        });
        shareView.show();
    }
    
    
    /**
     * The topic feed shows a plain empty view; other feeds add an action that posts a go_square
     * MessageEvent for another screen to handle.
     */
    private void showEmptyState() {
        if (dynamicType == FeedType.topic.type) {
            loadingFrameLayout.setEmptyView(R.drawable.default_attention, "暂无话题");
        } else {
            loadingFrameLayout.setEmptyViewWithAction(R.drawable.default_attention, "主动关注说不定就有故事了呢？",
                    "前往在线的人", new LoadingFrameLayout.OnActionClickListener() {
                        @Override
                        public void onActionClick() {
                            EventBus.post(new MessageEvent("go_square"));
                        }
                    });
        }
    }
    
    
    /**
     * Voice playback for one moment; a second tap on the moment already playing stops it instead.
     * Feed type 2 slides the bar in if it is hidden.
     */
    private void playVoice(SquareMomentEntity momentEntity) {
        MomentEntity momentVO = momentEntity.getMomentVO();
        // 展开语音条
        if (llVoicePlayingBar.getVisibility() != View.VISIBLE && dynamicType == 2) {
            llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_in));
            llVoicePlayingBar.setVisibility(View.VISIBLE);
        }
        
        // 正在播放时再次点击当前语音则停止
        if (voicePlayer.isPlaying() && playingMomentId.equals(momentVO.getId())) {
            stopVoice();
            ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_play);
            return;
        } else {
            ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_stop);
        }
        
        // The playing moment, id and index are recorded before the download, so they already name
        // this moment while the audio loads.
        playingEntity = momentEntity;
        playingMomentId = momentVO.getId();
        playingIndex = momentEntity.getIndex();
        
        // The full URL is the server's voice base followed by the moment's voice path.
        String url = ServerConfig2.getVoiceUrl() + momentVO.getVoice();
        final SquareMomentEntity squareMoment = momentEntity;
        // The download result is delivered on the main thread, because startVoicePlayback touches
        // views.
        new AudioDownloader().downloadAudio(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String re) {
                        startVoicePlayback(re, squareMoment);
                    }
                });
    }
    
    /**
     * An empty download result shows a failure toast and moves on to the next queue entry;
     * otherwise playback starts, the bar is bound and the adapter marks the moment as playing.
     */
    private void startVoicePlayback(final String result, final SquareMomentEntity finalItem) {
        if (StringUtils.isNotEmpty(result)) {
            voicePlayer.setCallback(new VoicePlayer.VoicePlayerCallback() {
                @Override
                public void onComplete() {
                    try {
                        // On completion an IntStateHolder with value 0 is posted, then the bar
                        // closes when the index has reached the last queue entry: queue size 3
                        // with index 2 stops, index 1 plays the next. An empty queue gives 0 >= -1
                        // and also stops.
                        IntStateHolder intStateHolder = new IntStateHolder();
                        intStateHolder.setValue(0);
                        EventBus.post(intStateHolder);
                        
                        if (currentPlayIndex >= voiceQueue.size() - 1) {
                            llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_out));
                            llVoicePlayingBar.setVisibility(View.GONE);
                            stopVoice();
                            
                        } else {
                            playNext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Playback starts before binding the bar, because bindVoicePlayingBar reads the
            // player's duration for the progress bar.
            voicePlayer.play(result);
            bindVoicePlayingBar(finalItem);
            adapter.setVoicePlaying(true);
            adapter.setPlayingMomentId(finalItem.getMomentVO().getId());
        } else {
            ToastUtil.show("播放失败");
            playNext();
        }
    }
    
    /**
     * Only feed type 2 fills the bar; for other types it returns before startCountdown, so no
     * elapsed-time ticker runs.
     */
    private void bindVoicePlayingBar(SquareMomentEntity squareMomentEntity) {
        
        if (dynamicType != 2) {
            return;
        }
        
        UserBaseVo userBaseVo = squareMomentEntity.getUserBaseVo();
        MomentEntity momentVO = squareMomentEntity.getMomentVO();
        adapter.notifyDataSetChanged();
        String url = ImageUrls.resolveLogoUrlWithTime(userBaseVo.getUserId(), userBaseVo.getLogoTime(), userBaseVo.getThirdIconurl());
        GlideManager.loaderCircle(getActivity(), ivVoiceUserIcon, url, R.mipmap.icon_vulgar_tycoon);
        tvVoiceName.setText(StringUtils.safeText(userBaseVo.getNickName()));
        // The progress bar's maximum comes from the player, while the total label uses the
        // moment's own voice duration.
        voiceProgressBar.setMax(voicePlayer.getDuration());
        tvVoiceTotalProgress.setText(AppUtils.formatDuration(momentVO.getVoiceDuration()));
        ivVoiceLike.setSelected(squareMomentEntity.getChanges().isLike());
        // A new listener is set on every bind and closes over this moment, so the bar's like
        // button always acts on the moment now playing.
        ivVoiceLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar's like toggles the button, calls the presenter and, only when liking,
                // reports the same type and topic mapping as the list's heart; then
                // updateLikeState brings the list row into line.
                if (ivVoiceLike.isSelected()) {
                    ivVoiceLike.setSelected(false);
                    ((DynamicPresenter) presenter)
                            .cancelLike(momentVO.getId());
                } else {
                    ivVoiceLike.setSelected(true);
                    ((DynamicPresenter) presenter)
                            .likeMoment(momentVO.getId());
                    
                    try {
                        String type = "";
                        switch (momentVO.getContType()) {
                            case 1:
                                type = "1";
                                break;
                            case 2:
                                type = "2";
                                break;
                            case 3:
                                type = "2";
                                break;
                            case 4:
                                type = "1";
                                break;
                            case 5:
                                type = "3";
                                break;
                            default:
                        }
                        
                        String topic = "2";
                        if (!TextUtils.isEmpty(momentVO.getTopic())) {
                            topic = "1";
                        }
                        
                        EventReporter.reportEvent0004_0003(type, topic, "2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                }
                updateLikeState(true, momentVO.getId(), ivVoiceLike.isSelected());
                ivVoiceLike.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_like));
            }
        });
        // The countdown length is the moment's voice duration, not the player's.
        startCountdown(momentVO.getVoiceDuration());
    }
    
    /**
     * With needUpdateList true every list entry with the id gets the flag and its count moved by
     * one, for example 5 becomes 6 on a like and 4 on an unlike. With false only the voice bar
     * changes, and only if the id is the playing one.
     */
    private void updateLikeState(boolean needUpdateList, String momentId, boolean hasThumbUp) {
        if (needUpdateList) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                SquareMomentEntity entity = adapter.getData().get(i);
                MomentEntity momentVO = entity.getMomentVO();
                if (momentVO.getId().equals(momentId)) {
                    MomentChangeDataEntity changeDataEntity = entity.getChanges();
                    changeDataEntity.setLike(hasThumbUp);
                    entity.setChanges(changeDataEntity);
                    momentVO.setLikes(hasThumbUp ? momentVO.getLikes() + 1 : momentVO.getLikes() - 1);
                    entity.setMomentVO(momentVO);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (momentId.equals(playingMomentId)) {
                ivVoiceLike.setSelected(hasThumbUp);
                ivVoiceLike.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_like));
            }
        }
    }
    
    /**
     * Posts the IntStateHolder reset for every feed type, but only feed type 2 advances. An index
     * already past the end closes the bar and stops; when no next entry exists it returns and
     * leaves the bar as is. With queue size 3, index 1 plays entry 2 and sets the index to 2.
     */
    private void playNext() {
        IntStateHolder intStateHolder = new IntStateHolder();
        intStateHolder.setValue(0);
        EventBus.post(intStateHolder);
        
        if (dynamicType != 2) {
            return;
        }
        if (currentPlayIndex > voiceQueue.size() - 1) {
            llVoicePlayingBar.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.animation_voice_bar_top_out));
            llVoicePlayingBar.setVisibility(View.GONE);
            stopVoice();
            return;
        }
        
        if (currentPlayIndex + 1 > voiceQueue.size() - 1) {
            return;
        }
        SquareMomentEntity squareMomentEntity = voiceQueue.get(currentPlayIndex + 1);
        currentPlayIndex++;
        playVoice(squareMomentEntity);
    }
    
    /**
     * The player and bar icon change only while playing, but the adapter's playing flag is always
     * cleared and audio focus released.
     */
    private void stopVoice() {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            if (dynamicType == 2) {
                ivVoicePlayControl.setImageResource(R.mipmap.voice_bar_play);
            }
        }
        
        if (adapter != null) {
            adapter.setVoicePlaying(false);
            adapter.notifyDataSetChanged();
        }
        
        abandonAudioFocusIfHeld();
    }
    
    /**
     * One receiver handles both the like and the play-voice actions.
     */
    private void registerLikeReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(likeMomentAction);
        intentFilter.addAction(playVoiceAction);
        localBroadcastManager.registerReceiver(likeAndPlayReceiver, intentFilter);
    }
    
    
    /**
     * The like count travels under the comment_count key, and the sender's feed type goes with it
     * so receivers can tell whose broadcast it is.
     */
    private void sendLikeBroadcast(String id, boolean isThumb, int countNumber) {
        Intent intent = new Intent(likeMomentAction);
        intent.putExtra("type", dynamicType);
        intent.putExtra("moment_id", id);
        intent.putExtra("fabulous", isThumb);
        intent.putExtra("comment_count", countNumber);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
    
    /**
     * Only broadcasts from another feed type are applied; a fragment gets its own broadcast back
     * with the same type and ignores it, since it already changed its rows. Missing types read as
     * 0.
     */
    private BroadcastReceiver likeAndPlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            
            String action = intent.getAction();
            
            if (action.equals(likeMomentAction)) {
                int type = intent.getIntExtra("type", 0);
                final String momentId = intent.getStringExtra("moment_id");
                final boolean fabulous = intent.getBooleanExtra("fabulous", false);
                final int comment_count = intent.getIntExtra("comment_count", 0);
                if (dynamicType != type) {
                    // Observable.just hops to the main thread before rows are changed; every
                    // matching row gets the like flag and the absolute count from the broadcast.
                    Observable.just("")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseSubscriber<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    List<SquareMomentEntity> data = adapter.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        SquareMomentEntity entity = data.get(i);
                                        MomentEntity momentVO = entity.getMomentVO();
                                        MomentChangeDataEntity changes = entity.getChanges();
                                        if (momentVO.getId().equals(momentId)) {
                                            changes.setLike(fabulous);
                                            momentVO.setLikes(comment_count);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                }
            } else if (action.equals(playVoiceAction)) {
                int type = intent.getIntExtra("type", 0);
                // A play-voice broadcast from a different feed type stops this fragment's
                // playback.
                if (dynamicType != type) {
                    stopVoice();
                }
            }
        }
    };
    
    /**
     * Share text and link used by shareMoment; shareMomentId and shareItemPosition hold the
     * pending share until handleEvent clears them.
     */
    private final String shareTitle = "OMG！星语的动态也太太好看了吧";
    private final String shareUrl = "http://share.example/";
    private ShareView shareView = null;
    private String shareMomentId = null;
    private int shareItemPosition = 0;
    
    /**
     * The detail screen receives the moment id, feed type, list position and the playing moment
     * id, which may be null.
     */
    private void openDynamicDetail(String momentId, int position) {
        Intent intent = new Intent(getHostContext(), DynamicDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("type", dynamicType);
        intent.putExtra("position", position);
        intent.putExtra("current_play_moment_id", playingMomentId);
        startActivity(intent);
    }
    
    /**
     * The topic feed loads its first page at once; other feeds first load initial moments, and
     * onInitialMoments then loads the first page. The like receiver is registered here, not in
     * initView.
     */
    @Override
    public void onLazyLoad() {
        if (dynamicType == FeedType.topic.type) {
            loadFirstPage();
        } else {
            ((DynamicPresenter) presenter).loadInitialMoments(dynamicType);
        }
        
        registerLikeReceiver();
    }
    
    
    /**
     * Only feed type 1 checks the app-wide refresh flag; the calling thread pauses 500 ms before
     * the reload, and the flag is cleared so the next resume does not reload again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dynamicType == 1 && App.dynamicNeedRefresh) {
            try {
                Thread.sleep(500L);
                loadFirstPage();
            } catch (InterruptedException e) {
                
                Log.e("e", e.toString());
            }
            App.dynamicNeedRefresh = false;
        }
    }
    
    
    /**
     * A non-empty user name value is used as the id to remove from both the list and the voice
     * queue; an event without it updates the matching row instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(CommentItemState event) {
        if (event == null) {
            return;
        }
        
        if (StringUtils.isNotEmpty(event.getUserName()))
        {
            adapter.removeMoment(event.getUserName());
            removeFromVoiceQueue(event.getUserName());
        } else {
            adapter.updateMoment(event);
        }
    }
    
    /**
     * If the removed id is playing, feed type 2 skips to the next entry and other types stop.
     * Every queue entry with the id is removed, and i-- makes the loop recheck the index that the
     * next entry moved into.
     */
    private void removeFromVoiceQueue(String uid) {
        
        if (dynamicType == 2) {
            if (uid.equals(playingMomentId)) {
                playNext();
            }
        } else {
            if (uid.equals(playingMomentId)) {
                stopVoice();
            }
        }
        for (int i = 0; i < voiceQueue.size(); i++) {
            if (uid.equals(voiceQueue.get(i).getMomentVO().getId())) {
                voiceQueue.remove(i);
                i--;
            }
        }
    }
    
    /**
     * 从列表中移除对应动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(NameHolder nameHolder) {
        // Removes every row whose moment id matches, stepping the index back after each removal so
        // adjacent matches are not skipped.
        if (nameHolder == null) {
            return;
        }
        String momentId = nameHolder.getValue();
        for (int i = 0; i < adapter.getData().size(); i++) {
            SquareMomentEntity entity = adapter.getData().get(i);
            MomentEntity momentVO = entity.getMomentVO();
            if (momentVO.getId().equals(momentId)) {
                adapter.getData().remove(i);
                i--;
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * RxBus is released here; the receiver is only unregistered if onLazyLoad registered it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(likeAndPlayReceiver);
        }
    }
    
    /**
     * 点击返回键，收起键盘消费此事件
     *
     * @return true表示消费点击事件
     */
    public boolean handleBackPressed() {
        // The dialog closes first, then the image viewer; false tells the host the press was not
        // used.
        if (playerController != null && playerController.isShowing()) {
            playerController.dismiss();
            return true;
        } else if (imageWatcherShowing) {
            imageWatcherHelper.dismiss();
            imageWatcherShowing = false;
            return true;
        } else {
            return false;
        }
    }
    
    private KeyboardLayout.KeyboardListener keyboardListener = new KeyboardLayout.KeyboardListener() {
        @Override
        public void onKeyboardStateChanged(int height) {
            // Only the height value -3 is handled, telling the input dialog that the keyboard has
            // hidden.
            switch (height) {
                case -3:
                    if (playerController != null) {
                        playerController.onKeyboardHidden();
                    }
                    break;
            }
        }
    };
    
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    
    /**
     * Protected so a subclass can return its own DynamicPresenter; view callbacks cast the
     * presenter to that type.
     */
    protected DynamicPresenter newPresenter() {
        return new DynamicPresenter(this);
    }
    
    
    @Override
    public void onThumbPictureClick(ImageView pictureView, SparseArray<ImageView> imgContainer, List<Uri> urlList) {
        // Recorded before opening so a back press closes the viewer.
        imageWatcherShowing = true;
        imageWatcherHelper.show(pictureView, imgContainer, urlList);
    }
    
    @Override
    public void onCommentSuccess(CommentProto.CommentMixtureItem item) {
        if (commentCountView != null) {
            // The count view's text must parse as an int; with "7" it becomes "8" and the moment's
            // comments become 8, and without a view a count of 4 becomes 5.
            commentCountView.setText(Integer.parseInt(commentCountView.getText().toString()) + 1 + "");
        }
        AppUtils.hideKeyboard(getActivity());
        
        // The new count goes to the item at the last clicked position: the count view's, or one
        // above the item's own when there is no count view.
        MomentEntity momentVO = adapter.getData().get(clickedPosition).getMomentVO();
        momentVO.setComments(commentCountView != null ? Integer.parseInt(commentCountView.getText().toString()) : momentVO.getComments() + 1);
        CommentProto.CommentMixtureItem.Builder commentMixItem = CommentProto.CommentMixtureItem.newBuilder();
        UserProto.UserInfo2.Builder userInfo = UserProto.UserInfo2.newBuilder();
        userInfo.setUserId(UserSession.getUserId()).setNickName(AppSettings.getNickName() + "")
                .setVipLv(momentVO.getComments());
        CommentProto.CommentVO.Builder commentVO = CommentProto.CommentVO.newBuilder();
        commentVO.setUserId(UserSession.getUserId());
        commentVO.setWord(item.getCommentVO().getWord());
        commentVO.setId(item.getCommentVO().getId());
        // A reply, comment type 2, also carries the replied-to user's id and nickname.
        if (commentType == 2) {
            UserProto.UserInfo2.Builder replyUserInfo = UserProto.UserInfo2.newBuilder();
            replyUserInfo.setUserId(replyUserId).setNickName(replyNickName);
            commentMixItem.setBeReplyUserInfo(replyUserInfo);
        }
        commentMixItem.setUserInfo(userInfo);
        commentMixItem.setCommentVO(commentVO);
    }
    
    @Override
    public void onMomentChanges(MomentProto2.SquareMomentListResponse lists) {
        // The row at the last clicked position is redrawn only if it still exists and the response
        // holds at least one change.
        if (clickedPosition > adapter.getData().size() - 1) {
            return;
        }
        List<MomentProto2.MomentChange> list = lists.getSquareMomentVOList();
        if (list == null || list.size() < 1) {
            return;
        }
        adapter.notifyItemChanged(clickedPosition);
    }
    
    /**
     * Shows the initial moments if any, then always loads the first page; a non-empty page
     * replaces them, while an empty one shows state 4 and hides the list.
     */
    @Override
    public void onInitialMoments(List<SquareMomentEntity> list) {
        if (list != null && list.size() != 0) {
            adapter.addMoments(list);
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.showState(5);
        }
        loadFirstPage();
    }
    
    /**
     * An empty or null queue keeps the previous one; otherwise the queue is replaced and the index
     * restarts at 0.
     */
    @Override
    public void onVoiceQueue(List<SquareMomentEntity> playingList) {
        if (playingList == null || playingList.size() == 0) {
            return;
        } else {
            voiceQueue.clear();
            voiceQueue.addAll(playingList);
            currentPlayIndex = 0;
        }
    }
    
    @Override
    public void onMomentList(List<SquareMomentEntity> list) {
        // The load-more spinner is closed first. An empty refresh shows the empty state and an
        // empty page ends paging, while a non-empty refresh clears the old rows before adding.
        adapter.loadMoreComplete();
        if (list == null || list.size() == 0) {
            if (isRefreshing) {
                loadingFrameLayout.showState(4);
                recyclerView.setVisibility(View.GONE);
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            if (isRefreshing) {
                loadingFrameLayout.showState(5);
                adapter.getData().clear();
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapter.addMoments(list);
        }
    }
    
    
    /**
     * A refresh failure only shows the error state when nothing is listed, keeping old rows
     * visible; a failed page ends paging.
     */
    @Override
    public void onLoadFailed() {
        if (isRefreshing) {
            if (adapter == null || adapter.getData().size() == 0) {
                loadingFrameLayout.showState(3);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }
    
    /**
     * Starts a refresh: paging is re-enabled after any earlier loadMoreEnd, an empty cursor with
     * index 0 asks for the first page, and the topic header refreshes too.
     */
    public void loadFirstPage() {
        if (voiceQueue == null) {
            voiceQueue = new ArrayList<>();
        }
        isRefreshing = true;
        adapter.setEnableLoadMore(true);
        ((DynamicPresenter) presenter).loadMoments("", dynamicType, 0, args);
        if (topicView != null) {
            topicView.refresh();
        }
    }
    
    /**
     * Nothing happens until a presenter exists.
     */
    public void reloadIfAttached() {
        if (presenter == null) {
            return;
        }
        loadFirstPage();
    }
    
    /**
     * A long press in the image viewer saves that picture.
     */
    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int position) {
        AppUtils.savePicture(uri, getHostContext());
    }
    
    @Override
    public void onPause() {
        // Stops playback and clears the adapter flag, then lets the player react to the pause;
        // unlike stopVoice it keeps the bar and audio focus as they are.
        super.onPause();
        
        pauseVoiceIfPlaying();
        voicePlayer.onHostPause();
    }
    
    private void pauseVoiceIfPlaying() {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            adapter.setVoicePlaying(false);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        voicePlayer.onHostDestroy();
    }
    
    /**
     * Set by the focus listener on gains and cleared on losses or when focus is abandoned.
     */
    private boolean hasAudioFocus;
    
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Gains set the flag; the three loss kinds clear it and then call
            // abandonAudioFocusIfHeld; other values are only logged.
            switch (focusChange) {
                // 获得焦点
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN");
                    hasAudioFocus = true;
                    
                    break;
                // 失去焦点
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS");
                    hasAudioFocus = false;
                    abandonAudioFocusIfHeld();
                    break;
                // 短暂的失去焦点,有其他音频
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    hasAudioFocus = false;
                    abandonAudioFocusIfHeld();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    hasAudioFocus = false;
                    abandonAudioFocusIfHeld();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    hasAudioFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    hasAudioFocus = true;
                    break;
                default:
                    Log.i(logTag, "AudioFocusChange focus = " + focusChange);
            }
        }
        
    };
    
    /**
     * Focus is only abandoned while the flag says it is held, and the flag is cleared afterwards.
     */
    private void abandonAudioFocusIfHeld() {
        Log.v(logTag, "abandonAudioFocus mAudioFocus = " + hasAudioFocus);
        if (hasAudioFocus) {
            audioManager.abandonAudioFocus(audioFocusListener);
            hasAudioFocus = false;
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Focus is abandoned whatever the flag says, and the flag is left unchanged.
        audioManager.abandonAudioFocus(audioFocusListener);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_newest;
    }
    
    @OnClick({R.id.btn_dynamic})
    void onDynamic() {
        // The publish button opens the screen for writing a new moment.
        startActivity(new Intent(getHostContext(), PublishDynamicActivity.class));
    }

    @Override
    public void onFragmentVisible() {

    }

    @Override
    public void onFragmentInvisible() {

    }
    
    @Override
    public void handleEvent(EventMessage event) {
        // Only SHARE_SUC_EVENT is handled: the share is reported for the stored moment id, the row
        // at the stored position gains one share, then the pending share is cleared; other tags do
        // nothing.
        String tag = event.getTag();
        switch (tag) {
            case "SHARE_SUC_EVENT":
                ((DynamicPresenter) presenter).reportShare(shareMomentId);
                SquareMomentEntity item = adapter.getItem(shareItemPosition);
                MomentEntity moment = item.getMomentVO();
                moment.setShares(moment.getShares()+1);
                item.setMomentVO(moment);
                adapter.notifyDataSetChanged();

                shareMomentId = null;
                shareItemPosition = 0;
                break;
        }
    }
}

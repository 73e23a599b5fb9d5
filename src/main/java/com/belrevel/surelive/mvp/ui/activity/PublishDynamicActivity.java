/*
 * Drives the screen for writing and publishing a post made of text with emoji, an optional topic,
 * and either up to nine gallery pictures or one voice recording that can be mixed with background
 * music. The activity owns the UI state, and a PublishDynamicPresenter does topic loading, audio
 * mixing, countdowns, uploads and the final publish, answering through the contract callbacks. The
 * recording panel is a state machine held in recordingState: taps, back presses and presenter
 * callbacks each move it, and most buttons check it before acting. Pictures and the voice post
 * exclude each other, and a trailing add placeholder is kept in mediaList while fewer than nine
 * items are picked. Unfinished posts are saved to and restored from UserSession keys, while audio
 * focus and a volume seek bar follow the shared MediaPlayer and the system media volume.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.common.widget.dialog.CommonDialog;
import com.belrevel.common.widget.dialog.OnNegativeClickListener;
import com.belrevel.common.widget.dialog.OnPositiveClickListener;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.PublishDynamicContract;
import com.belrevel.surelive.MusicPlayerManager;
import com.belrevel.surelive.app.chat.chatview.VoiceSendingView;
import com.belrevel.surelive.app.chat.emoji.EmojiManager;
import com.belrevel.surelive.app.chat.emoji.IEmoticonSelectedListener;
import com.belrevel.surelive.app.chat.emoji.MoonUtil;
import com.belrevel.surelive.app.view.EmojiView;
import com.belrevel.surelive.app.widget.AutoNextLineLinearLayout;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.PublishDynamicPresenter;
import com.belrevel.surelive.mvp.ui.adapter.PublishDynamicAdapter;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.LoadingDialogUtils;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.DynamicPublishedEvent;
import com.belrevel.surelive.KeyboardUtils;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.ImageUploadUtils;
import com.belrevel.surelive.VoiceRecorder;
import com.belrevel.surelive.DeviceUtils;
import com.belrevel.surelive.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract view callbacks that the presenter calls when topics load, when the mixed
 * voice file is ready, on countdown ticks, when upload data is ready, and on publish success or
 * failure, plus the emoji picker's selection callbacks.
 */
public class PublishDynamicActivity extends BaseActivity implements PublishDynamicContract.View,
        IEmoticonSelectedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_library)
    ImageView ivLibrary;
    @BindView(R.id.iv_sound_recording)
    ImageView ivSoundRecording;
    @BindView(R.id.iv_cancel_voice)
    ImageView ivCancelVoice;
    @BindView(R.id.iv_voice_ok)
    ImageView ivVoiceOk;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_emoticon)
    ImageView ivEmoticon;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_voice_dynamic)
    LinearLayout llVoiceDynamic;
    @BindView(R.id.ll_selected_type)
    LinearLayout llSelectedType;
    @BindView(R.id.sl_selected_type)
    ScrollView slSelectedType;
    @BindView(R.id.emoticon_picker_view)
    EmojiView emoticonPickerView;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.tv_record_hint)
    TextView tvRecordHint;
    @BindView(R.id.voice_sending)
    VoiceSendingView voiceSending;
    @BindView(R.id.voice_seek_bar)
    SeekBar voiceSeekBar;
    /**
     * These header widgets, and several private view fields below, are found in the header view
     * inflated in initView, so bindHeaderViews assigns them by hand rather than through annotation
     * binding.
     */
    TextView topicButton;
    TextView topicContentView;
    EditText contentEdit;
    AutoNextLineLinearLayout topicContainer;
    /**
     * Records the raw voice clip, plays the confirmed clip from the preview bar, and deletes the
     * clip file when it is cancelled or removed.
     */
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    private RelativeLayout voiceContentLayout;//语音内容展示区
    private ImageView livingIcon;//聊天动画
    private ImageView voiceBar;//语音条展示
    private ImageView deleteVoiceBar;//删除语音
    /**
     * Empty means no topic. confirmExit and saveDraft test topicId to decide whether there is a
     * topic to keep.
     */
    private String topicTitle = "";
    private String topicId = "";
    /**
     * Source 1 means the screen was opened for one fixed topic: the topic comes from the intent,
     * the topic button is hidden, backspace cannot remove the topic, and topics are not loaded.
     */
    private int source;
    private boolean isPublishing = false;
    private boolean isFirstLoad = true;
    private List<TopicConfig> topicConfigs = new ArrayList<>();
    private PublishDynamicAdapter adapter;
    /**
     * The list the grid adapter shows: the picked media, then one add placeholder whose only set
     * field is the icon resource while there is room. A size above one therefore means at least
     * one real item.
     */
    private ArrayList<LocalMedia> mediaList;
    /**
     * Updates the word counter, turns emoji codes in the changed range into images, and trims the
     * text once StringUtils.getLength passes 5000.
     */
    private TextWatcher contentTextWatcher = new TextWatcher() {
        private int changeStart;
        private int changeCount;
        private int extraInt1;
        private int extraInt2;
        private int extraInt3;
        private int previousLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.toString().length();
            s.toString();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            wordCountView.getSelectionStart();
            // The start and length of the inserted text are kept so afterTextChanged replaces
            // emoticons only in the range just typed or pasted.
            changeStart = start;
            changeCount = count;
            EmojiManager.getPattern().matcher(s);
            String content = s.toString().trim();
            int length = content.length();
            // The counter shows the trimmed length. For example, "  hi " gives "2/120".
            wordCountView.setText(length + "/" + 120);

        }

        @Override
        public void afterTextChanged(Editable s) {
            MoonUtil.replaceEmoticons(getActivity(), s, changeStart, changeCount);
            int selectionEnd = contentEdit.getSelectionEnd();
            // The watcher is detached while characters are deleted and the cursor is moved, so
            // those edits do not run this watcher again. It is attached again after setSelection.
            contentEdit.removeTextChangedListener(this);
            // Each pass deletes the character just before the cursor until the length falls to
            // 5000 or the cursor reaches the start. A paste that ends at 5003 with the cursor at
            // the end loses its last three characters.
            while (StringUtils.getLength(s.toString()) > 5000 && selectionEnd > 0) {
                s.delete(selectionEnd - 1, selectionEnd);
                selectionEnd--;
            }
            contentEdit.setSelection(selectionEnd);
            contentEdit.addTextChangedListener(this);
        }
    };
    /**
     * The adapter calls this when the add tile is tapped and after it removes an item from the
     * shared list.
     */
    private PublishDynamicAdapter.OnMediaChangeListener mediaChangeListener = new PublishDynamicAdapter.OnMediaChangeListener() {

        @Override
        public void onAddClick() {
            requestGalleryPermission();//添加图片
        }

        @Override
        public void onItemRemoved() {//补充"+"号图片
            // Counts type 0 items as pictures and notes whether any type 1 item exists. A
            // placeholder is added back only when there are fewer than nine pictures and no type 1
            // item, so removing one of nine pictures gives picNum 8 and the add tile returns.
            int picNum = 0;
            boolean isVideo = false;
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getPicType() == 0) {
                    picNum++;
                }
                if (mediaList.get(i).getPicType() == 1) {
                    isVideo = true;
                }
            }

            if (picNum < 9 && !isVideo) {
                LocalMedia media = new LocalMedia();
                media.setResource(R.mipmap.icon_add);
                mediaList.add(media);
                adapter.setNewData(mediaList);

            }
            // Whenever anything besides a lone placeholder is left, the voice icon is dimmed,
            // because the voice button refuses to open while the grid holds more than one item.
            setVoiceIconDimmed(mediaList.size() > 1);
        }
    };
    private boolean hasEmojiInput;
    /**
     * Makes deleting the topic take two steps: the first backspace on empty text sets this flag,
     * and the next backspace clears the topic. Any backspace while text remains clears the flag.
     */
    private boolean topicDeleteArmed;
    /**
     * Set when the screen was opened for a task. A successful publish then posts a
     * DynamicPublishedEvent carrying taskId and taskInfo.
     */
    private boolean isTask;
    private String taskId;
    private String taskInfo;
    private TextView wordCountView;
    /**
     * Music position in milliseconds when recording started, taken only if background music was
     * playing. It is passed to the presenter's mix call.
     */
    private int musicStartPosition = 0;
    private AudioManager focusAudioManager;
    private boolean hasAudioFocus;//拥有焦点
    /**
     * Music position in milliseconds when recording stopped with music still playing. It is the
     * second position used for the mix.
     */
    private int musicMixPosition = 0;
    private boolean isVoicePlaying = false;
    private String voicePath;
    private int recordingState = 0; // 0:未录音, 1:录音中, 2:有录音未试听, 3:试听中, 4:试听暂停, 5确认录音
    private static final int MAX_VOICE_SECONDS = 180; // 音频最大时长
    private int voiceDuration;
    /**
     * One player serves both background music and the recorded clip during audition. It is created
     * lazily and released only in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    /**
     * Absolute path of the chosen track in the music folder. An empty value means no music, and
     * iv_play then only shows a toast.
     */
    private String musicPath;
    private VolumeChangedReceiver volumeReceiver;
    private AudioManager volumeAudioManager;
    private int currentVolume;//当前音量
    /**
     * Request codes for startActivityForResult. The picture picker uses the literal 188 instead.
     */
    public static final int REQUEST_TOPIC = 1;
    public static final int REQUEST_MUSIC = 3;
    /**
     * Attached as the click listener of the text box.
     */
    private View.OnClickListener topicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // States 1 to 4 are recording or auditioning, so taps on the text box are ignored.
            // State 0 and state 5 (confirmed voice) let the tap through.
            if (recordingState > 0 && recordingState < 5) {
                return;//录制过程中不响应点击
            }
            hideEmoticonPicker();
            hideVoicePanel();
            // When the grid holds fewer than two items, such as after the voice panel emptied it,
            // the tap restores a placeholder-only list so pictures can be added again.
            if (mediaList == null || mediaList.size() < 2) {
                resetMediaList();
            }
        }
    };
    /**
     * Opens or closes the strip of topic tags below the text box. Like the text box, it is locked
     * during recording states 1 to 4.
     */
    private View.OnClickListener topicToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recordingState > 0 && recordingState < 5) {
                return;//录制过程中禁止切换话题
            }
            // The button's selected flag is the open or closed state of the strip. The tags are
            // rebuilt from topicConfigs every time the strip opens.
            topicButton.setSelected(!topicButton.isSelected());
            if (topicButton.isSelected()) {
                topicContainer.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(PublishDynamicActivity.this);
                refreshTopicTags();
                contentEdit.requestFocus();
                topicButton.setTextColor(getResources().getColor(R.color.color_pink));
            } else {
                topicContainer.setVisibility(View.GONE);
                topicButton.setTextColor(getResources().getColor(R.color.color_999999));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    /**
     * 请求存储权限后打开图库
     */
    public void requestGalleryPermission() {
        // The permission result arrives as a boolean in onNext. A grant opens the picker and a
        // denial shows a toast, while errors and completion are ignored.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // The raw Observer hands over an Object, which is cast to the boolean
                        // grant result.
                        onPermissionResult((boolean) value);
                    }

                    private void onPermissionResult(boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtil.showRes(R.string.picture_camera);
                        } else {
                            openGalleryPicker();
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

    @Override
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen may return no intent. Returning here leaves the music and picture
        // state as it was.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MUSIC:
                // The music library returns the chosen track as JSON. The file is expected at the
                // track name plus ".mp3" in the music folder, so another name has no local file.
                MusicList selectMusicList = JsonUtils.fromJson(data.getStringExtra("selectMusicList"), MusicList.class);
                File file2 = new File(BytesSaver.getMusicDir(), selectMusicList.getMusicName() + ".mp3");
                tvMusicName.setText(selectMusicList.getMusicName() + " · " + StringUtils.nullToEmpty(selectMusicList.getSingerName()));
                // Stopping and resetting a playing player makes the next iv_play tap load the new
                // track through its reset and prepare path.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                musicPath = file2.getAbsolutePath();
                ivPlay.setImageResource(R.mipmap.play);
                break;
            default:
                break;
        }
        // The picker passes the current pictures as its preselection, so its result is the full
        // new selection and replaces the list instead of being added to it. With all nine picked,
        // no placeholder is added.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            mediaList.clear();
            mediaList.addAll(result);
            if (mediaList.size() < 9) {
                LocalMedia media = new LocalMedia();
                media.setResource(R.mipmap.icon_add);
                mediaList.add(media);
            }
            adapter.setNewData(mediaList);
            setVoiceIconDimmed(mediaList.size() > 1);

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void setMusicControlsEnabled(boolean enabled) {
        ivPlay.setEnabled(enabled);
        ivLibrary.setEnabled(enabled);
        if (enabled) {
            ivLibrary.setAlpha(1f);
            ivPlay.setAlpha(1f);
        } else {
            ivLibrary.setAlpha(0.4f);
            ivPlay.setAlpha(0.4f);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fixed topic is read before bindHeaderViews runs, so the topic button can already be
        // hidden when source is 1.
        source = getIntent().getIntExtra("source", 0);
        if (source == 1) {
            topicId = getIntent().getStringExtra("topic_id");
            topicTitle = getIntent().getStringExtra("topic_title");
        }
        // Handle used only for requesting and abandoning audio focus. The seek bar uses its own
        // AudioManager below.
        focusAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        isTask = getIntent().getBooleanExtra("task", false);//是否来自任务
        taskId = getIntent().getStringExtra("task_id");
        taskInfo = getIntent().getStringExtra("task_info");
        // The text box, topic row, counter and voice bar live in a header of the picture grid, so
        // they scroll together with the three-column thumbnails.
        View headView = View.inflate(this, R.layout.layout_publish_dynamic_head, null);//设置头部内容view
        bindHeaderViews(headView);//层View绑定
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PublishDynamicAdapter(this);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        View footView = View.inflate(this, R.layout.view_white_bottom, null);//设置footer内容view
        adapter.addFooterView(footView);

        adapter.setOnMediaChangeListener(mediaChangeListener);
        voiceSending.reset();//初始化声音动画
        // The seek bar covers 0 to the maximum media volume and starts at the current volume. For
        // example, a maximum of 15 with the volume at 7 puts the thumb at 7 of 15.
        volumeAudioManager = (AudioManager) this.getSystemService(this.AUDIO_SERVICE);
        int maxVolume = volumeAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取手机媒体总音量
        voiceSeekBar.setMax(maxVolume);
        currentVolume = volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //获取当前值
        voiceSeekBar.setProgress(currentVolume);
        // Registered here and unregistered in onDestroy. It moves the seek bar when the volume
        // changes elsewhere, such as with the hardware keys.
        volumeReceiver = new VolumeChangedReceiver();
        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        //如果音量发生变化则发出系统广播
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //flag为0时不显示系统音量提示
                if (fromUser && mediaPlayer != null) {
                    // Only drags by the user count, and only once a player exists. The volume is
                    // then read back and shown, so the bar shows the level the system actually
                    // applied.
                    volumeAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0); //变更音量
                    currentVolume = volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    voiceSeekBar.setProgress(currentVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        contentEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The key listener runs before the text box handles the key, so content is the
                // text as it was before this backspace. Synthetic delete keys from the emoji
                // picker come through here as well.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = contentEdit.getText().toString();
                    if (StringUtils.isNotEmpty(content)) { // 如果内容有值，将删除话题的标志重置
                        topicDeleteArmed = false;
                    }
                    // With a fixed topic the arming logic is skipped and the key is passed on
                    // unchanged.
                    if (source == 1) {
                        return false;
                    }
                    if (StringUtils.isEmpty(content)) {//当内容为空时，按删除则删除话题
                        // From text "a", the first backspace deletes the letter, the second arms
                        // deletion, and the third clears the topic and its id.
                        if (topicDeleteArmed) {
                            topicContentView.setText("");
                            topicContentView.setVisibility(View.GONE);//隐藏
                            topicId = "";
                            topicTitle = "";
                        }
                        topicDeleteArmed = true;
                    }
                }
                // Always returns false, so the text box still performs the normal deletion.
                return false;
            }
        });
        // The presenter answers through showTopics, which fills topicConfigs for the tag strip.
        if (source != 1) {
            ((PublishDynamicPresenter) presenter).loadTopics();
        }
    }


    /**
     * Changes only the alpha. Whether the voice button works is decided in onViewClicked by the
     * size of the grid data.
     */
    private void setVoiceIconDimmed(boolean isPhoto) {
        float alpha = isPhoto ? 0.4f : 1f;
        ivVoice.setAlpha(alpha);
    }

    /**
     * Locks or unlocks the text box during recording and dims the emoji button to match. The emoji
     * button checks recordingState itself.
     */
    private void setContentEditable(boolean isEdit) {
        contentEdit.setFocusable(isEdit);
        contentEdit.requestFocus();
        contentEdit.setFocusableInTouchMode(isEdit);
        float alpha = isEdit ? 1f : 0.4f;
        ivEmoticon.setAlpha(alpha);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A fresh list is created before the draft is read. resetMediaList and the adapter
        // listener both work on this field.
        mediaList = new ArrayList<>();
        // Opens the keyboard on the text box so typing can start at once.
        KeyboardUtils.showSoftInput(this, contentEdit);
        if (source == 1) {//从话题进入显示
            topicContentView.setText("#" + topicTitle + "#");
            topicContentView.setVisibility(View.VISIBLE);

        } else {//获取缓存的草稿
            // 话题填充
            String unpublishedTopicId = UserSession.getString("selected_topic_id");
            String unpublishedTopicTitle = UserSession.getString("selected_topic");
            // A saved topic is restored only when its id is not empty. saveDraft writes empty
            // strings when there is no topic.
            if (StringUtils.isNotEmpty(unpublishedTopicId)) {
                topicId = unpublishedTopicId;
                topicTitle = unpublishedTopicTitle;
                topicContentView.setVisibility(View.VISIBLE);
                topicContentView.setText("#" + topicTitle + "#");
            }
        }
        //发布内容 文字部分
        String unpublishedWord = UserSession.getString("word");
        contentEdit.setText(unpublishedWord);
        // 语音文件
        String unpublishedVoicePath = UserSession.getString("voice_path");
        // The saved duration is read in any case. It matters only when the saved voice file still
        // exists.
        voiceDuration = UserSession.getInt("voice_duration");
        // A voice draft wins over pictures. saveDraft never stores both, and a voice path whose
        // file is gone falls through to the picture branch.
        if (StringUtils.isNotEmpty(unpublishedVoicePath) && new File(unpublishedVoicePath).exists()) {//本地存在语音文件
            voicePath = unpublishedVoicePath;
            voiceRecorder.setVoicePath(voicePath);
            showVoicePreview();//显示语音条
        } else {//单独文字部分或文字/图片部分
            // 图片文件
            String unpublishedPicturePath = UserSession.getString("picture_path");
            // Without saved pictures the grid shows only the add tile. The return skips the rest
            // of the picture restore.
            if (StringUtils.isEmpty(unpublishedPicturePath)) {//地址不存在 此部分不做读取
                resetMediaList();
                return;
            }

            // saveDraft ends each picture path with a comma. Java's split drops trailing empty
            // strings, so "a.jpg,b.jpg," gives two paths.
            String[] files = unpublishedPicturePath.split(",");//分割用逗号隔开的字符串

            if (files.length > 0) {
                mediaList = new ArrayList<>();
            }

            for (int i = 0; i < files.length; i++) {
                // Paths whose files have been deleted since the draft was saved are skipped
                // silently.
                if (new File(files[i]).exists()) {
                    LocalMedia media = new LocalMedia();
                    media.setPicType(0);
                    media.setPath(files[i]);
                    mediaList.add(media);
                }
            }
            // Restoring eight pictures yields nine items with the placeholder. Restoring nine
            // yields no placeholder.
            if (mediaList.size() < 9) {
                LocalMedia media = new LocalMedia();
                media.setResource(R.mipmap.icon_add);
                mediaList.add(media);
            }

            adapter.setNewData(mediaList);
            setVoiceIconDimmed(mediaList.size() > 1);
        }
    }

    /**
     * Empties the grid to a single add tile. The same list object is kept, so the adapter and the
     * listeners still refer to it.
     */
    private void resetMediaList() {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        mediaList.clear();
        LocalMedia media = new LocalMedia();
        media.setResource(R.mipmap.icon_add);
        mediaList.add(media);
        adapter.setNewData(mediaList);
    }

    /**
     * 绑定Header view
     */
    private void bindHeaderViews(View rootView) {
        // Header views are found in the inflated header, not in the activity layout. source must
        // already be read from the intent, which initView does before calling this.
        topicContentView = rootView.findViewById(R.id.tv_topic_content);
        contentEdit = rootView.findViewById(R.id.et_content);
        topicButton = rootView.findViewById(R.id.tv_topic);
        topicContainer = rootView.findViewById(R.id.auto_next_ll);
        wordCountView = rootView.findViewById(R.id.tv_word_count);
        voiceContentLayout = rootView.findViewById(R.id.ll_voice_dynamic_content);
        livingIcon = rootView.findViewById(R.id.iv_is_living);
        voiceBar = rootView.findViewById(R.id.iv_voice_bar);
        voiceLengthText = rootView.findViewById(R.id.tv_voice_content_length);
        deleteVoiceBar = rootView.findViewById(R.id.iv_delete_voice_bar);
        // A tap closes the emoji and voice panels through topicClickListener, while the watcher
        // handles counting, emoji conversion and the 5000 limit.
        contentEdit.setOnClickListener(topicClickListener);
        contentEdit.addTextChangedListener(contentTextWatcher);
        topicButton.setOnClickListener(topicToggleListener);
        //当从话题入口进入隐藏更换话题按钮
        if (source == 1) {
            topicButton.setVisibility(View.GONE);
        }
    }

    //点击+后打开图库
    private void openGalleryPicker() {
        // Type 1 items are left out of the preselection. The picker then offers images only, up to
        // nine, with GIFs and the camera, and returns through request code 188.
        ArrayList<LocalMedia> images = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getPicType() != 1) {//跳过类型为1的项
                images.add(mediaList.get(i));
            }
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .previewImage(true)
                .isGif(true)
                .selectionMedia(images)
                .isCamera(true)
                .enableCrop(false)
                .forResult(188);
    }

    /**
     * Colors the first topicTitle.length() characters yellow and the rest black. setSpan needs the
     * text to be at least that long.
     */
    private void highlightTopicSpans() {//添加的话题颜色显示
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(contentEdit.getText().toString());//富文本
        textBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_yellow)), 0, topicTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        textBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), topicTitle.length(), contentEdit.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置颜色
        contentEdit.setText(textBuilder);
    }


    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * A factory that subclasses can override. initPresenter passes its result to the base class.
     */
    protected PublishDynamicPresenter createPresenter() {
        return new PublishDynamicPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the player is released because stopAllPlayback calls pause
        // and stop on it. The field is then cleared so later calls see no player.
        LoadingDialogUtils.clear();
        stopAllPlayback();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        voiceRecorder.release();
        if (volumeReceiver != null)
            unregisterReceiver(volumeReceiver);
        voiceRecorder.stopPlay();
        super.onDestroy();
    }

    // 停止所有在播放的音频/录音
    private void stopAllPlayback() {
        // Stops without releasing. The playback paths call reset before setDataSource, so the same
        // player can be used again.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
        if (voiceRecorder != null) {
            voiceRecorder.stopPlay();
        }
    }

    // 暂停发布语音播放
    private void pauseVoicePlayback() {
        // Pauses only the shared player, which is what the audition uses. The preview bar's clip
        // plays through voiceRecorder.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    // 恢复发布语音播放
    public void resumeVoicePlayback() {
        // Continues a paused audition from where it stopped. onSoundRecordingClick restarts the
        // countdown from the player's position.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the voice panel only in state 0, otherwise the emoji picker, and only then
        // goes through the exit flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llVoiceDynamic.isShown() && recordingState < 1) {//关闭声音面板或动态表情面板
                hideVoicePanel();
            } else if (emoticonPickerView.isShown()) {
                hideEmoticonPicker();
            } else {
                handleBack();
            }
            // The back key is consumed in every case. Leaving happens only through finish in the
            // exit flow.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        // Each branch follows the state legend on recordingState.
        switch (recordingState) {
            case 0: // 初始状态
                confirmExit();
                break;
            case 1: // 录音中
                // Stopping a recording reaches confirmExit only through the callback, which gets
                // the clamped duration. A 5 second clip is kept but does not prompt to exit, and a
                // clip under 5 seconds never calls back.
                finishRecording(new RecordProgressCallback() {
                    @Override
                    public void onProgress(int progress) {
                        if (progress > 5) {
                            confirmExit();
                        }
                    }
                });
                break;
            case 2:
            case 3:
            case 4:
                // With no clip path in states 2 to 4, back does nothing. Otherwise the dialog
                // offers to keep the clip, which shows the preview, or to leave without it.
                if (StringUtils.isNotEmpty(voicePath)) {
                    showRecordExitDialog(new OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            showVoicePreview();
                        }
                    });
                }
                break;
            default:
                confirmExit();
                break;
        }
    }

    private void confirmExit() {
        // Looks for anything worth keeping: a topic, trimmed text, a voice path or any picture
        // path. With none, the screen closes without asking.
        String content = contentEdit.getText().toString().trim();
        String uploadPicPath = "";
        boolean needSave = false;
        // Only type 0 items count, so a grid holding just the placeholder does not count as
        // content.
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getPicType() == 0) {
                uploadPicPath += mediaList.get(i).getPath() + ",";
            }
        }
        if (StringUtils.isNotEmpty(topicId) || StringUtils.isNotEmpty(content) || StringUtils.isNotEmpty(voicePath)
                || StringUtils.isNotEmpty(uploadPicPath)) {
            needSave = true;
        }
        if (needSave) {
            new CommonDialog(this).setMessage(getString(R.string.is_save_edit)).setNegativeButton(getString(R.string.cancel), new OnNegativeClickListener() {
                @Override
                public void onClick(View view) {// 取消
                    // Discarding clears the saved draft and stops audio before closing, so
                    // reopening the screen starts empty.
                    clearDraft();
                    stopAllPlayback();
                    finish();
                }
            }).setPositiveButton(getString(R.string.save), new OnPositiveClickListener() {
                @Override
                public void onClick(View view) {// 保存
                    // Saving writes the draft, stops audio and closes the screen itself.
                    saveDraft();
                }
            }).show();
        } else {
            finish();
        }
    }

    private void saveDraft() {
        // 保存话题标题/ID
        if (StringUtils.isNotEmpty(topicId)) {
            // Each key is written in every case, with an empty string when there is no value, so
            // stale values from an older draft are overwritten.
            UserSession.putString("selected_topic_id", topicId);
            UserSession.putString("selected_topic", topicTitle);
        } else {
            UserSession.putString("selected_topic_id", "");
            UserSession.putString("selected_topic", "");
        }
        // 保存内容文本
        String content = contentEdit.getText().toString().trim();
        // The trimmed text is saved, so leading and trailing spaces are lost between sessions.
        if (StringUtils.isNotEmpty(content)) {
            UserSession.putString("word", content);
        } else {
            UserSession.putString("word", "");
        }

        // A voice draft stores the clip path and duration and blanks the picture paths, because
        // initData restores one or the other.
        if (StringUtils.isNotEmpty(voicePath)) {
            UserSession.putString("voice_path", voicePath);
            UserSession.putInt("voice_duration", voiceDuration);
            UserSession.putString("picture_path", "");
        } else {
            UserSession.putString("voice_path", "");
            UserSession.putInt("voice_duration", 0);
            String uploadPicPath = "";
            // Builds the comma-joined list that initData splits. Items of type 1 or 2 get no
            // trailing comma after their path.
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getPicType() == 1 || mediaList.get(i).getPicType() == 2) {
                    uploadPicPath += mediaList.get(i).getPath();
                } else {
                    uploadPicPath += mediaList.get(i).getPath() + ",";
                }
            }
            if (StringUtils.isNotEmpty(uploadPicPath)) {
                UserSession.putString("picture_path", uploadPicPath);
            } else {
                UserSession.putString("picture_path", "");
            }
        }
        stopAllPlayback();
        finish();
    }

    private void clearDraft() {
        // Clears the keys initData reads, except voice_duration, which is used only together with
        // a voice path.
        UserSession.putString("selected_topic_id", "");
        UserSession.putString("selected_topic", "");
        UserSession.putString("word", "");
        UserSession.putString("voice_path", "");
        UserSession.putString("picture_path", "");
    }

    private void showRecordExitDialog(OnPositiveClickListener sureListener) {
        // Cancel leaves the screen without saving, and the positive button runs the action the
        // caller supplied.
        new CommonDialog(this).setMessage(getString(R.string.is_save_record)).setNegativeButton(getString(R.string.cancel), new OnNegativeClickListener() {
            @Override
            public void onClick(View view) {
                stopAllPlayback();
                finish();
            }
        }).setPositiveButton(getString(R.string.txt_sure), sureListener).show();

    }

    @OnClick({R.id.iv_back, R.id.iv_emoticon, R.id.iv_picture, R.id.iv_voice, R.id.btn_publish,
            R.id.iv_sound_recording, R.id.iv_play, R.id.iv_library, R.id.iv_cancel_voice, R.id.iv_voice_ok})
    public void onViewClicked(View view) {
        // Each case checks recordingState before acting, because the same buttons stay visible
        // throughout the recording flow.
        switch (view.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.iv_library:
                // The library returns its choice to onActivityResult under REQUEST_MUSIC.
                Intent intent = new Intent(getActivity(), MusicLibraryActivity.class);
                intent.putExtra("selectMusic", 1);
                startActivityForResult(intent, REQUEST_MUSIC);
                break;
            case R.id.iv_cancel_voice: // 取消录音
                // Cancelling deletes the clip and also clears the music choice, so the next
                // recording starts with no background track.
                setMusicControlsEnabled(true);
                cancelVoice();
                musicPath = "";
                tvMusicName.setText(getString(R.string.current_no_music));
                break;
            case R.id.iv_emoticon: // 表情按钮
                // Emoji input is blocked while recording. An unheard clip in state 2 first asks
                // whether to keep it.
                if (recordingState == 1) {
                    return;
                } else if (recordingState == 2) {
                    showRecordExitDialog(new OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            showVoicePreview();
                        }
                    });
                    return;
                }
                // Opening emoji resets the voice icon to its idle image.
                ivVoice.setImageResource(R.mipmap.dynamic_talking);
                toggleEmoticonPicker();
                break;

            case R.id.iv_play:
                // Toggles background music. Other app audio is paused and transient focus is
                // requested before the shared player starts.
                if (StringUtils.isNotEmpty(musicPath)) {
                    MusicPlayerManager.getInstance().pause();
                    requestAudioFocus();
                    // The player may not exist yet when music is the first audio played on this
                    // screen.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    try {
                        // A stopped player must be reset and prepared again before it can restart,
                        // which the else branch does. prepare runs synchronously on the UI thread.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            ivPlay.setImageResource(R.mipmap.play);
                        } else {
                            ivPlay.setImageResource(R.mipmap.small_music_stop);
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(musicPath);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ivPlay.setImageResource(R.mipmap.play);
                        ToastUtil.showText(getString(R.string.please_select_music));
                    }
                } else {
                    ToastUtil.showText(getString(R.string.please_select_music));
                }

                break;
            case R.id.iv_sound_recording:
                onSoundRecordingClick();
                break;

            case R.id.iv_voice: // 录音按钮
                // Voice is refused while the grid holds pictures (more than the add tile), while
                // recording, and after a clip is confirmed.
                if (adapter.getData().size() > 1 || recordingState == 1 || recordingState == 5) {
                    return; // 录音中或显示的图片大于1，禁止切换录音
                }
                // A clip recorded but not heard yet (state 2) needs a decision before the panel
                // can be toggled.
                if (recordingState == 2) {
                    showRecordExitDialog(new OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            showVoicePreview();
                        }
                    });
                    return;
                }
                // Closing the panel gives the grid its add tile back. Opening it empties the grid
                // instead, so pictures cannot be added during voice mode.
                if (llVoiceDynamic.getVisibility() == View.VISIBLE) {
                    hideVoicePanel();
                    resetMediaList();
                } else {
                    ivVoice.setImageResource(R.mipmap.publish_voice_selected);
                    // The string event asks other subscribers to stop any voice they are playing
                    // before recording starts.
                    EventBus.getDefault().post("stop_dynamic_voice_playing");//停止语音
                    showVoicePanel();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    if (StringUtils.isEmpty(musicPath)) { // 将选择的音乐去掉
                        tvMusicName.setText(getString(R.string.current_no_music));
                    }
                }
                break;
            case R.id.btn_publish:
                publish();//发布
                break;
            case R.id.iv_voice_ok:
                // The OK button confirms the recorded clip.
                showVoicePreview();
                break;
            default:
                break;

        }
    }

    private void showVoicePreview() {//预览语音
        // Moves to state 5: the recording panel is hidden, and the header shows a voice bar with
        // the duration and play and delete controls.
        setVoiceIconDimmed(false);
        setContentEditable(true);
        recordingState = 5;
        stopAllPlayback();
        voiceRecorder.stopPlay();
        llVoiceDynamic.setVisibility(View.GONE);
        voiceContentLayout.setVisibility(View.VISIBLE);
        voiceLengthText.setText(voiceDuration + "s");
        // The background is expected to be an AnimationDrawable. It is set to its first frame and
        // stopped so the bar looks idle.
        AnimationDrawable animation = (AnimationDrawable) livingIcon.getBackground();
        animation.selectDrawable(0);
        animation.stop();
        // The preview plays through voiceRecorder, not the shared player. isVoicePlaying tracks it
        // and is reset when playback completes.
        voiceBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayerManager.getInstance().pause();
                // The frame animation runs while the clip plays and goes back to frame 0 on pause
                // or completion.
                if (isVoicePlaying) {//暂停
                    isVoicePlaying = false;
                    pauseVoicePlayback();
                    voiceRecorder.stopPlay();
                    AnimationDrawable animationDrawable = (AnimationDrawable) livingIcon.getBackground();
                    if (animationDrawable.isRunning()) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                } else {
                    isVoicePlaying = true;
                    AnimationDrawable animation = (AnimationDrawable) livingIcon.getBackground();
                    animation.start();
                    voiceRecorder.play(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {//播放结束
                            isVoicePlaying = false;
                            AnimationDrawable animation = (AnimationDrawable) livingIcon.getBackground();
                            if (animation.isRunning()) {
                                animation.selectDrawable(0);
                                animation.stop();
                            }
                        }
                    });
                }
            }
        });
        // Deleting the clip returns to state 0 with an add tile in the grid, clears the music
        // choice and unlocks the music controls.
        deleteVoiceBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceContentLayout.setVisibility(View.GONE);
                // Removes the recorded file from storage. voicePath is cleared at the end so
                // confirmExit and publish no longer see a voice post.
                voiceRecorder.deleteVoiceFile();//移除选中的语音文件
                ivVoice.setImageResource(R.mipmap.dynamic_talking);
                resetMediaList();
                resetVoiceState();
                setMusicControlsEnabled(true);//音乐更改
                musicPath = "";
                tvMusicName.setText(getString(R.string.current_no_music));
                stopAllPlayback();
                voiceRecorder.stopPlay();
                voicePath = "";
            }
        });
    }


    private void cancelVoice() {
        // Discards an unconfirmed clip. The presenter's cancelUpload is the same call used when an
        // audition pauses or ends.
        stopAllPlayback();
        voiceRecorder.deleteVoiceFile();
        resetVoiceState();
        ((PublishDynamicPresenter) presenter).cancelUpload();
        tvVoiceLength.setText("");
        voicePath = "";
    }

    private void resetVoiceState() {
        // Brings the recording panel back to its start state and unlocks the text box and the
        // music controls.
        recordingState = 0;
        ivCancelVoice.setVisibility(View.GONE);
        ivVoiceOk.setVisibility(View.GONE);
        ivSoundRecording.setImageResource(R.mipmap.sound_recording);
        tvVoiceLength.setText("");
        tvVoiceLength.setVisibility(View.GONE);
        tvRecordHint.setText(getString(R.string.start_sound_recording));
        setContentEditable(true);
        setMusicControlsEnabled(true);
    }


    private void onSoundRecordingClick() {
        Log.v("PublishDynamic", "recordingState = " + recordingState);
        // The music controls are locked on every tap in this panel. The paths back to state 0
        // unlock them again.
        setMusicControlsEnabled(false);
        switch (recordingState) {
            case 0: // 未录音
                // Without the microphone permission, the tap only asks for it. After a grant the
                // user has to tap again to record.
                if (!AppUtils.isPermissionDenied(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    // When background music is playing, its position is saved so the presenter can
                    // line the mix up with the point where recording began.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        musicStartPosition = mediaPlayer.getCurrentPosition();
                    }
                    startRecording();
                } else {
                    requestRecordPermission();
                }
                break;
            case 1: // 录音中（停止录音）
                // Stops recording on a manual tap, with no follow-up action.
                finishRecording((RecordProgressCallback) null);
                break;
            case 2: // 有录音未试听（现在可以试听）
                // Starts the audition from state 2.
                startPlaybackCountdown();
                break;
            case 3: // 试听中（暂停试听）
                // Pausing the audition moves to state 4.
                pauseVoicePlayback();
                recordingState = 4;
                ivSoundRecording.setImageResource(R.mipmap.voice_play);
                ((PublishDynamicPresenter) presenter).cancelUpload();
                break;
            case 4: // 试听暂停（恢复试听）
                resumeVoicePlayback();
                // Resuming moves back to state 3 and restarts the countdown with the seconds left.
                // For a 30 second clip at 12,400 ms, 12 whole seconds have passed, so the
                // countdown gets 18.
                recordingState = 3;
                ivSoundRecording.setImageResource(R.mipmap.voice_stop);
                ((PublishDynamicPresenter) presenter).startCountdown(voiceDuration - (mediaPlayer.getCurrentPosition() / 1000));
                break;
        }
    }

    private void uploadRecordedVoice(RecordProgressCallback callback) {
        // Shows a loading dialog while the presenter mixes the clip with the music. The result
        // comes back in onRecordFinished with the same callback.
        LoadingDialogUtils.showLoading(getActivity(), "录音生成中");
        ((PublishDynamicPresenter) presenter).mixAndUploadVoice(voiceRecorder.getVoicePath(), musicPath, musicStartPosition,
                musicMixPosition, callback);
    }

    private void startRecording() {
        // Pauses other app audio and takes focus before state 1 is set and the text box is locked.
        MusicPlayerManager.getInstance().pause();
        requestAudioFocus();
        recordingState = 1;
        setContentEditable(false);
        voiceRecorder.startRecord();
        tvRecordHint.setText(getString(R.string.stop_record_voice));
        voiceSending.setVisibility(View.VISIBLE);
        // The view counts up to MAX_VOICE_SECONDS and then stops the recording itself, so a clip
        // cannot run past 180 seconds without being ended.
        voiceSending.start(MAX_VOICE_SECONDS, new VoiceSendingView.OnFinishListener() {
            @Override
            public void onFinish() {//到达最大时长
                finishRecording((RecordProgressCallback) null);
            }
        });
    }

    private int finishRecording(RecordProgressCallback callback) {
        // The value returned by stopRecord becomes voiceDuration and is shown with an "s" suffix,
        // so it is used as seconds.
        voiceDuration = voiceRecorder.stopRecord();
        voiceSending.stop();
        // A clip under five seconds is dropped by returning to state 0. The recorded file is not
        // deleted here.
        if (voiceDuration < 5) { // 少于5s，录音无效
            recordingState = 0;
            tvRecordHint.setText(getString(R.string.start_sound_recording));
            setContentEditable(true);
            setMusicControlsEnabled(true);
        } else {
            // The player may be stopped below, so the music button goes back to its play icon.
            if (ivPlay != null) {
                ivPlay.setImageResource(R.mipmap.play);
            }

            // 如果正在播放音乐，将录音与音乐合成
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                musicWasPlaying = true;
                // The mix end position is taken before the music stops. Until onRecordFinished
                // arrives, the state stays 1.
                musicMixPosition = mediaPlayer.getCurrentPosition(); // 获取音乐播放位置
                mediaPlayer.stop();
                uploadRecordedVoice(callback);
            } else {
                musicWasPlaying = false;
                // Type 3 marks a plain recording and type 2 a mixed one. publish sends this value
                // to uploadVoice.
                voiceType = 3;
                recordingState = 2;
                tvRecordHint.setText(getString(R.string.audition));
                tvVoiceLength.setVisibility(View.VISIBLE);
                // Longer values are clamped to the maximum. For example, 183 becomes 180.
                voiceDuration = voiceDuration > MAX_VOICE_SECONDS ? MAX_VOICE_SECONDS : voiceDuration;
                tvVoiceLength.setText(String.valueOf(voiceDuration) + "s");
                ivCancelVoice.setVisibility(View.VISIBLE);
                ivVoiceOk.setVisibility(View.VISIBLE);
                isVoiceAuditionReady = true; // 当前为有录音未试听状态
                ivSoundRecording.setImageResource(R.mipmap.voice_play);
                voicePath = voiceRecorder.getVoicePath();
                tvMusicName.setText("Tips:戴上耳机录制会让你的声音更动听哦～");
                // The callback gets the clamped duration. handleBack's callback uses it to decide
                // whether to ask about leaving.
                if (callback != null) callback.onProgress(voiceDuration);
            }
        }
        return voiceDuration;
    }

    /**
     * Receives the final clip duration in seconds once a recording is ready for audition.
     */
    public interface RecordProgressCallback {
        void onProgress(int progress);
    }

    @Override
    public void onRecordFinished(File file, RecordProgressCallback callback) {
        // The loading dialog is closed in every case. A null file changes nothing else, and the
        // state stays as finishRecording left it.
        LoadingDialogUtils.dismissLoading();
        if (file != null) {
            voicePath = file.getAbsolutePath();
            voiceRecorder.setVoicePath(voicePath);
            // The mixed file becomes the clip for audition and upload, and the recorder is pointed
            // at it so the preview bar plays the mix.
            voiceType = 2;
            recordingState = 2;
            tvRecordHint.setText(getString(R.string.audition));
            tvVoiceLength.setVisibility(View.VISIBLE);
            voiceDuration = voiceDuration > MAX_VOICE_SECONDS ? MAX_VOICE_SECONDS : voiceDuration;
            tvVoiceLength.setText(String.valueOf(voiceDuration) + "s");
            ivCancelVoice.setVisibility(View.VISIBLE);
            ivVoiceOk.setVisibility(View.VISIBLE);
            isVoiceAuditionReady = true; // 当前为有录音未试听状态
            ivSoundRecording.setImageResource(R.mipmap.voice_play);
            tvMusicName.setText("Tips:戴上耳机录制会让你的声音更动听哦～");
            if (callback != null) callback.onProgress(voiceDuration);
        }

    }

    @Override
    public void showTopics(List<TopicConfig> topicConfigList) {
        // The presenter's list is used as is and an extra entry is added at its end.
        // refreshTopicTags treats the last index as the entry that opens the full topic list.
        topicConfigs = topicConfigList;
        TopicConfig topicConfig = new TopicConfig();
        topicConfig.setContent("更多");
        topicConfigs.add(topicConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseTopic(TopicConfig topicConfig) {
        // Applies a posted TopicConfig as the current topic, just as tapping a tag does.
        topicTitle = topicConfig.getContent();
        topicId = topicConfig.getTopicid();
        topicContentView.setVisibility(View.VISIBLE);
        topicContentView.setText("#" + topicTitle + "#");
    }

    private void startPlaybackCountdown() {
        // Plays the current clip through the shared player, moves to state 3, and starts a
        // presenter countdown of the full duration, which ticks into updateVoiceCountdown.
        playVoiceFile(voicePath);
        recordingState = 3; // 状态设置为正在试听
        ivSoundRecording.setImageResource(R.mipmap.voice_stop);
        ((PublishDynamicPresenter) presenter).startCountdown(voiceDuration); // 开始倒计时
    }


    private void playVoiceFile(String url) {
        // An empty path does nothing, so startPlaybackCountdown still changes the state and starts
        // the countdown.
        if (StringUtils.isEmpty(url)) return;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // When the shared player is already playing, this call stops it instead of starting
            // the clip.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                // reset clears any earlier source, so setDataSource can be called again on the
                // same player.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                mediaPlayer.start();
                // When the audition finishes, the state goes back to 2, the length label shows the
                // full duration again, and the confirm and cancel buttons are shown.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // The presenter may be gone if playback completes while the screen is
                        // being destroyed.
                        if (presenter == null) return;
                        ((PublishDynamicPresenter) presenter).cancelUpload();
                        recordingState = 2; // 试听完成，状态更改为有录音未试听状态
                        tvRecordHint.setText(getString(R.string.audition));
                        tvVoiceLength.setText(String.valueOf(voiceDuration) + "s");
                        ivCancelVoice.setVisibility(View.VISIBLE);
                        ivVoiceOk.setVisibility(View.VISIBLE);
                        isVoiceAuditionReady = true; // 当前为有录音未试听状态
                        ivSoundRecording.setImageResource(R.mipmap.voice_play);
                    }
                });
            }
        } catch (IOException e) {
            // Failures are only logged, so the state change in startPlaybackCountdown still
            // happens.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateVoiceCountdown(int currentSecond) {
        // Shows seconds left over the total. For a 20 second clip at tick 7, the label is
        // "13/20s".
        tvVoiceLength.setText(
                (voiceDuration - currentSecond) + "/" + voiceDuration + "s");
    }


    private void requestRecordPermission() {
        // Only a denial gets feedback. A grant does not start recording.
        new RxPermissions(getActivity()).request(Manifest.permission.RECORD_AUDIO).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                onPermissionResult((boolean) value);
            }

            private void onPermissionResult(boolean aBoolean) {
                if (!aBoolean) {
                    ToastUtil.showRes(R.string.picture_audio);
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

    //点击发布
    private void publish() {
        // Publishing is refused while the recording panel is shown in any state other than 0.
        // After confirmation the panel is hidden, so state 5 can publish.
        if (recordingState != 0 && (llVoiceDynamic.isShown())) {
            ToastUtil.showText("请先完成录音");
            return;
        }
        // The text is encoded by AppUtils.encodeText before it is sent in either branch.
        String content = AppUtils.encodeText(contentEdit.getText().toString());
        // A visible voice bar means a confirmed clip, which is sent with its type and topic. The
        // text goes along as the caption.
        if (voiceContentLayout.getVisibility() == View.VISIBLE) { // 发布语音
            ((PublishDynamicPresenter) presenter).uploadVoice(voicePath, content, voiceDuration, voiceType, topicId);//语音路径,发布内容,语音时常,类型,话题Id
        } else {
            // Each kept path is compressed through ImageUploadUtils before it is handed on.
            List<String> uploadPics = new ArrayList<>();
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getPicType() != 1 && mediaList.get(i).getPicType() != 2) { // 过滤非图片
                    uploadPics.add(ImageUploadUtils.compress(mediaList.get(i).getPath()));
                }
            }
            // A post needs text or at least one picture. Trimming is not applied, so text made
            // only of spaces counts as content.
            if (StringUtils.isEmpty(content) && uploadPics.size() < 1) {//文字部分为空
                ToastUtil.showText("发布内容不能为空");
                return;
            }
            ((PublishDynamicPresenter) presenter).showTagDialog(uploadPics, content);
        }
        // The draft is cleared as soon as the post is handed to the presenter, before the upload
        // succeeds or fails.
        clearDraft();
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSensitiveWordFound(List<String> enWord, String chWord, boolean isMute,
                                     Map<String, String> map) {
        // Only shows a fixed toast. The words and map passed in are not used here.
        ToastUtil.showRes(R.string.txt_sensitive_word);
    }

    @Override
    public void onUploadDataReady(List<String> uploadPics, int picWidth, String picUrl) {
        // Pictures are uploaded first. A post without pictures is published directly with the
        // given picUrl, device info and the current topic.
        if (uploadPics.size() > 0) { // 上传图片
            ((PublishDynamicPresenter) presenter).uploadImages(uploadPics);
        } else { // 不上传图片直接将动态发出去
            ((PublishDynamicPresenter) presenter).publishDynamic(picUrl, "", 0, null, DeviceUtils.getDeviceInfo(), topicId, "", 4);
        }
    }

    private void toggleEmoticonPicker() {
        // Only GONE counts as hidden, so an INVISIBLE picker is hidden again instead of shown.
        if (emoticonPickerView.getVisibility() == View.GONE) {
            showEmoticonPicker();
        } else {
            hideEmoticonPicker();
        }
    }

    private void hideVoicePanel() {
        // The slide-out animation starts before the view is set to GONE. The voice icon goes back
        // to its idle image.
        ivVoice.setImageResource(R.mipmap.dynamic_talking);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        llVoiceDynamic.startAnimation(anim);
        llVoiceDynamic.setVisibility(View.GONE);
    }

    private void showVoicePanel() {
        // Opening the voice panel closes the emoji picker and the keyboard so they do not overlap
        // it.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        llVoiceDynamic.startAnimation(anim);
        llVoiceDynamic.setVisibility(View.VISIBLE);
        hideEmoticonPicker();
        KeyboardUtils.hideSoftInput(this);
    }

    private void hideEmoticonPicker() {
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }


    private void showEmoticonPicker() {
        // The voice panel is hidden without its animation when emoji takes its place.
        if (llVoiceDynamic.getVisibility() == View.VISIBLE) {
            llVoiceDynamic.setVisibility(View.GONE);
        }
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(this);
        KeyboardUtils.hideSoftInput(this);
    }

    @SuppressLint("ResourceType")
    private void refreshTopicTags() {
        // The strip is rebuilt from topicConfigs each time, so the tags reflect the latest list.
        topicContainer.removeAllViews();
        for (int i = 0; i < topicConfigs.size(); i++) {
            RelativeLayout rl = new RelativeLayout(this);
            rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TopicConfig user = topicConfigs.get(i);
            TextView btn = new TextView(this);
            // Every tag gets the same id. Each one sits in its own RelativeLayout, so the ids
            // never meet in one parent.
            btn.setId(1000);
            btn.setText("#" + user.getContent() + "#");
            btn.setBackgroundResource(R.drawable.bg_common_gray_shape_r20);
            btn.setSelected(false);
            // setPadding and setMargins take raw pixels, while setTextSize uses sp.
            btn.setPadding(20, 8, 20, 8);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(14);
            btn.setTextColor(ContextCompat.getColor(this, R.color.txt_common));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 0);
            btn.setLayoutParams(params);
            rl.addView(btn);
            topicContainer.addView(rl);
            // Each listener keeps its own index so it can look its topic up in topicConfigs.
            final int position = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                public void onClick(View v) {
                    // The last tag opens the full topic list with the current topic id. Any other
                    // tag sets that topic at once.
                    if (position == topicConfigs.size() - 1) {
                        Intent intent = new Intent(PublishDynamicActivity.this, MoreTopicActivity.class);
                        intent.putExtra("selected_topic_id", topicId);
                        startActivityForResult(intent, REQUEST_TOPIC);
                    } else {
                        topicTitle = topicConfigs.get(position).getContent();
                        topicId = topicConfigs.get(position).getTopicid();
                        topicContentView.setVisibility(View.VISIBLE);
                        topicContentView.setText("#" + topicTitle + "#");
                    }
                    // After a choice the keyboard comes back, the voice panel is closed and the
                    // strip collapses.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(contentEdit, 0);
                    hideVoicePanel();
                    topicButton.setSelected(false);
                    topicContainer.setVisibility(View.GONE);
                    topicButton.setTextColor(getResources().getColor(R.color.color_999999));
                }
            });
        }
    }

    @Override
    public void onEmojiSelected(String key) {//选中表情
        // Set when an emoji is picked.
        hasEmojiInput = true;
        Editable editable = contentEdit.getText();
        // Delete is sent as a real key event, so it also goes through the text box's key listener
        // and its topic-deletion steps.
        if (key.equals("/DEL")) {
            contentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = contentEdit.getSelectionStart();
            int end = contentEdit.getSelectionEnd();
            // The selection can be -1 when the box has never had a cursor, so it is clamped to 0.
            // In that case the emoji goes at the start.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            // Replacing the selection triggers the text watcher, which turns the inserted code
            // into an emoji image.
            editable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    @Override
    public void onPublishSuccess(DynamicResponses.PublishDynamicResponse response) {
        // Closes the progress dialog and asks the feed screens to refresh through the App flag.
        dismissProgress();
        ToastUtil.showText("发布成功");
        App.dynamicNeedRefresh = true;
        stopAllPlayback();
        finish();
        // finish only schedules teardown, so the task event is still posted from a live activity.
        if (isTask) {
            EventBus.getDefault().post(new DynamicPublishedEvent(taskId, taskInfo));
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void showError(String msg) {
        // Errors from the dialog helper are logged and do not crash the screen.
        try {
            LoadingDialogUtils.showError(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPublishRequest() {
        // Sends the text box content and the topic for the presenter's text publish step.
        String content = contentEdit.getText().toString();
        ((PublishDynamicPresenter) presenter).publishContent(content, topicId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After coming back from another screen, the window pans for the keyboard instead of
        // resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //音频焦点
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus changes only update hasAudioFocus and the focus calls. No player is paused or
            // resumed here.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN");
                    hasAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS");
                    hasAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    hasAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    hasAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                    hasAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Log.i(logTag, "AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    hasAudioFocus = true;
                    requestAudioFocus();
                    break;
                default:
                    Log.i(logTag, "AudioFocusChange focus = " + focusChange);
                    break;
            }
        }
    };
    private String logTag = "hahaha";
    private TextView voiceLengthText;
    /**
     * 3 for a plain recording, 2 when the presenter mixed it with music. Sent to uploadVoice as
     * the voice type.
     */
    private int voiceType = 3;
    private boolean isVoiceAuditionReady;
    private boolean musicWasPlaying;

    /**
     * 请求焦点
     */
    private void requestAudioFocus() {
        Log.v(logTag, "requestAudioFocus mAudioFocus = " + hasAudioFocus);
        // Requests transient focus on the music stream only when focus is not already held. A
        // refusal is logged and leaves the flag false, so the next call tries again.
        if (!hasAudioFocus) {
            int result = focusAudioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            } else {
                Log.e(logTag, "AudioManager request Audio Focus result = " + result);
            }
        }
    }

    /**
     * 放弃焦点
     */
    private void abandonAudioFocus() {
        Log.v(logTag, "abandonAudioFocus mAudioFocus = " + hasAudioFocus);

        // Gives focus up only when it is held.
        if (hasAudioFocus) {
            focusAudioManager.abandonAudioFocus(audioFocusListener);
            hasAudioFocus = false;
        }
    }

    //此处回收焦点
    @Override
    protected void onStop() {
        super.onStop();
        // Gives up focus whenever the screen stops and clears the flag, so the next playback or
        // recording asks for it again.
        focusAudioManager.abandonAudioFocus(audioFocusListener);
        hasAudioFocus = false;
    }

    //监听音量
    private class VolumeChangedReceiver extends BroadcastReceiver {

        /**
         * Listens for the volume broadcast registered in initView.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果音量发生变化则更改seekbar的位置
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                // The volume is read from the AudioManager, not from the intent extras.
                int currVolume = volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
                // Progress set here reaches onProgressChanged with fromUser false, so it does not
                // change the volume again.
                voiceSeekBar.setProgress(currVolume);
            }
        }
    }
}

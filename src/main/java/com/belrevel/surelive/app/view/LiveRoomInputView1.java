/*
 * A chat input bar for a live room that lets the user type text, insert emoji, @-mention nicknames
 * and pick or shoot a picture, and reports text to the host through SendListener. A TextWatcher
 * turns typed emoticon codes into emoji, trims input that exceeds the length limit, and disables
 * sending when the text is too long. The emoji panel and the soft keyboard are toggled against
 * each other so only one is shown at a time. Picture sending is gated by wealth level and runtime
 * permissions, then opens either the gallery picker or the system camera. Results of both go to
 * the hosting activity, which reads the camera file location back through getPhotoPath.
 */
package com.belrevel.surelive.app.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.surelive.ActionMenuDialog;
import com.belrevel.surelive.DeviceUtils;
import com.belrevel.surelive.KeyboardUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.app.chat.emoji.IEmoticonSelectedListener;
import com.belrevel.surelive.app.chat.emoji.MoonUtil;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveRoomInputView1 extends LinearLayout implements View.OnClickListener, IEmoticonSelectedListener {
    private Context context;

    private EditText inputEditText; // 输入框

    private LinearLayout sendButton, emojiButton; // emoji button
    private EmojiView emojiView;            // emoji窗口

    private SendListener sendListener;
    /**
     * Number of mentions inserted since the last successful send; insertMention refuses a ninth
     * one, and only the send branch of onClick sets it back to zero.
     */
    private int mentionCount = 0;           // @人次数

    private RxPermissions permissions;
    /**
     * Absolute path of the file the camera was told to write to, set by openCamera before the
     * camera starts so the activity can find the photo when the result comes back.
     */
    private String photoPath;            //  拍照图片地址
    private ImageView pictureButton, changeIcon;
    private TextView sendTextView;

    public LiveRoomInputView1(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_live_room_input, this);

        pictureButton = findViewById(R.id.iv_picture);
        emojiView = (EmojiView) findViewById(R.id.emoticon_picker_view);
        sendButton = findViewById(R.id.btn_send);
        emojiButton = findViewById(R.id.iv_emoji);
        inputEditText = findViewById(R.id.et_message);
        changeIcon = findViewById(R.id.iv_change);
        sendTextView = findViewById(R.id.tv_send);

        pictureButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);

        // 点击输入框隐藏emoji表情
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setEmojiVisible(false);
                }
                // Returning false lets the EditText still handle the touch, so the cursor moves
                // and the keyboard opens as usual while the emoji panel is hidden.
                return false;
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            // These carry the inserted range from onTextChanged to afterTextChanged, where only
            // that range is passed on for emoticon replacement.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the newly inserted characters, from start for count chars, are scanned, so
                // earlier text is not reprocessed on each keystroke.
                MoonUtil.replaceEmoticons(context, s, start, count);

                // 限制5000
                int editEnd = inputEditText.getSelectionEnd();
                // The watcher is detached while trimming, because each s.delete would otherwise
                // call afterTextChanged again from inside this loop.
                inputEditText.removeTextChangedListener(this);
                // Characters are removed one at a time just before the cursor until
                // StringUtils.getLength is back within 5000. For example, if a paste leaves the
                // length at 5003 with the cursor at the end, and each deletion lowers it by one,
                // three characters are deleted. The loop also stops when the cursor reaches 0.
                while (StringUtils.getLength(s.toString()) > 5000 && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                inputEditText.setSelection(editEnd);
                inputEditText.addTextChangedListener(this);


                // Text between 201 and 5000 in length stays in the box, but both the send button
                // and its label are disabled until it is shortened to 200 or less.
                if (StringUtils.getLength(inputEditText.getText().toString()) > 200) {
                    sendButton.setEnabled(false);
                    sendTextView.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                    sendTextView.setEnabled(true);
                }
            }
        });

        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action takes the same path as sendAndReset. It reports the
                // current text but does not call onSend.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendListener.onInputChanged(inputEditText.getText().toString());
                    sendAndReset();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The selection listener is set again each time the panel is shown, so taps in the panel
     * always reach onEmojiSelected.
     */
    private void setEmojiVisible(boolean visible) {
        if (visible) {
            if (emojiView != null) {
                emojiView.setVisibility(VISIBLE);
                emojiView.setEmoticonSelectedListener(this);
            }
        } else {
            if (emojiView != null) {
                emojiView.setVisibility(GONE);
            }
        }
    }

    /**
     * 强制打开键盘
     */
    public void focusInput() {
        inputEditText.requestFocus();
        KeyboardUtils.showSoftInput(context, inputEditText);
    }

    /**
     * Hides both the keyboard and the emoji panel, then reports the current text, which is empty
     * after a successful send because the box was cleared first.
     */
    public void sendAndReset() {
        KeyboardUtils.hideSoftInput(context, inputEditText);
        setEmojiVisible(false);

        sendListener.onInputChanged(inputEditText.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_picture:
                pickPicture();
                break;

            case R.id.btn_send: // 发送按钮：emoji表情 & 文字混编
                String msg = inputEditText.getText().toString();

                // StringUtils.isBlank rejects empty or blank text with a toast, and nothing is
                // sent.
                if (StringUtils.isBlank(msg)) {
                    ToastUtil.showToast("输入点什么吧…");
                } else {
                    if (emojiView != null) {
                        emojiView.setVisibility(GONE);
                    }
                    if (sendListener != null) {
                        // Text that fails the sensitive-word check is kept in the box so the user
                        // can edit it. Nothing is sent or cleared.
                        if (SensitiveWordChecker.getInstance().containsSensitiveWord(msg, 1)) {
                            ToastUtil.showToastRes(R.string.txt_sensitive_word);
                        } else {
                            // The host gets the message first, then an empty-input notice. Only
                            // after that is the box cleared and the mention counter reset.
                            sendListener.onSend(msg);
                            sendListener.onInputChanged("");
                            inputEditText.setText("");
                            mentionCount = 0;
                            sendAndReset();
                        }
                    }

                }
                break;

            case R.id.iv_emoji: // 放小表情的按钮
                // Acts as a toggle: if the panel is visible, switch back to the keyboard and show
                // the emoji icon; otherwise switch to the panel and show the keyboard icon.
                if (emojiView.getVisibility() == View.VISIBLE) {
                    setEmojiVisible(false);
                    KeyboardUtils.showSoftInput(context, inputEditText);
                    changeIcon.setImageResource(R.mipmap.icon_emoji);
                } else {
                    // The panel appears 200 ms after the keyboard is asked to hide, so the two are
                    // not on screen at the same moment.
                    KeyboardUtils.hideSoftInput(context, inputEditText);
                    // 等键盘收起后再显示表情
                    inputEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setEmojiVisible(true);
                            changeIcon.setImageResource(R.mipmap.chat_message_input_keyboard);

                        }
                    }, 200);

                }
                break;
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    /****
     * 表情选择后的回调
     * @param key emoji表情
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = inputEditText.getText();

        // The panel's delete key is sent as a backspace key event, so the EditText removes one
        // character or the selection itself.
        if (key.equals("/DEL")) {
            inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // Taking the min and max makes a selection dragged backwards work the same as one
            // dragged forwards.
            int start = Math.min(inputEditText.getSelectionStart(), inputEditText.getSelectionEnd());
            int end = Math.max(inputEditText.getSelectionStart(), inputEditText.getSelectionEnd());

            // 按光标位置插入
            if (start < 0) {
                start = 0;
            }
            // The emoji replaces the selected text, or is inserted at the cursor when start equals
            // end. For example, a selection of 3..7 becomes the emoji at index 3, and a cursor at
            // 5 inserts at 5. A negative position, meaning there is no selection, is clamped to 0,
            // so the emoji goes at the front.
            mEditable.replace(start, end < 0 ? 0 : end, key);
        }
    }


    private void pickPicture() {
        // Users below wealth level 4 get a toast, and no permission request or picker is opened.
        if (DeviceUtils.getWealthLevel() < 4) {
            ToastUtil.showToast("土豪4级以上才能发送图片");
            return;
        }


        if (permissions == null) {
            // The host context must be an Activity; the permission helper is created once and
            // reused on later taps.
            permissions = new RxPermissions((Activity) context);
        }
        permissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The emitted value is treated as a Boolean grant flag. When it is false, only a
                // toast is shown.
                handlePermission((Boolean) o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handlePermission(Boolean granted) {
                if (granted == true) {
                    KeyboardUtils.hideSoftInput(context, inputEditText);
                    ActionMenuDialog actionSheet = new ActionMenuDialog(context);
                    actionSheet.setItems(new String[]{"相册", "拍摄"});
                    actionSheet.setOnItemClickListener(new ActionMenuDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int item) {
                            // Item indices follow the order passed to setItems: 0 opens the
                            // gallery and 1 opens the camera.
                            if (item == 0) {
                                openGallery2();
                            } else if (item == 1) {
                                openCamera();
                            }
                        }
                    });
                    actionSheet.show();
                } else {
                    ToastUtil.showToastRes(R.string.picture_camera);
                }
            }
        });
    }

    //  从相册选择图片
    private void openGallery2() {

        // Single-image selection without cropping. The picked image is delivered to the Activity's
        // onActivityResult under request code 188.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewImage(true)
                .selectionMedia(null)
                .isCamera(true)
                .enableCrop(false)
                .forResult(188);
    }

    //Camera
    private void openCamera() {
        // The file name is built from the current second, for example JPEG_<yyyyMMdd_HHmmss>_.jpg,
        // in the root of external storage.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File file = new File(Environment.getExternalStorageDirectory(), imageFileName + ".jpg");

        photoPath = file.getAbsolutePath();//保存路径

        // The camera result is delivered to the hosting AbstractRoomActivity with request code 4.
        // The context must be that activity type, or the cast fails.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(context, "com.belrevel.surelive.fileProvider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        ((AbstractRoomActivity) context).startActivityForResult(cameraIntent, 4);
    }

    public void setHint(String hint) {

        if (inputEditText != null) {
            inputEditText.setHint(hint);
            // setCompoundDrawables draws the drawable using its bounds as given, so the bounds are
            // set to its intrinsic size first.
            Drawable dr = context.getResources().getDrawable(R.mipmap.recommend_icon);
            dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
            inputEditText.setCompoundDrawables(dr, null, null, null);
        }

    }


    public void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
            sendListener.onInputChanged("");

        }
    }

    /**
     * 插入@人的名称
     */
    public void insertMention(String nickName) {
        // Once eight mentions are in the box, no more are added until a send resets the counter.
        if (mentionCount == 8) {
            ToastUtil.showToast("最多@8个人");
            return;
        }

        if (TextUtils.isEmpty(nickName))
            return;

        StringBuffer content = new StringBuffer();
        if (inputEditText != null) {
            mentionCount++;

            // The mention is always appended at the end of the current text, not at the cursor,
            // and the cursor is then moved to the end.
            content.append(inputEditText.getText().toString());
            content.append("@");
            content.append(nickName);

            inputEditText.setText(content.toString());
            inputEditText.setSelection(content.toString().length());
            if (sendListener != null) {
                sendListener.onInputChanged(content.toString());
            }
        }
    }

    /**
     * onSend receives text that passed the blank and sensitive-word checks. onInputChanged
     * receives the box contents after sends, clears, mentions and keyboard actions.
     */
    public interface SendListener {
        void onSend(String text);
        void onInputChanged(String text);

    }

    public void setSendClickListener(SendListener listener) {
        sendListener = listener;
    }

    public void hideEmojiView() {
        if (emojiView != null) {
            setEmojiVisible(false);
        }
    }

    /**
     * False when the panel view is missing, as well as when it is hidden.
     */
    public boolean isEmojiVisible() {
        return emojiView != null && emojiView.getVisibility() == VISIBLE;
    }

    @SuppressLint("ResourceType")
    public void setTransparentBackground() {
        super.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Null until openCamera has been called at least once.
     */
    public String getPhotoPath() {
        return photoPath;
    }

}

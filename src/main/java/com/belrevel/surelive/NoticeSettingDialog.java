/*
 * Lays out a white panel in the frame's container, entirely in code: a title, a multi-line input
 * and a save button. Saving only reads and checks the input and hands it on, and nothing here
 * stores the notice. The panel therefore stays open until the caller reports success through
 * onNoticeUpdated, which shows a toast and hides it.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The owner's and managers' room notice editor. Saving hands the new notice to the listener, which has it checked
 * for sensitive words before the room is updated; onNoticeUpdated then closes the editor.
 */
public class NoticeSettingDialog extends BaseFrameView {

    public interface ChatListener {
        void onSensitiveNotify(String notice);
    }

    private final EditText noticeInput;
    private ChatListener listener;

    public NoticeSettingDialog(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels for this screen: at density 3 this is 36 px, and the save button uses
        // half of it, 18 px, above and below its text.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("房间公告");
        title.setTextColor(Color.parseColor("#333333"));
        panel.addView(title);
        noticeInput = new EditText(context);
        noticeInput.setId(R.id.et_room_notice);
        noticeInput.setHint("请输入房间公告");
        noticeInput.setMinLines(3);
        panel.addView(noticeInput);
        TextView save = new TextView(context);
        save.setId(R.id.tv_notice_save);
        save.setText("保存");
        save.setTextColor(Color.WHITE);
        save.setBackgroundColor(Color.parseColor("#7E2AFF"));
        save.setPadding(pad, pad / 2, pad, pad / 2);
        panel.addView(save);
        container.addView(panel);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the toast instead of reaching the listener.
                String notice = noticeInput.getText().toString().trim();
                if (TextUtils.isEmpty(notice)) {
                    ToastUtil.show("公告不能为空");
                    return;
                }
                // With no listener set, a valid notice goes nowhere and the panel stays open.
                if (listener != null) {
                    listener.onSensitiveNotify(notice);
                }
            }
        });
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public void setNotice(String notice) {
        // A null notice leaves the input empty.
        noticeInput.setText(notice == null ? "" : notice);
    }

    public void onNoticeUpdated() {
        ToastUtil.show("公告已更新");
        hidePanel();
    }
}

/*
 * Shows the room notice read-only in a system alert with one button that just closes it; setNotice
 * can change the text while the dialog exists.
 */
package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The room notice as an ordinary member reads it.
 */
public class NoticeEditDialog extends AlertDialog {

    public NoticeEditDialog(Context context, String notice) {
        super(context);
        setTitle("房间公告");
        setNotice(notice);
        setButton(BUTTON_POSITIVE, "知道了", (OnClickListener) null);
    }

    /**
     * A null or empty notice shows the placeholder text instead.
     */
    public void setNotice(String notice) {
        setMessage(TextUtils.isEmpty(notice) ? "暂无公告" : notice);
    }
}

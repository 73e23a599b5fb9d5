package com.belrevel.surelive;

import android.content.Context;

/**
 * 禁封弹框: the account is blocked. It cannot be closed by the user; the app closes it when the
 * block ends.
 */
public class LoadingDialog extends NoticeDialog {
    public LoadingDialog(Context context) {
        super(context, R.string.txt_block_title, R.string.txt_block_message, 0, 0);
        setCancelable(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCancelableOnTouchOutside(false);
    }
}

/*
 * The constructor builds and shows an AlertDialog with a single numeric field. The positive button
 * checks that exactly four characters were entered before it calls the listener. The listener is
 * read when confirm is tapped, so setListener can be chained after build() and still take effect.
 */
package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks the room owner for the room's new password (four digits) and hands it on when confirmed.
 */
public class InputPasswordDialog {

    public interface InputListener {
        void onConfirm(String password);
    }

    private static final int LENGTH = 4;
    private InputListener listener;

    private InputPasswordDialog(Context context) {
        final EditText input = new EditText(context);
        // A number input with the password variation, so the digits are masked as they are typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at four characters, so only input that is too short fails
        // the check below.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setHint("请输入4位数字密码");
        new AlertDialog.Builder(context)
                .setTitle("设置房间密码")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String password = input.getText().toString();
                        // For example, "123" shows the toast and returns. The AlertDialog button
                        // still closes the dialog, so the user has to open it again.
                        if (password.length() != LENGTH) {
                            ToastUtil.show("请输入4位数字密码");
                            return;
                        }
                        if (listener != null) {
                            listener.onConfirm(password);
                        }
                    }
                })
                .show();
    }

    public InputPasswordDialog setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Shows the dialog. */
        public InputPasswordDialog build() {
            // Constructing the dialog already shows it, so no separate show call is needed.
            return new InputPasswordDialog(context);
        }
    }
}

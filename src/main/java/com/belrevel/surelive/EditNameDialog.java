/*
 * Shows a dialog with one text field for a name and two buttons. The text can be prefilled with
 * setName and is handed to a confirm listener trimmed, while cancel closes the dialog and then
 * tells a cancel listener; both listeners are optional.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks for a guard team's name: confirm hands the text entered to the listener (which checks it and
 * closes the dialog once the name is saved); cancel closes it.
 */
public class EditNameDialog extends Dialog {
    private final EditText nameInput;
    private OnNameConfirmListener onNameConfirmListener;
    private OnDialogCancelListener onDialogCancelListener;

    public interface OnNameConfirmListener {
        void onNameConfirm(String name);
    }

    public interface OnDialogCancelListener {
        void onDialogCancel();
    }

    public EditNameDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_edit_name);
        nameInput = findViewById(R.id.et_name);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onDialogCancelListener != null) {
                onDialogCancelListener.onDialogCancel();
            }
        });
        // Confirm does not dismiss, so the dialog stays open until the listener closes it and a
        // rejected name can be corrected; with no listener set, the tap does nothing.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onNameConfirmListener != null) {
                // Trimming turns "  Team A " into "Team A", and input of only blanks into an empty
                // string.
                onNameConfirmListener.onNameConfirm(nameInput.getText().toString().trim());
            }
        });
    }

    public void setName(String name) {
        // A null name leaves the field empty.
        nameInput.setText(name == null ? "" : name);
    }

    public void setOnNameConfirmListener(OnNameConfirmListener listener) {
        this.onNameConfirmListener = listener;
    }

    public void setOnDialogCancelListener(OnDialogCancelListener listener) {
        this.onDialogCancelListener = listener;
    }
}

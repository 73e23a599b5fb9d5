/*
 * Drives a row of single-character boxes for entering a code, one EditText per data item, with
 * only the box at currentIndex focusable. Typing a character stores it and advances currentIndex,
 * and the delete key either clears a box or steps back. Both paths call notifyDataSetChanged, so
 * convert runs again and moves focus to the new current box. When the last box gets a character,
 * the stored characters are joined and passed to the listener.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.CodeTextWatcher;
import com.belrevel.surelive.R;

import java.util.List;

public class CodeInputAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Characters keyed by box position; a cleared box holds an empty string, which adds nothing
     * when the code is joined.
     */
    private SparseArray<String> codeValues = new SparseArray<>();
    /**
     * Marks positions that already have a watcher, so repeated binds from notifyDataSetChanged do
     * not stack a second watcher on the same box.
     */
    private SparseBooleanArray watcherAttached = new SparseBooleanArray();
    private SparseArray<EditText> editTexts = new SparseArray<>();
    /**
     * Position of the only focusable box; starts at 0 and is kept from going below 0 on delete.
     */
    private int currentIndex;
    private OnCodeCompleteListener completeListener;

    public CodeInputAdapter(@Nullable List<String> data) {
        super(R.layout.item_code_input, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final EditText editText = helper.getView(R.id.item_et_code_input);
        final int position = helper.getAdapterPosition();
        if (editTexts.get(position) == null) {
            editTexts.put(position, editText);
        }
        setEditTextActive(editText, position == currentIndex);
        if (!watcherAttached.get(position)) {
            CodeTextWatcher codeTextWatcher = new CodeTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Changes in any box other than the current one are ignored. Clearing a box
                    // with setText("") also stores nothing, because the check below needs exactly
                    // one character.
                    if (currentIndex != position) {
                        return;
                    }
                    String inputCode = s.toString();
                    if (inputCode.length() == 1) {
                        codeValues.put(position, inputCode);
                        if (isLastItem(position)) {
                            StringBuilder code = new StringBuilder();
                            // SparseArray iterates keys in ascending order, so values come out in
                            // box order; e.g. boxes 0 to 3 holding 1, 2, 3, 4 give "1234".
                            for (int i = 0, size = codeValues.size(); i < size; i++) {
                                code.append(codeValues.valueAt(i));
                            }
                            String inputText = code.toString();
                            if (null != completeListener) {
                                completeListener.onCodeComplete(inputText);
                            }
                        } else {
                            currentIndex++;
                        }
                        notifyDataSetChanged();
                    }
                }
            };
            watcherAttached.put(position, true);
            editText.addTextChangedListener(codeTextWatcher);
        }
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText edt = editTexts.valueAt(position);
                    if (edt == null) {
                        return false;
                    }
                    // A filled box is cleared in place, and an empty one moves the current index
                    // back and clears that box. With box 3 filled, a first delete clears box 3 and
                    // a second moves to box 2 and clears it.
                    if (edt.getText().toString().length() > 0) {
                        codeValues.put(position, "");
                        edt.setText("");
                    } else {
                        currentIndex--;
                        if (currentIndex < 0) {
                            currentIndex = 0;
                        }
                        EditText lastEdittext = editTexts.valueAt(currentIndex);
                        lastEdittext.setText("");
                    }
                    notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    public void reset() {
        for (int i = 0, size = editTexts.size(); i < size; i++) {
            EditText text = editTexts.valueAt(i);
            text.setText("");
        }
        currentIndex = 0;
        notifyDataSetChanged();
    }

    private void setEditTextActive(final EditText editText, boolean isEnable) {
        if (editText != null) {
            editText.setFocusable(isEnable);
            editText.setFocusableInTouchMode(isEnable);
            editText.setClickable(false);
            if (isEnable) {
                editText.requestFocus();
            } else {
                editText.clearFocus();
            }
        }
    }

    private boolean isLastItem(int currentIndex) {
        return getItemCount() == (currentIndex + 1);
    }

    public void setOnCodeCompleteListener(OnCodeCompleteListener listener) {
        this.completeListener = listener;
    }

    public interface OnCodeCompleteListener {
        public void onCodeComplete(String code);
    }
}

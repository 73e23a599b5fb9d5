/*
 * Six one-character boxes for entering a code. When a box reports a text change, that box is
 * locked and focus moves to the next box, which is cleared first. Delete either clears the current
 * box or steps back to the previous one. moveFocus makes the box being left unfocusable and the
 * target focusable, so input moves box by box. Every moveFocus call rebuilds the code from all six
 * boxes and sends it to the Listener.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrevel.surelive.R;
import com.belrevel.surelive.SimpleTextWatcher2;
import com.belrevel.surelive.KeyboardUtils;

public class CodeView extends LinearLayout {
    private EditText input1;
    private EditText input2;
    private EditText input3;
    private EditText input4;
    private EditText input5;
    private EditText input6;

    /**
     * Receives the joined text of all six boxes after every moveFocus call.
     */
    private Listener listener;

    public CodeView(Context context) {
        super(context);
        initViews();
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_code_view, this);
        input1 = findViewById(R.id.et_input_1);
        input2 = findViewById(R.id.et_input_2);
        input3 = findViewById(R.id.et_input_3);
        input4 = findViewById(R.id.et_input_4);
        input5 = findViewById(R.id.et_input_5);
        input6 = findViewById(R.id.et_input_6);

        // When SimpleTextWatcher2 reports a change, box 1 is locked and focus moves to box 2,
        // whose text is cleared first.
        input1.addTextChangedListener(new SimpleTextWatcher2(new SimpleTextWatcher2.Callback() {
            @Override
            public void onInputChanged() {
                moveFocus(input1, input2);
            }
        }));

        input2.addTextChangedListener(new SimpleTextWatcher2(new SimpleTextWatcher2.Callback() {
            @Override
            public void onInputChanged() {
                moveFocus(input2, input3);
            }
        }));

        input3.addTextChangedListener(new SimpleTextWatcher2(new SimpleTextWatcher2.Callback() {
            @Override
            public void onInputChanged() {
                moveFocus(input3, input4);
            }
        }));

        input4.addTextChangedListener(new SimpleTextWatcher2(new SimpleTextWatcher2.Callback() {
            @Override
            public void onInputChanged() {
                moveFocus(input4, input5);
            }
        }));

        input5.addTextChangedListener(new SimpleTextWatcher2(new SimpleTextWatcher2.Callback() {
            @Override
            public void onInputChanged() {
                moveFocus(input5, input6);
            }
        }));

        // The last box has no next box, so moveFocus(null, null) only reports the code.
        input6.addTextChangedListener(new SimpleTextWatcher2(new SimpleTextWatcher2.Callback() {
            @Override
            public void onInputChanged() {
                moveFocus(null, null);
            }
        }));
        // Box 1 has no previous box, so delete just clears it and keeps focus there. Unlike the
        // other boxes, it reacts to every key action, both down and up.
        input1.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    moveFocus(null, input1);
                }

                return false;
            }
        });

        input2.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes each press of delete act once.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A non-empty box is cleared and keeps focus. An empty box is locked and box 1
                    // is cleared and focused. Each later box follows the same pattern with its own
                    // previous box.
                    if (input2.getText().toString().length() > 0) {
                        moveFocus(null, input2);
                    } else {
                        moveFocus(input2, input1);
                    }
                }
                // Returning false still lets the EditText handle the key itself.
                return false;
            }
        });

        input3.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (input3.getText().toString().length() > 0) {
                        moveFocus(null, input3);
                    } else {
                        // For example, with "1" and "2" typed and focus on the empty box 3, delete
                        // locks box 3 and clears and focuses box 2, so the listener receives "1".
                        moveFocus(input3, input2);
                    }
                }
                return false;
            }
        });

        input4.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (input4.getText().toString().length() > 0) {
                        moveFocus(null, input4);
                    } else {
                        moveFocus(input4, input3);
                    }
                }
                return false;
            }
        });

        input5.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (input5.getText().toString().length() > 0) {
                        moveFocus(null, input5);
                    } else {
                        moveFocus(input5, input4);
                    }
                }
                return false;
            }
        });

        input6.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (input6.getText().toString().length() > 0) {
                        moveFocus(null, input6);
                    } else {
                        moveFocus(input6, input5);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Either argument may be null. setClickable(false) on the target means taps do not pick a box,
     * and focus is moved only through this method.
     */
    private void moveFocus(EditText prev, EditText next) {
        if (prev != null) {
            prev.setFocusable(false);
            prev.setFocusableInTouchMode(false);
            prev.setClickable(false);
        }

        if (next != null) {
            next.setText("");
            next.setFocusable(true);
            next.setFocusableInTouchMode(true);
            next.setClickable(false);
            next.requestFocus();
        }

        notifyCodeChanged();
    }

    /**
     * Posted to run 300 ms later on the view's message queue. It then clears and focuses box 1 and
     * opens the soft keyboard for it.
     */
    public void focusFirst() {
        input1.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveFocus(null, input1);
                KeyboardUtils.showSoftInput(getContext(), input1);
            }
        }, 300);
    }

    /**
     * Clears all six boxes, then locks boxes 2 to 6 and leaves box 1 focusable. Each of the five
     * moveFocus calls reports the now-empty code.
     */
    public void clearAll() {
        input1.setText("");
        input2.setText("");
        input3.setText("");
        input4.setText("");
        input5.setText("");
        input6.setText("");

        moveFocus(input2, null);
        moveFocus(input3, null);
        moveFocus(input4, null);
        moveFocus(input5, null);
        moveFocus(input6, null);
    }

    public void notifyCodeChanged() {
        // Empty boxes add nothing, so boxes holding "1", "2" and four blanks give "12".
        StringBuilder sb = new StringBuilder();
        sb.append(input1.getText().toString());
        sb.append(input2.getText().toString());
        sb.append(input3.getText().toString());
        sb.append(input4.getText().toString());
        sb.append(input5.getText().toString());
        sb.append(input6.getText().toString());

        if (listener != null) {
            listener.onCodeChanged(sb.toString());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCodeChanged(String code);
    }
}

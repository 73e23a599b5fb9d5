package com.belrevel.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout of tags from a TagAdapter; a tapped tag is reported with its position. */
public class TagFlowLayout extends FlowLayout {
    private b onTagClickListener;

    /** Told when a tag is tapped. */
    public interface b {
        /** Returns whether the tap was consumed. */
        boolean a(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(b listener) {
        onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.a(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.a(v, position, this);
                }
            });
            addView(tag);
        }
    }
}

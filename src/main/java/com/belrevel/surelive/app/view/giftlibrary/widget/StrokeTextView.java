/*
 * Draws the text as a white outline, then lets normal TextView drawing fill the glyphs on top in
 * the text colour.
 */
package com.belrevel.surelive.app.view.giftlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * A text drawn twice: a white outline, then the text inside it in its inner colour.
 */
public class StrokeTextView extends AppCompatTextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmInnerColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // colour name it does not know.
        setTextColor(Color.parseColor(color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(Color.WHITE);
            canvas.save();
            // Translates to where TextView places its layout, so the outline lines up with the
            // fill drawn by super.onDraw.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // The fill style must be restored, or super.onDraw would draw the text as an outline
            // as well.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}

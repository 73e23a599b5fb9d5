/*
 * Draws a pill-shaped label: a rounded outline and centred bold text, both painted with one
 * horizontal two-colour gradient. initPaints sets the default text, colours and sizes and measures
 * the text. onMeasure stores the view size, insets the outline rectangle and re-centres the
 * gradient under the text, and onDraw only reads those stored values. setLabel swaps in text and
 * colours from a GiftLabel and rebuilds the gradient with the size from the last measure.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GiftLabelView extends View {

    private Context context;
    private RectF bounds;

    private int strokeWidth;
    private int cornerRadius;

    private int startColor = Color.parseColor("#88aa77");
    private int endColor = Color.parseColor("#669966");
    private int[] gradientColors;

    private int viewWidth;
    private int viewHeight;

    private Rect textBounds;
    private Paint strokePaint;
    private Paint textPaint;
    private int textSize;

    private String text = "周星";

    public GiftLabelView(Context context) {
        super(context);
        initPaints(context);
    }

    public GiftLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public GiftLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        this.context = context;
        gradientColors = new int[]{startColor, endColor};
        cornerRadius = AutoSizeUtils.dp2px(this.context, 22);
        strokeWidth = AutoSizeUtils.dp2px(this.context, 1);
        textSize = AutoSizeUtils.sp2px(this.context, 8);

        this.textBounds = new Rect();
        this.bounds = new RectF();

        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The gradient spans the measured text width; onMeasure places it under the centred text.
        // CLAMP keeps the end colours beyond that span, on both the text and the outline.
        LinearGradient linearGradient = new LinearGradient(0, 0, textBounds.width(), 0, gradientColors, new float[]{0, 1F}, Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setShader(linearGradient);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // This is half the stroke width, rounded up, so a 3 px stroke gives 2. The stroke is
        // centred on the rectangle's edge, and this inset keeps it from being clipped at the view
        // border.
        int diff = (int) Math.ceil(strokeWidth / 2d);
        bounds.set(diff, diff, viewWidth - diff, viewHeight - diff);
        // The gradient runs from the text's left edge to its right edge as drawn in onDraw, so the
        // text shows the full colour range whatever the view width.
        LinearGradient linearGradient = new LinearGradient(viewWidth / 2F - textBounds.width() / 2F, 0, viewWidth / 2F + textBounds.width() / 2F, 0, gradientColors, new float[]{0, 1F}, Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);
        strokePaint.setShader(linearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        // x centres the measured text width, and the baseline sits a third of the text height
        // below the vertical centre, which roughly centres the glyphs.
        canvas.drawText(text, viewWidth / 2F - textBounds.width() / 2F, viewHeight / 2F + textBounds.height() / 3F, textPaint);
    }


    public void setLabel(GiftLabel giftLabel) {
        text = giftLabel.getGiftlabelname();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // gradient values must be valid colour strings.
        startColor = Color.parseColor(giftLabel.getGradientbegin());
        endColor = Color.parseColor(giftLabel.getGradientend());
        gradientColors = new int[]{startColor, endColor};
        cornerRadius = AutoSizeUtils.dp2px(context, 10.5f);
        textSize = AutoSizeUtils.sp2px(context, 8);
        // The new text is measured with textPaint as it is now, so the drawn x position and the
        // gradient span follow the new width.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // This uses viewWidth from the last onMeasure. Before the first measure it is 0, so the
        // gradient is centred on x = 0 until onMeasure rebuilds it.
        LinearGradient linearGradient = new LinearGradient(viewWidth / 2F - textBounds.width() / 2F, 0, viewWidth / 2F + textBounds.width() / 2F, 0, gradientColors, new float[]{0, 1F}, Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);
        strokePaint.setShader(linearGradient);
        // invalidate only redraws; no new layout is requested, so the view keeps its measured size
        // for the new text.
        invalidate();
    }

}

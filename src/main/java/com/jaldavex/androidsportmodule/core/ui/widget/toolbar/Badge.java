/*
 * Draws a filled rounded badge with centered text. The attributes read once at construction set
 * text size, colors, paddings and the round flag. updateTextMetrics turns these into paint
 * settings and a measured text width and height. onMeasure uses those measurements for any
 * dimension that is not exact, and onDraw uses them to place the text. onSizeChanged supplies the
 * background rectangle, so drawing relies on a size having been set first.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import shared.core.res.ColorRes;
import shared.core.res.FontRes;
import shared.core.res.StyleableRes;
import com.jaldavex.sdk.extension.ViewExtensionsKt;

public class Badge extends View {
    private RectF bounds;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private Typeface typeface;
    private float textWidth;
    private float textHeight;
    private String text;
    private float textSize;
    private int textColor;
    private int horizontalPadding, verticalPadding;
    private boolean isRound;

    public Badge(Context context) {
        this(context, null);
    }

    public Badge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Badge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.Badge);

        // Missing text size or text color attributes fall back to -1; as a color int, -1 is opaque
        // white.
        textSize = typedArray.getDimensionPixelSize(StyleableRes.Badge_android_textSize, -1);
        textColor = typedArray.getColor(StyleableRes.Badge_android_textColor, -1);
        text = typedArray.getString(StyleableRes.Badge_android_text);
        // The background defaults to the blackAlpha30 color resource.
        int color = typedArray.getColor(StyleableRes.Badge_android_color, ContextCompat.getColor(getContext(), ColorRes.blackAlpha30));
        horizontalPadding = (int) typedArray.getDimension(StyleableRes.Badge_leftRightPadding, 0);
        verticalPadding = (int) typedArray.getDimension(StyleableRes.Badge_topBottomPadding, 0);
        isRound = typedArray.getBoolean(StyleableRes.Badge_round, false);

        typedArray.recycle();

        this.textPaint = new TextPaint();
        this.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(color);

        typeface = ViewExtensionsKt.font(this, FontRes.regular);

        updateTextMetrics();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius is half the height, using integer division before widening, so a
        // height of 25 gives 12; when width equals height the badge is a circle.
        float curve = getMeasuredHeight() / 2;
        canvas.drawRoundRect(bounds, curve, curve, backgroundPaint);

        // Round badges center the text vertically: height 40 and text height 14 give top 13 and
        // baseline 27. Other badges start the text at the top padding.
        float top = isRound ? (getMeasuredHeight() - textHeight) / 2 : verticalPadding;

        if (text != null) {
            // With center alignment, the x coordinate is the middle of the view.
            canvas.drawText(text, getMeasuredWidth() / 2, top + textHeight, textPaint);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // AT_MOST is handled like UNSPECIFIED, so its limit is ignored. Text width 20.6 with
            // padding 6 gives 20 + 12 = 32.
            width = (int) textWidth + horizontalPadding * 2;
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (isRound) {
            // Round badges copy the width, so they measure square.
            height = width;
        } else {
            height = (int) textHeight + verticalPadding * 2;
        }

        // Padding is reapplied on every measure from the attribute values.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        setMeasuredDimension(width, height);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
    }

    public void setText(String text) {
        this.text = text;
        updateTextMetrics();
        // Layout is requested because the measured size depends on the text.
        requestLayout();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        updateTextMetrics();
        requestLayout();
    }

    private void updateTextMetrics() {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        invalidate();

        // When text becomes null, width and height are kept from the previous text.
        if (text != null) {
            textWidth = textPaint.measureText(text);

            Rect bounds = new Rect();
            // The bounds height is the ink height of these glyphs, so it varies with the
            // characters, unlike the line height.
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            textHeight = bounds.height();
        }
    }

}

/*
 * Draws a keyboard whose selected keys get custom backgrounds and centred labels or icons painted
 * over the standard rendering. onDraw lets KeyboardView paint everything first. It then walks the
 * current keyboard's keys and redraws those whose first code falls into one of two groups. All
 * keys share one Paint, set up once in the constructors.
 */
package com.jaldavex.androidsportmodule.features.galsavex.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import app.core.R;
import com.jaldavex.sdk.extension.ViewExtensionsKt;

import java.util.List;

/**
 * Keyboard View that reimplements the drawing of some keys.
 */
public class JaldavexKeyboardView extends KeyboardView {

    /**
     * Reused for every label measurement, so drawing does not allocate a bounds object per key.
     */
    private Rect textBounds = new Rect();
    private Paint paint = new Paint();

    public JaldavexKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public JaldavexKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {

        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ViewExtensionsKt.font(this, R.font.bold));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.FontMediumMinus));
    }

    private void drawKeyBackground(Canvas canvas, Keyboard.Key key, int backgroundResource) {

        Drawable dr = getResources().getDrawable(backgroundResource);
        // A key whose first code is 0 keeps the drawable's default state instead of taking the
        // key's current state.
        if (key.codes[0] != 0) {
            dr.setState(key.getCurrentDrawableState());
        }

        int left = key.x;
        int top = key.y;
        dr.setBounds(left, top, left + key.width, top + key.height);
        dr.draw(canvas);
    }

    private void drawKeyLabel(Canvas canvas, Keyboard.Key key, int color) {
        paint.setColor(color);

        if (key.label != null) {

            String label = key.label.toString();

            paint.getTextBounds(label, 0, label.length(), textBounds);
            // Worked case: a key at y 0 with height 60 and a label 20 px tall gives a baseline of
            // 30 + 10 = 40. This centres the text vertically because drawText positions text by
            // its baseline; horizontal centring comes from the paint's CENTER alignment.
            canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2 + textBounds.height() / 2, paint);
        } else if (key.icon != null) {

            // The icon is centred at its intrinsic size: for a 100 px wide key and a 24 px wide
            // icon, the icon starts at key.x + 38.
            final int drawableX = key.x + (key.width - key.icon.getIntrinsicWidth()) / 2;
            final int drawableY = key.y + (key.height - key.icon.getIntrinsicHeight()) / 2;
            key.icon.setBounds(drawableX, drawableY, drawableX + key.icon.getIntrinsicWidth(), drawableY + key.icon.getIntrinsicHeight());
            key.icon.draw(canvas);
        }
    }

    private void drawKey(Canvas canvas, Keyboard.Key key, int backgroundResource, int labelColor) {

        drawKeyBackground(canvas, key, backgroundResource);
        drawKeyLabel(canvas, key, labelColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        List<Keyboard.Key> keys = getKeyboard() != null ? getKeyboard().getKeys() : null;

        if (keys != null) {

            for (Keyboard.Key key : keys) {
                // Keys whose first code is 46 or -5 get the grey background and a black label. The
                // two group checks are independent, so a key that matches neither keeps only the
                // base rendering.
                if (key.codes[0] == 46 || key.codes[0] == -5) {
                    drawKey(canvas, key, R.drawable.background_keyboard_grey_keys, Color.BLACK);
                }

                if (key.codes[0] == -123
                        || key.codes[0] == -124
                        || key.codes[0] == -125
                        || key.codes[0] == -126) {
                    drawKey(canvas, key, R.drawable.background_keyboard_black_keys, Color.WHITE);
                }
            }
        }
    }
}

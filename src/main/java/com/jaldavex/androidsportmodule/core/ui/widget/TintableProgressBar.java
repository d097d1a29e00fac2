/*
 * Progress bar whose indeterminate drawable is tinted from the tintColor XML attribute. Only the
 * constructors that take attributes apply the tint, so an instance created from code alone keeps
 * the drawable's default colour.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import sport.core.R;

public class TintableProgressBar extends ProgressBar {
	public TintableProgressBar(Context context) {
		super(context);
	}

	private void applyTintAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TintableProgressBar, 0, 0);
		try {
			// Falls back to black when the attribute is not set.
			int tintColor = a.getColor(R.styleable.TintableProgressBar_tintColor, Color.BLACK);
			Drawable drawable = getIndeterminateDrawable();
			// SRC_IN keeps the drawable's shape and alpha but replaces its colour with the tint.
			drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
		} finally {
			// Recycled in finally, so the TypedArray is released even if tinting throws.
			a.recycle();
		}
	}

	public TintableProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTintAttributes(attrs);
	}

	public TintableProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTintAttributes(attrs);
	}

}

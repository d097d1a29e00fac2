/*
 * Abstract footer that inflates the shared two-text footer layout into itself, binds the left and
 * right text views with ButterKnife, then hands off to the subclass's setupContent.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.sport.Layouts;
import butterknife.ButterKnife;

abstract public class CardFooterView extends ConstraintLayout {
    protected TextView mTvLeftText;

    protected TextView mTvRightText;


    public CardFooterView(Context context) {
        super(context);
        initViews();
    }

    public CardFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CardFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * setupContent runs from the superclass constructor, before subclass field initializers, so it
     * should rely only on the bound text views.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(Layouts.view_card_footer, this, true);
        ButterKnife.bind(this);
        setupContent();
    }

    protected abstract void setupContent();
}

/*
 * Shows the two contestants' scores for one set in two text views. setScores stores both numbers
 * and the colour flag, then redraws. With the flag on, each score gets a foreground colour span
 * marking which side leads. setTextColor and setTextSize restyle both texts alike.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import lib.common.sport.ColorRes;
import lib.common.sport.LayoutIds;

public class SetView extends ConstraintLayout {

    TextView mTvContestant1Score;
    TextView mTvContestant2Score;

    /**
     * Created once in initLayout and reused on every redraw.
     */
    protected ForegroundColorSpan greyColorSpan;
    protected ForegroundColorSpan lightGreyColorSpan;

    int firstScore;
    int secondScore;

    /**
     * Off by default, so a new view shows 0 and 0 in the text views' own colour.
     */
    private boolean showWinnerColor = false;

    public SetView(Context context) {
        super(context);
        initLayout();
    }

    public SetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public SetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * The spans are built before inflating and binding, so updateScoreText at the end finds both
     * spans and both text views ready.
     */
    private void initLayout() {
        greyColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorRes.grey));
        lightGreyColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorRes.greyLightMedium));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_set, this);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        updateScoreText();
    }

    private void updateScoreText() {
        SpannableString score1String = new SpannableString(Integer.toString(firstScore));
        SpannableString score2String = new SpannableString(Integer.toString(secondScore));

        if (showWinnerColor) {
            // A strictly higher first score gets light grey, and a tie falls to the else branch.
            // Example: 6-4 makes the first light grey and the second grey, while 4-6 and 5-5 both
            // make the first grey and the second light grey.
            if (firstScore > secondScore) {
                score1String.setSpan(lightGreyColorSpan, 0, score1String.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                score2String.setSpan(greyColorSpan, 0, score2String.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                score1String.setSpan(greyColorSpan, 0, score1String.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                score2String.setSpan(lightGreyColorSpan, 0, score2String.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // With no span set, the colour from setTextColor applies; with spans, the span colour
        // covers the whole text.
        mTvContestant1Score.setText(score1String);
        mTvContestant2Score.setText(score2String);
    }

    public void setScores(int firstScore, int secondScore, boolean showWinnerColor) {
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.showWinnerColor = showWinnerColor;

        updateScoreText();
    }

    public void setTextColor(@ColorInt int color) {
        mTvContestant1Score.setTextColor(color);
        mTvContestant2Score.setTextColor(color);
    }

    /**
     * Takes a dimension resource id, not a size. getDimension returns pixels, so the size is
     * applied in pixel units to avoid scaling it twice.
     */
    public void setTextSize(@DimenRes int textSize) {
        float scalingFactorFonts = getResources().getDimension(textSize);
        mTvContestant1Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, scalingFactorFonts);
        mTvContestant2Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, scalingFactorFonts);
    }
}

/*
 * Card footer that shows a bet's type on the left and its formatted date and reference on the
 * right, both in the reference text color. setPlacedBet stores a non-null bet and calls
 * setupContent, which maps the bet's flags into showReference. Callers can also call showReference
 * directly with their own values.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.jaldavex.androidsportmodule.core.ui.widget.CardFooterView;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;

import app.core.sport.ColorRes;
import app.core.sport.StringIds;
import app.core.utils.format.ReferenceFormatter;

import java.util.Date;

public final class BetReferenceView extends CardFooterView {
    private PlacedBet placedBet;

    public BetReferenceView(Context context) {
        super(context);
    }

    public BetReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetReferenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showReference(boolean isMultiple, boolean isCombi, boolean isLive, Date date, String reference) {
        mTvLeftText.setText(resolveLabel(isMultiple, isCombi, isLive));

        // Without both a date and a reference, the right text is not touched and keeps what it
        // showed before.
        if (reference != null && date != null) {
            String refDate = ReferenceFormatter.format(getContext().getString(StringIds.evtavio_refDate), date, reference);
            mTvRightText.setText(refDate);
        }
        mTvLeftText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.referenceText));
        mTvRightText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.referenceText));
    }

    @Override
    protected void setupContent() {
        if (placedBet == null) {
            return;
        }

        // The bet's system flag is passed as isCombi, so system bets get the multiple labels.
        showReference(placedBet.isMultiple(), placedBet.isSystem(), placedBet.isLive(), placedBet.getDate(), placedBet.getReference());
    }

    protected int resolveLabel(boolean isMultiple, boolean isCombi, boolean isLive) {
        // Multiple or combi picks a multiple label, and isLive picks the live variant, so combi
        // and live together give evtavio_livemultiple.
        if (isMultiple || isCombi) {
            return (isLive) ? StringIds.evtavio_livemultiple : StringIds.evtavio_multiple;
        }
        return (isLive) ? StringIds.evtavio_livesingle : StringIds.evtavio_single;
    }

    public void setPlacedBet(PlacedBet placedBet) {
        if (placedBet == null) {
            return;
        }
        this.placedBet = placedBet;
        setupContent();
    }
}

/*
 * Expandable panel that lists a placed bet's detail rows, one BetDetailsItemView each, with a
 * see-more label that toggles the panel. setPlacedBet posts populateDetails to a Handler made with
 * the constructing thread's looper, so the list is rebuilt later on that thread. initViews binds
 * views, icons and strings before updateSeeMoreLabel reads them, so that order must stay.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.domain.evtavio.model.PerformedCashOutInfo;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;

import app.core.sport.LayoutIds;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BetDetailsView extends ConstraintLayout {

    LinearLayout mDetailList;
    ExpandableLayout mExpandableLayout;
    TextView mTvSeeMore;

    Drawable mIcPlus;
    Drawable mIcMinus;

    String mSeeDetailsString;
    String mSeeLessString;

    private Handler handler = new Handler();

    public BetDetailsView(Context context) {
        super(context);
        initViews();
    }

    public BetDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BetDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Clears old rows first, so repeated calls never stack rows. An ended bet gets a base row only
     * when its amount is above 0, and each performed cash-out gets a row. Only an ongoing bet gets
     * a totals row, so an ended bet with two cash-outs yields three rows and an ongoing bet with
     * one yields two.
     */
    private void populateDetails(PlacedBet placedBet){
        mDetailList.removeAllViews();

        //base bet item
        if (placedBet.isEnded() && placedBet.getAmount() > 0) {
            BetDetailsItemView betDetailsItemView = new BetDetailsItemView(getContext());
            betDetailsItemView.setOngoingBet(placedBet.getEndWinnings(), placedBet.getAmount(), placedBet.getOdds());
            mDetailList.addView(betDetailsItemView);
        }

        //cashouts
        List<PerformedCashOutInfo> cashouts = placedBet.getPerformedCashOuts();
        for (PerformedCashOutInfo performedCashOutInfo : cashouts) {
            BetDetailsItemView betDetailsItemView = new BetDetailsItemView(getContext());
            betDetailsItemView.setCashoutStake(performedCashOutInfo);
            mDetailList.addView(betDetailsItemView);
        }

        //totals
        if (!placedBet.isEnded()) {
            BetDetailsItemView betDetailsItemView = new BetDetailsItemView(getContext());
            betDetailsItemView.setTotals(placedBet.getInitialAmount(), placedBet.getOngoingTotalPossibleWinnings());
            mDetailList.addView(betDetailsItemView);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_bet_details, this, true);
        ButterKnife.bind(this);

        updateSeeMoreLabel();
    }

    private void updateSeeMoreLabel() {
        if (mExpandableLayout.isExpanded()) {
            mTvSeeMore.setText(mSeeLessString);
            mTvSeeMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mIcMinus, null);
        } else {
            mTvSeeMore.setText(mSeeDetailsString);
            mTvSeeMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mIcPlus, null);
        }
    }

    public void setPlacedBet(PlacedBet placedBet) {
        // Each posted call rebuilds the whole list, so when several are queued the last one
        // decides what is shown.
        handler.post(() -> populateDetails(placedBet));
    }

    /**
     * The label is refreshed after expand or collapse, so it follows the state just requested.
     */
    public void toggleSeeMore() {
        if (!mExpandableLayout.isExpanded()) {
            mExpandableLayout.expand();
        } else {
            mExpandableLayout.collapse();
        }

        updateSeeMoreLabel();

    }


}

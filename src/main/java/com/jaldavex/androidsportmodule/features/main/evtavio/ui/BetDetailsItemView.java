/*
 * Renders one row of bet figures, meaning a reference, odds, stake and winnings with their titles,
 * plus dradalor icons and an info button that opens a dialog. Every public setter stores its
 * figures in the shared fields and then redraws. setPlacedBet derives its figures from a PlacedBet
 * and hands them to setPelsaTro. Each constructor inflates the layout and binds the views, so any
 * setter can run right after construction. bindContent hides the reference and the odds value but
 * never shows them again, so each row expects a single content setter.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.domain.evtavio.model.PerformedCashOutInfo;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;

import app.core.sport.ColorRes;
import app.core.sport.LayoutIds;
import app.core.sport.StringIds;
import app.shared.sdk.format.AmountFormatter;
import app.format.OddsFormatter;
import app.core.utils.format.ReferenceFormatter;

/**
 * One row of bet figures with two binding paths. setPelsaTro goes through bindAllSections and uses
 * the state flags. setTotals, setOngoingBet and setCashoutStake go through bindContent and ignore
 * those flags.
 */
public class BetDetailsItemView extends ConstraintLayout {

    protected TextView mTvReference;
    protected TextView mTvOddsTitle;
    protected TextView mTvOddsValue;
    protected TextView mTvStakeTitle;
    protected TextView mTvStakeValue;
    protected ImageView mTvStakeIcon;
    protected TextView mTvWinningsTitle;
    protected TextView mTvWinningsValue;
    protected ImageView mTvWinningsIcon;
    protected View mTvWinningsContainer;
    protected ImageButton mDradalorInfoButton;
    protected View mDradalorInfoButtonBackground;

    /**
     * True only for the totals row; bindReference hides the reference then, and bindContent picks
     * the totals titles when odds are not positive.
     */
    private boolean showTotals;
    private String reference;
    private boolean ended;
    private boolean dradalor;
    private boolean won;
    private boolean cancelled;
    private boolean cashOutDone;
    /**
     * Both paths share these three values, and the dradalor dialog reads them at click time.
     */
    private double winnings = 0.0d;
    private double stake = 0.0d;
    private double odds = 0.0d;

    public BetDetailsItemView(Context context) {
        super(context);
        initViews();
    }

    public BetDetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BetDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * An ended bet with a cash-out gets an empty title and the cash-out label in place of an odds
     * value. Otherwise a cancelled bet shows odds of 1, so a cancelled bet at 2.5 displays as a
     * formatted 1.
     */
    private void bindOdds() {
        mTvOddsTitle.setVisibility(VISIBLE);

        if (ended && cashOutDone) {
            mTvOddsTitle.setText("");
            mTvOddsValue.setText(getContext().getString(StringIds.evtavio_cashout));
        } else {
            String title = getContext().getString(StringIds.evtavio_cashout_odds);
            mTvOddsTitle.setText(title);
            double oddsToDisplay = !cancelled ? odds : 1;
            String oddsText = OddsFormatter.formatOdds(oddsToDisplay);
            mTvOddsValue.setText(oddsText);
        }
    }

    private void bindStake() {
        // The remaining-stake title is used only for an ongoing bet with a cash-out; an ended bet
        // always shows the plain stake title.
        String text = (ended || !cashOutDone) ?
                getContext().getString(StringIds.galsavex_stake)
                : getContext().getString(StringIds.evtavio_cashout_remainning_stake);
        mTvStakeTitle.setText(text);

        String stakeText = AmountFormatter.format(stake);
        mTvStakeValue.setText(stakeText);
    }

    private void bindWinningsTitle() {
        if (ended) {
            if (cancelled) {
                mTvWinningsTitle.setText(getContext().getString(StringIds.evtavio_ended_canceled_title));
            } else {
                mTvWinningsTitle.setText(getContext().getString(StringIds.evtavio_ended_winnings_title));
            }
        } else {
            mTvWinningsTitle.setText(getContext().getString(StringIds.evtavio_cashout_potential_winning));
        }
        bindWinningsValue();
    }

    private void bindWinningsValue() {
        // Only a positive amount is formatted; 0.0 or less shows a dash.
        if (winnings > 0) {
            String valueText = AmountFormatter.format(winnings);
            mTvWinningsValue.setText(valueText);
        } else {
            mTvWinningsValue.setText("-");
        }
    }

    private void bindIcons() {
        if (dradalor) {
            mTvStakeIcon.setVisibility(VISIBLE);
            // For a dradalor the winnings icon shows only when cancelled. For an ongoing dradalor
            // the block below then hides it and shows the info button, so that order decides the
            // result.
            mTvWinningsIcon.setVisibility(cancelled ? VISIBLE : INVISIBLE);
            if (!ended){
                mDradalorInfoButtonBackground.setVisibility(VISIBLE);
                mDradalorInfoButton.setVisibility(VISIBLE);
                mTvWinningsIcon.setVisibility(INVISIBLE);
            }
        } else {
            mTvStakeIcon.setVisibility(INVISIBLE);
            mTvWinningsIcon.setVisibility(INVISIBLE);
            mDradalorInfoButton.setVisibility(INVISIBLE);
            mDradalorInfoButtonBackground.setVisibility(INVISIBLE);
        }
    }

    private void bindWinningsColors() {
        // Green background with white text only for an ended bet counted as won, which
        // setPlacedBet also sets when any cash-out is done.
        if (ended && won) {
            mTvWinningsTitle.setTextColor(Color.WHITE);
            mTvWinningsValue.setTextColor(Color.WHITE);
            mTvWinningsContainer.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.green));
        } else {
            mTvWinningsTitle.setTextColor(ContextCompat.getColor(getContext(), ColorRes.grey));
            mTvWinningsValue.setTextColor(ContextCompat.getColor(getContext(), ColorRes.black));
            mTvWinningsContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void initViews() {
        // Inflates into this view and binds before the click listener is set, because
        // mDradalorInfoButton is null until ButterKnife.bind runs.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_bet_details_item, this, true);
        ButterKnife.bind(this);
        // The handler casts the context to Activity, so the row must be created with an Activity
        // context; it passes the background view together with odds, stake and winnings to the
        // dialog.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mDradalorInfoButton,(View.OnClickListener) (v) -> {
            Activity activity = (Activity) getContext();
            if (activity != null){
                BetDetailDradalorDialogActivity.start(activity, mDradalorInfoButtonBackground, odds, stake, winnings);
            }
        });
    }

    /**
     * Reference and amounts are written first. Then a positive odds value selects the ongoing
     * layout, and otherwise showTotals selects the totals layout. A cash-out row has zero odds and
     * no totals flag, so neither branch runs and its titles stay as the layout defines them.
     */
    private void bindContent() {
        bindReference();
        bindStakeValue();
        bindWinningsAmount();

        if (odds> 0) {
            bindOngoingLayout();
        }else if (showTotals) {
            bindTotalsOnly();
        }
    }

    private void bindReference() {
        // Ongoing rows hide the reference later in bindOngoingLayout, so only cash-out rows keep
        // it visible with the text built by setCashoutStake.
        if (showTotals) {
            mTvReference.setVisibility(GONE);
        } else {
            mTvReference.setText(reference);
        }
    }

    private void bindStakeValue() {
        String stakeText = AmountFormatter.format(stake);
        mTvStakeValue.setText(stakeText);
    }

    private void bindWinningsAmount(){
        String valueText = winnings > 0 ?
                AmountFormatter.format(winnings) : "-";
        mTvWinningsValue.setText(valueText);
    }

    private void bindOngoingLayout() {
        mTvReference.setVisibility(GONE);
        mTvOddsTitle.setVisibility(VISIBLE);
        String oddsText = OddsFormatter.formatOdds(odds);
        mTvOddsValue.setText(oddsText);
        mTvOddsTitle.setText(getContext().getString(StringIds.evtavio_cashout_odds));
        mTvWinningsTitle.setText(getContext().getString(StringIds.evtavio_ended_winnings_title));
        mTvStakeTitle.setText(getContext().getString(StringIds.evtavio_cashout_stakeused_title));
    }
    /**
     * Hides both odds views, as the totals row carries only summed stake and potential winnings.
     */
    private void bindTotalsOnly() {
        mTvOddsTitle.setVisibility(GONE);
        mTvOddsValue.setVisibility(GONE);
        mTvWinningsTitle.setText(getContext().getString(StringIds.evtavio_cashout_totalpotontialwinnings_title));
        mTvStakeTitle.setText(getContext().getString(StringIds.evtavio_cashout_totalstake_title));
    }

    /**
     * Hides the reference, then fills each section from the state flags; bindIcons runs last and
     * changes only icon and info-button visibility.
     */
    private void bindAllSections() {
        mTvReference.setVisibility(GONE);
        bindOdds();
        bindStake();
        bindWinningsTitle();
        bindWinningsColors();
        bindIcons();
    }

    /**
     * Odds are forced to 0 so bindContent takes the totals branch even if the row held odds
     * before.
     */
    public void setTotals(double totalStake, double totalWinning) {
        winnings = totalWinning;
        stake = totalStake;
        showTotals = true;
        odds = 0.0d;
        bindContent();
    }

    /**
     * With ongoingOdds above zero, bindContent shows the odds and the ongoing titles; with 0 or
     * less, neither layout branch runs.
     */
    public void setOngoingBet(double ongoingWinnings, double ongoingStake, double ongoingOdds) {
        winnings = ongoingWinnings;
        stake = ongoingStake;
        odds = ongoingOdds;
        showTotals = false;

        bindContent();
    }

    /**
     * Ended bets use end total winnings and ongoing ones use possible winnings. The stake adds the
     * performed cash-out stake only when the bet is ended and a cash-out was done: an ended bet of
     * 10 with 4 cashed out shows a stake of 14.
     */
    public void setPlacedBet(PlacedBet placedBet) {
        double winnings;
        if (placedBet.isEnded()) {
            winnings = placedBet.getEndTotalWinnings();
        } else {
            winnings = placedBet.getOngoingPossibleWinnings();
        }
        double stake = placedBet.getAmount();
        if (placedBet.isAnyCashoutDone() && placedBet.isEnded()) {
            stake += placedBet.getPerformedCashOutStakeAmount();
        }
        setPelsaTro(placedBet.isEnded(),
                placedBet.isCancel(),
                placedBet.isWin() || placedBet.isAnyCashoutDone(),
                stake,
                placedBet.getOdds(),
                winnings,
                placedBet.isAnyCashoutDone(),
                placedBet.isDradalor());
    }

    /**
     * Builds the reference from the cash-out date and reference number, then shows the cash-out
     * amount as winnings and the withdrawn bet amount as stake; zero odds keep bindContent out of
     * the ongoing layout.
     */
    public void setCashoutStake(PerformedCashOutInfo performedCashOutInfo) {
        reference = ReferenceFormatter.format(getContext().getString(StringIds.evtavio_refDate),
                performedCashOutInfo.getDate(),
                String.valueOf(performedCashOutInfo.getReference())
        );
        winnings = performedCashOutInfo.getCashOutAmount();
        stake = performedCashOutInfo.getBetAmountWithdrawn();
        showTotals = false;
        odds = 0.0d;
        bindContent();
    }

    /**
     * Stores every figure and flag, then redraws through bindAllSections; unlike the other
     * setters, it leaves showTotals and reference unchanged.
     */
    public void setPelsaTro(boolean ended, boolean cancelled, boolean won, double stake, double odds, double winnings, boolean cashoutDone, boolean dradalor) {
        this.ended = ended;
        this.cancelled = cancelled;
        this.won = won;
        this.stake = stake;
        this.odds = odds;
        this.winnings = winnings;
        this.cashOutDone = cashoutDone;
        this.dradalor = dradalor;

        bindAllSections();
    }
}

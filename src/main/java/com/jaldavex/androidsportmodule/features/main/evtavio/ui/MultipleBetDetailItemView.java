/*
 * Renders one selection row of a multiple bet: sport icon, competition and match labels, a live
 * icon or a formatted event date, an optional result line, an arrow and an odds sub-view. Each
 * constructor inflates the row layout into the view itself, and ButterKnife fills the view fields
 * from it. bind stores the selection first, and the private update methods then read it from that
 * field, so they must run after the assignment. resetViews rebuilds the row once its children have
 * been replaced by other content, such as a scoreboard added by the parent list.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.utils.SportIconHelper;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.features.main.evtavio.BetStatus2;

import lib.betting.common.date.DateHelper;
import lib.betting.sport.R;

public class MultipleBetDetailItemView extends ConstraintLayout {

    public static final int layoutRes = R.layout.item_summary_bet_multiple_item;

    ImageView mIvSportIcon;

    TextView mTvDate;

    ImageView mIvIconLive;

    TextView mTvCompetitionName;

    TextView mTvMatchName;

    TextView mTvBetMarket;

    MultipleBetsSelectionOddView mOddView;

    ImageView mIvArrow;

    private UnifiedBetSelection liveBetDetail;

    public MultipleBetDetailItemView(Context context) {
        super(context);
        init();
    }
    public MultipleBetDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public MultipleBetDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become direct children of this view.
     * ButterKnife then finds the matching binding class, which assigns every view field; each call
     * adds a fresh copy of the layout.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(layoutRes, this, true);
        ButterKnife.bind(this, rootView);
    }

    public void bind(boolean isLiveBet,
                     boolean isBetEnded,
                     BetStatus2 betStatus,
                     boolean isCombined,
                     UnifiedBetSelection liveBetDetail,
                     DateHelper dateHelper,
                     boolean displayArrow) {
        this.liveBetDetail = liveBetDetail;

        // The arrow shows only when it is requested and the bet has not ended; for example,
        // displayArrow true with isBetEnded true hides it, and the odds view gets the same flag.
        boolean showArrow = displayArrow && !isBetEnded;

        ViewVisibility.setVisible(mIvArrow, showArrow);

        int sportId = liveBetDetail.getSportId2();

        mIvSportIcon.setImageDrawable(SportIconHelper.getSportIcon(getContext(), SportEnum.getSportForId(sportId)));

        mTvCompetitionName.setText(liveBetDetail.getCompetitionLabel2());
        mTvMatchName.setText(liveBetDetail.getEventLabel2());

        updateDate(dateHelper, isLiveBet, isBetEnded);
        updateBetMarket(isCombined);

        // The odds view's live flag drops when the status is ENDED, so a live bet with betStatus
        // ENDED is drawn as not live.
        mOddView.bind(liveBetDetail.getMarketLabel2(),
                   liveBetDetail.getSelectionLabel2(),
                   liveBetDetail.getOdds(),
                   liveBetDetail.getSelectionStatus(),
                   liveBetDetail.getOddsStatus(),
                   liveBetDetail.isResultDisplayed(),
                   isLiveBet && betStatus != BetStatus2.ENDED,
                   liveBetDetail.isMultiplusApplied(),
                        showArrow);

        mOddView.setVisibility(VISIBLE);
    }

    /**
     * True when the first child is a scoreboard, which is the case after the parent has replaced
     * the inflated row with one.
     */
    public boolean hasScoreboard() {
        return getChildAt(0) instanceof ScoreboardView;
    }

    /**
     * Drops the current children without requesting a layout pass, then re-inflates the row so the
     * view fields point at attached views again before the next bind.
     */
    public void resetViews() {
        removeAllViewsInLayout();
        init();
    }

    /**
     * Stores the selection without touching any view; used when the row shows a scoreboard instead
     * of its own labels.
     */
    public void setLiveBetDetail(UnifiedBetSelection liveBetDetail) {
        this.liveBetDetail = liveBetDetail;
    }

    /**
     * Shown only for a combined bet whose selection has ended and has a winning selection label;
     * otherwise the line is hidden and its old text is left as it was. With the result displayed,
     * it reads the result label and a colon, then the winning label in bold; without it, it reads
     * the market label and the selection label.
     */
    private void updateBetMarket(boolean isCombined) {
        String winningSelectioLabel = liveBetDetail.getWinningSelectionLabel();
        boolean displayWinningSelection = isCombined && liveBetDetail.isEnded() && winningSelectioLabel != null;
        if (displayWinningSelection) {
            if (liveBetDetail.isResultDisplayed()) {
                String resultLabel = getContext().getString(R.string.evtavio_result);
                mTvBetMarket.setText(BetMarketTextBuilder.Companion.build(getContext(),

                        resultLabel + " : ", R.style.TitleMarket_Medium, R.font.medium,

                        winningSelectioLabel + " ", R.style.TitleMarket_Bold, R.font.bold));
            } else {
                mTvBetMarket.setText(BetMarketTextBuilder.Companion.build(getContext(),

                        liveBetDetail.getMarketLabel2() + " : ", R.style.RegularSmallGrey, R.font.medium,

                        liveBetDetail.getSelectionLabel2(), R.style.RegularSmall, R.font.bold));
            }
        }
        ViewVisibility.setVisible(mTvBetMarket, displayWinningSelection);
    }

    /**
     * A live bet shows the live icon and hides the date. Otherwise the icon becomes INVISIBLE,
     * which keeps its layout space, and the date is formatted from the event date as either an
     * ended or an upcoming date.
     */
    private void updateDate(DateHelper dateHelper, boolean isBetLive, boolean isBetEnded) {
        if (isBetLive) {
            mIvIconLive.setVisibility(VISIBLE);
        } else {
            mIvIconLive.setVisibility(View.INVISIBLE);

            String formattedDate = isBetEnded ?
                                   dateHelper.formatEndedDate(liveBetDetail.getEventDate2())
                                                  :
                                   dateHelper.formatUpcomingDate(liveBetDetail.getEventDate2());
            mTvDate.setText(formattedDate);
        }
        ViewVisibility.setVisible(mTvDate, !isBetLive);
    }
}

/*
 * Shows the selections of a multiple bet or of a cashout as a collapsible list of rows, plus a
 * selection status strip. Twenty hidden rows are created once at construction and then reused. The
 * injected presenter holds the bet or cashout and the expanded flag. For each row it also gives an
 * action code, which decides whether the row is skipped, bound as a plain selection, reset first,
 * forced to look live, or replaced by a scoreboard. A tap on a row reaches the listener only while
 * isEvtaVio is true and the row has not ended.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.MyBetScoreboardView;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView;
import com.jaldavex.androidsportmodule.domain.bets.BetsHelper;
import com.jaldavex.androidsportmodule.domain.cashout.model.Cashout;
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutBet;
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutBetDetails;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetSelection;
import com.jaldavex.androidsportmodule.domain.evtavio.model.SelectionInfo;
import com.jaldavex.androidsportmodule.features.main.evtavio.BetStatus2;
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.presenter.MultipleBetsPresenter;
import com.jaldavex.sdk.widget.statusselection.StatusSelectionView;

import java.util.List;

import javax.inject.Inject;

import lib.betting.common.date.DateHelper;
import lib.betting.sport.R;
import lib.betting.sport.injection.ComponentInjector;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MultipleBetsDetailsView extends ConstraintLayout {
    /**
     * Number of placeholder rows. updateItems reads exactly this many children, so it never shows
     * selections past the twentieth.
     */
    private static final int MAX_SUMMARY_ITEMS = 20;

    LinearLayout mDetailsList;

    TextView mTvSeeMore;

    TextView mTvSeeLess;

    ExpandableLayout mExpandableList;

    StatusSelectionView mStatusSelectionView;

    /**
     * Filled by the binding class from greyDark and white; attachScoreboard uses the dark one for
     * a live row that has not ended.
     */
    int mScoreboardDarkBackgroundColor;

    int mScoreboardLightBackgroundColor;

    /**
     * Injected in initView before the views are bound; it owns the selection data and the per-row
     * decisions.
     */
    @Inject
    MultipleBetsPresenter presenter;

    @Inject
    DateHelper scoreboardHelper;

    private ItemSelectionListener listener;
    /**
     * Starts as true and changes only in setBet, so setCashout keeps whatever value the last
     * setBet left.
     */
    private boolean isEvtaVio = true;

    /**
     * Receives the event id of a tapped row that passed the checks in notifySelection.
     */
    public interface ItemSelectionListener {
        void onItemSelected(Integer eventId);
    }

    public MultipleBetsDetailsView(Context context) {
        super(context);
        initView();
    }

    public MultipleBetsDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultipleBetsDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * isEvtaVio must be set before the rows are bound, because background color, arrow and click
     * handling read it.
     */
    public void setBet(PlacedBet bet, ActivityType activityType) {
        isEvtaVio = activityType == ActivityType.MY_BETS;
        // The presenter returns its row count. With zero, the list collapses without animation and
        // the rows keep their earlier binding; otherwise every child row is rebound.
        int itemCount = presenter.setBet(bet);
        if (itemCount == 0) {
            collapse(false);
        } else {
            refreshItems();
        }

        mStatusSelectionView.setSelectionStatusList(presenter.getSelections());
    }

    /**
     * Same flow as setBet, for a cashout, and it leaves isEvtaVio unchanged.
     */
    public void setCashout(Cashout cashout) {
        int itemCount = presenter.setCashout(cashout);
        if (itemCount == 0) {
            collapse(false);
        } else {
            refreshItems();
        }

        mStatusSelectionView.setSelectionStatusList(presenter.getSelections());
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the tab click set up by the binding class. Expanding rebinds the first twenty
     * rows and hides the rest before the animated open; collapsing only animates the list closed
     * and does not rebind the rows.
     */
    public void toggleSeeMore() {
        presenter.setExpanded(!presenter.isExpanded());

        if (presenter.isExpanded()) {
            updateItems();
            expand(true);
        } else {
            collapse(true);
        }
    }

    private void expand(boolean animate) {
        // INVISIBLE rather than GONE keeps the hidden label's space in the layout while the other
        // label shows.
        mTvSeeMore.setVisibility(View.INVISIBLE);
        mTvSeeLess.setVisibility(View.VISIBLE);
        mExpandableList.expand(animate);
    }

    private void collapse(boolean animate) {
        mTvSeeMore.setVisibility(View.VISIBLE);
        mTvSeeLess.setVisibility(View.INVISIBLE);
        mExpandableList.collapse(animate);
    }

    /**
     * Order matters: the presenter and date helper are injected before any use, and
     * addPlaceholderItems needs mDetailsList, which ButterKnife.bind assigns.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_multiple_bet_details, this, true);
        ComponentInjector.from(this).inject(this);
        ButterKnife.bind(this);
        addPlaceholderItems();
    }

    /**
     * For example, with three selections, rows 0 to 2 go through bindItem and rows 3 to 19 become
     * GONE; each cast assumes the first twenty children are rows.
     */
    private void updateItems() {
        List<UnifiedBetSelection> betDetails = presenter.getSelections();

        for (int i = 0; i < MAX_SUMMARY_ITEMS; i++) {
            MultipleBetDetailItemView itemView = (MultipleBetDetailItemView) mDetailsList.getChildAt(i);
            if (i < betDetails.size()) {
                bindItem(itemView, i);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    private void refreshItems() {
        int childCount = mDetailsList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            MultipleBetDetailItemView itemView = (MultipleBetDetailItemView) mDetailsList.getChildAt(i);
            bindItem(itemView, i);
        }
    }

    private void bindItem(MultipleBetDetailItemView itemView, int position) {
        // An action of -1 leaves the row exactly as it was. Any other action reads the selection
        // at this position, so it needs a position inside the selection list.
        int action = presenter.getItemAction(itemView, position);
        if (action == -1) {
            return;
        }
        UnifiedBetSelection selection = presenter.getSelections().get(position);
        boolean isLiveBet = presenter.isSelectionLive(position);
        boolean isBetEnded = presenter.isBetEnded(position);
        boolean isCombined = presenter.isCombinationResultDisplayed();
        // ENDED is used when the selection itself has ended or the combination result is shown,
        // and null otherwise. For example, a running selection on a bet whose combination result
        // is shown is bound as ENDED, so it gets no dark background and no live odds.
        BetStatus2 betStatus = presenter.isSelectionEnded(position) || isCombined ? BetStatus2.ENDED : null;
        // Action codes are decided by the presenter for each item
        switch (action) {
            // Code 3 replaces the row's content with a scoreboard. Codes 4 and 5 bind a plain
            // selection, and 6 and 7 do the same with isLiveBet forced to true. Codes 5 and 7
            // first re-inflate a row whose content a scoreboard had replaced; any other code does
            // nothing.
            case 3:
                bindDetailItem(itemView, position);
                break;
            case 4:
                bindSelection(itemView, selection, isLiveBet, isBetEnded, betStatus, isCombined);
                break;
            case 5:
                itemView.resetViews();
                bindSelection(itemView, selection, isLiveBet, isBetEnded, betStatus, isCombined);
                break;
            case 6:
                bindSelection(itemView, selection, true, isBetEnded, betStatus, isCombined);
                break;
            case 7:
                itemView.resetViews();
                bindSelection(itemView, selection, true, isBetEnded, betStatus, isCombined);
                break;
            default:
                break;
        }
    }

    /**
     * The dark background is used only for a live, not-ended selection on My Bets. isEvtaVio is
     * also passed as displayArrow, so other screens get no arrow.
     */
    private void bindSelection(MultipleBetDetailItemView itemView, UnifiedBetSelection betDetail, boolean isLiveBet, boolean isBetEnded, BetStatus2 betStatus, boolean isCombined) {
        int backgroundColorRes = R.color.white;
        if (isLiveBet && betStatus != BetStatus2.ENDED && isEvtaVio) {
            backgroundColorRes = R.color.greyDark;
        }

        itemView.bind(isLiveBet, isBetEnded, betStatus, isCombined, betDetail, scoreboardHelper, isEvtaVio);
        itemView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        itemView.setVisibility(View.VISIBLE);
        // The click handler captures betDetail and isBetEnded at bind time, and the next bind
        // replaces it.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(itemView, (View.OnClickListener) view -> notifySelection(betDetail.getEventId2(), isBetEnded));
    }

    /**
     * Forwards the tap only when a listener is set, the view is in My Bets mode and the row has
     * not ended.
     */
    private void notifySelection(int eventId, boolean isEndedBet) {
        if (listener != null && isEvtaVio && !isEndedBet) {
            listener.onItemSelected(eventId);
        }
    }

    /**
     * Cashout data takes precedence over a placed bet, and a placed bet gets a scoreboard only for
     * a selection that has not ended. In the remaining case only the background is set to white;
     * the row's content, visibility and click handler stay as they were.
     */
    private void bindDetailItem(MultipleBetDetailItemView itemView, int position) {
        if (presenter.isCashout()) {
            CashoutBet cashoutBet = presenter.getCashout().getCashoutBet();
            bindCashoutItem(cashoutBet, itemView, position);
        } else if (presenter.getPlacedBet() != null && !presenter.isSelectionEnded(position)) {
            bindPlacedItem(presenter.getPlacedBet(), itemView, position, isEvtaVio);
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * isCombi is true for every position after the first; for example, position 0 gives false and
     * position 2 gives true. The ended flag chooses the scoreboard type, the light background and
     * the ended-row click rule.
     */
    private void bindCashoutItem(CashoutBet cashoutBet, MultipleBetDetailItemView itemView, int position) {
        CashoutBetDetails detail = cashoutBet.getDetails().get(position);
        BetStatus2 itemState = detail.isEnded() ? BetStatus2.ENDED : null;
        boolean isCombi = position > 0;
        boolean isMultiplusShown = BetsHelper.isMultiplusIconShown(cashoutBet, position);

        ScoreboardView scoreboardView = createScoreboard(itemState, position);
        scoreboardView.bindCashoutDetails(detail, cashoutBet.isSuspended(), isCombi, true, isMultiplusShown);
        attachScoreboard(scoreboardView, itemView, UnifiedBetSelection.fromCashoutBetDetails(detail, cashoutBet.isMultiplusApplied()), cashoutBet.getDetails().get(position).isEventLive(), itemState);
    }

    /**
     * bindDetailItem calls this only for a selection that has not ended, so ENDED here comes from
     * a displayed combination result. The cast relies on createScoreboard returning
     * MyBetScoreboardView for ENDED; that view gets the whole bet, while the other branch gets the
     * bet and this position.
     */
    private void bindPlacedItem(PlacedBet bet, MultipleBetDetailItemView itemView, int position, boolean isEvtaVioTab) {
        PlacedBetSelection selection = bet.getBetSelections().get(position);
        boolean combinationResultDisplayed = presenter.isCombinationResultDisplayed();

        BetStatus2 itemState = presenter.isSelectionEnded(position) || combinationResultDisplayed ? BetStatus2.ENDED : null;
        ScoreboardView scoreboardView = createScoreboard(itemState, position);

        if (itemState == BetStatus2.ENDED) {
            ((MyBetScoreboardView) scoreboardView).setBet(bet, isEvtaVioTab);
        } else {
            scoreboardView.bindPlacedBet(bet, position, false, true, isEvtaVioTab);
        }

        attachScoreboard(scoreboardView, itemView, UnifiedBetSelection.fromPlacedBetSelection(selection, bet.isMultiplusApplied()), selection.getSelectionInfo().isEventLive(), itemState);
    }

    private ScoreboardView createScoreboard(BetStatus2 itemState, int itemPos) {
        if (itemState == BetStatus2.ENDED) {
            return new MyBetScoreboardView(getContext());
        } else {
            SportEnum sportEnum = resolveSport(itemPos);
            return ScoreboardFactory.create(getContext(), sportEnum, presenter.isSelectionLive(itemPos), false, true);
        }
    }

    /**
     * A cashout row takes the sport from the selection resources of the detail at this position. A
     * placed-bet row takes it from the selection info, but only when the selection has not ended
     * and the info exists; every other case gives null.
     */
    private SportEnum resolveSport(int itemPos) {
        Integer sportId = null;

        if (presenter.isCashout()) {
            CashoutBet cashoutBet = presenter.getCashout().getCashoutBet();
            sportId = cashoutBet.getDetails().get(itemPos).getSelectionResources().getSport().getId();
        } else {
            if (presenter.getPlacedBet() != null && !presenter.isSelectionEnded(itemPos)) {
                SelectionInfo selectionInfo = presenter.getPlacedBet().getSelectionInfo(itemPos);
                if (selectionInfo != null) {
                    sportId = selectionInfo.getSportId();
                }
            }
        }

        return sportId != null ? SportEnum.getSportForId(sportId) : null;
    }

    /**
     * Replaces the row's inflated children with the scoreboard, so the row's own view fields stay
     * detached until resetViews re-inflates them. The selection is still stored on the row, and
     * the click rule treats ENDED as an ended row.
     */
    private void attachScoreboard(ScoreboardView scoreboardView, MultipleBetDetailItemView itemView, UnifiedBetSelection liveBetDetail, boolean isLiveBet, BetStatus2 itemState) {
        scoreboardView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        // Dark only for a live event whose state is not ENDED; for example, a live event under a
        // displayed combination result gets the light color.
        int backgroundColor = isLiveBet && itemState != BetStatus2.ENDED ? mScoreboardDarkBackgroundColor : mScoreboardLightBackgroundColor;

        itemView.removeAllViewsInLayout();
        itemView.addView(scoreboardView);
        itemView.setLiveBetDetail(liveBetDetail);
        itemView.setBackgroundColor(backgroundColor);
        itemView.setVisibility(View.VISIBLE);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(itemView, (View.OnClickListener) view -> notifySelection(liveBetDetail.getEventId2(), itemState == BetStatus2.ENDED));
    }

    /**
     * Each placeholder inflates its own row layout and stays GONE until a bind makes it visible.
     */
    private void addPlaceholderItems() {
        for (int i = 0; i < MAX_SUMMARY_ITEMS; i++) {
            MultipleBetDetailItemView childView = new MultipleBetDetailItemView(getContext());
            childView.setVisibility(View.GONE);
            mDetailsList.addView(childView);
        }
    }
}

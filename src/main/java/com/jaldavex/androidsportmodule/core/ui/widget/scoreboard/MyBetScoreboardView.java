/*
 * Scoreboard row for a placed bet. setBet stores the bet and the arrow flag, then redraws. With a
 * bet, updateViews fills the date, sport icon, competition and match name from the first
 * selection. It then runs either the ended branch (ended-date format, arrow, result text) or the
 * live branch (live icon or date, arrow). Without a bet it falls back to the base scoreboard
 * fields, but only if a title is set. The constructor injects dependencies through the component
 * injector.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import app.sport.core.LayoutIds;
import com.jaldavex.androidsportmodule.injection.ComponentInjector;

import com.jaldavex.androidsportmodule.core.ui.helpers.SportIconHelper;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetSelection;
import com.jaldavex.androidsportmodule.domain.evtavio.model.SelectionInfo;

import java.util.Date;

public class MyBetScoreboardView extends ScoreboardView {

  protected ImageView mScoreboardBetArrow;

  protected TextView mMatchName;

  protected ImageView mIconLive;

  protected TextView mMatchDate;

  protected TextView mTvBetMarket;

  private PlacedBet placedBet;
  /**
   * Defaults to true. setBet can turn it off, and an ended event hides the arrow whatever this
   * flag says.
   */
  private boolean showArrow = true;
  private final EventDateFormatter dateFormatter = new EventDateFormatter();

  @Override
  protected int getLayoutId() {
    return LayoutIds.layout_scoreboard_my_bet;
  }

  public MyBetScoreboardView(Context context) {
    super(context);
    ComponentInjector.getComponent(this).inject(this);

  }

  public PlacedBet getPlacedBet() {
    return this.placedBet;
  }

  public void setBet(PlacedBet placedBet, boolean showArrow) {
    this.showArrow = showArrow;
    this.placedBet = placedBet;
    updateViews();
  }

  @Override
  protected void updateViews() {
    // After the common fill, ended bets go through updateEndedBet and the others through
    // updateLiveSelection.
    if (placedBet != null) {
      updateOpenBet();
      if (placedBet.isEnded()) {
        updateEndedBet();
      } else {
        updateLiveSelection();
      }
    } else if (title != null) {
      updateNoBet();
    }
  }

  private void updateOpenBet() {
    if (placedBet == null || placedBet.getBetSelections().isEmpty()) {
      return;
    }

    // Only the first selection feeds this row.
    SelectionInfo selectionInfo = this.placedBet.getSelectionInfo(0);

    mMatchDate.setText(dateFormatter.formatEventDate(getFirstEventDate(placedBet)));

    SportEnum sportEnum = null;
    if (selectionInfo != null) {
      sportEnum = SportEnum.getSportForId(selectionInfo.getSportId());
    } else {
      // With no selection info, the icon falls back to the sport with id 0.
      sportEnum = SportEnum.getSportForId(0);
    }
    mIvSportIcon.setImageDrawable(SportIconHelper.getSportIcon(getContext(), sportEnum));
    String competition = "";
    if (selectionInfo != null) {
      competition = selectionInfo.getCompetitionLabel();
    }
    mTvCompetition.setText(competition);
    mMatchName.setText(selectionInfo != null ? selectionInfo.getEventLabel() : "");
    // Hidden here; only updateEndedBet may show it again.
    mTvBetMarket.setVisibility(GONE);
  }

  private void updateLiveSelection() {
    if (placedBet == null || placedBet.getBetSelections().isEmpty()) {
      return;
    }

    // Check PlacedBet
    PlacedBetSelection placedBetSelection = placedBet.getBetSelections().get(0);
    if (placedBetSelection == null) {
      return;
    }

    // Get SelectionInfo
    SelectionInfo selectionInfo = placedBetSelection.getSelectionInfo();

    boolean isLive = selectionInfo != null && selectionInfo.isEventLive();
    boolean isEnded = selectionInfo != null && selectionInfo.isEventEnded();
    // Live events show the live icon in place of the date. INVISIBLE keeps the icon's space, so
    // the row does not shift.
    ViewVisibility.setVisible(mMatchDate, !isLive);
    ViewVisibility
      .setVisible(mScoreboardBetArrow, !isEnded && showArrow);

    if (!isLive) {
      String matchDate = dateFormatter.formatEventDate(getFirstEventDate(placedBet));
      mMatchDate.setText(matchDate);
      mIconLive.setVisibility(INVISIBLE);
    } else {
      mIconLive.setVisibility(VISIBLE);
    }
  }

  private void updateNoBet() {
    ViewVisibility.setVisible(mMatchDate, !live);
    // Uses the base class's live, ended, date, sport, competition and title fields instead of bet
    // data.
    ViewVisibility.setVisible(mScoreboardBetArrow, !ended);

    if (!live) {
      String matchDate = dateFormatter.formatEventDate(date);
      mMatchDate.setText(matchDate);
      mIconLive.setVisibility(INVISIBLE);
    } else {
      mIconLive.setVisibility(VISIBLE);
    }

    mIvSportIcon.setImageDrawable(SportIconHelper.getSportIcon(getContext(), sportEnum));
    mTvCompetition.setText(competitionName);
    mMatchName.setText(this.title);
    mTvBetMarket.setVisibility(GONE);
  }

  private void updateEndedBet() {
    if (this.placedBet == null || this.placedBet.getBetSelections().isEmpty()) {
      return;
    }

    SelectionInfo selectionInfo = this.placedBet.getSelectionInfo(0);
    boolean isLive = selectionInfo != null ? selectionInfo.isEventLive()
      : false;
    boolean ended = selectionInfo != null ? selectionInfo.isEventEnded()
      : false;
    // This local shadows the field: the arrow shows only when setBet allowed it and the event is
    // not ended.
    boolean showArrow = this.showArrow && !ended;

    ViewVisibility.setVisible(mMatchDate, !isLive);
    ViewVisibility.setVisible(mScoreboardBetArrow, showArrow);
    ViewVisibility.setVisible(mTvBetMarket, this.placedBet.isEnded());

    if (!isLive) {
      mMatchDate.setText(this.dateFormatter.formatEndedEventDate(getFirstEventDate(this.placedBet)));
      mIconLive.setVisibility(INVISIBLE);
    } else {
      mIconLive.setVisibility(VISIBLE);
    }

    // Hidden again if applyBetMarket wrote no text, which undoes the visibility set above.
    boolean betMarketApplied = applyBetMarket(selectionInfo);
    if (!betMarketApplied) {
      mTvBetMarket.setVisibility(GONE);
    }
  }

  /**
   * Returns true only when it wrote a result text, and relies on the caller having checked that
   * the bet has a selection. Cashed-out bets show the winning label, won bets show the selection
   * text, and lost bets show the winning label. A cashout with no winning label, or a bet neither
   * won nor lost, returns false.
   */
  private boolean applyBetMarket(SelectionInfo selectionInfo) {
    if (!placedBet.isEnded()) {
      return false;
    }
    String winningSelectionLabel = placedBet.getBetSelections().get(0).getWinningSelectionLabel();

    if (placedBet.isAnyCashoutDone()) {
      if (winningSelectionLabel == null) {
        return false;
      }
      SpannableStringBuilder resultText = buildResultText(winningSelectionLabel, live);
      mTvBetMarket.setText(resultText);
      return true;
    }

    if (placedBet.isWin()) {
      mTvBetMarket.setText(buildSelectionText(selectionInfo, live));
      return true;
    }

    if (winningSelectionLabel == null || !placedBet.isLose()) {
      return false;
    }
    SpannableStringBuilder resultText = buildResultText(winningSelectionLabel, live);
    mTvBetMarket.setText(resultText);
    return true;
  }

  /**
   * Returns null when there is no bet, no selection, a null first selection, or no selection info.
   */
  private Date getFirstEventDate(PlacedBet placedBet) {
    if (placedBet == null || placedBet.getBetSelections().isEmpty()) {
      return null;
    }

    PlacedBetSelection placedBetSelection = placedBet.getBetSelections().get(0);
    if (placedBetSelection == null) {
      return null;
    }
    SelectionInfo selectionInfo = placedBetSelection.getSelectionInfo();
    return selectionInfo != null ? selectionInfo.getEventDate() : null;
  }
}

/*
 * Compact scoreboard for generic sports that show scores. updateViews refreshes the shared header
 * parts from the base class, then the contestant names and the total score. It then draws one cell
 * per ended period plus the current period, and an elapsed-time and period label that is replaced
 * by a suspended text when needed. initView fixes the height to the scoreboard dimension and
 * prepares the inflater used for separators. hideStatusViews hides the time, moves the bets
 * guideline to the live margin, anchors the first contestant to the top and lets the height wrap
 * content.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import app.sport.util.time.DateHelper;
import app.sport.core.DimenIds;
import app.sport.core.LayoutIds;
import app.sport.core.ViewIds;

import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper;
import com.jaldavex.androidsportmodule.domain.models.PeriodScore;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;

import java.util.List;

public class GenericWithScoreLightScoreboardView extends ScoreboardView {

  TextView mTvContestant1;

  TextView mTvContestant2;

  TextView mTvTime;

  LinearLayout mLlSetScoreLayout;

  TextView mTvContestant1TotalScore;

  TextView mTvContestant2TotalScore;

  View mSeparator;

  Guideline mNbBetsGuideline;

  String mSuspendedString;
  private LayoutInflater layoutInflater;
  /**
   * Set in initView from DimenIds.FontLarge and applied to every SetView.
   */
  private int textSize;

  public GenericWithScoreLightScoreboardView(Context context) {
    super(context);
  }

  public GenericWithScoreLightScoreboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GenericWithScoreLightScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return LayoutIds.layout_scoreboard_light_template_generic_with_score;
  }

  @Override
  protected void updateViews() {
    if (scoreboard == null) {
      return;
    }

    updateBetSeparator();
    updateNbBets();
    updateSportIcon();
    updateLiveIcons();
    updateCompetition();
    setTeamNames();
    updateTotalScore();
    setSetScores();
    // updateTime runs before setSuspendedTime, so the suspended text replaces the time label
    // rather than being overwritten by it.
    updateTime();
    setSuspendedTime();
    updateBetMarket();
    updateOddView();
    updateLiveMargin();
  }

  @Override
  protected void initView() {
    super.initView();
    setLayoutParams(
      new ConstraintLayout.LayoutParams(-1,
        getResources()
          .getDimensionPixelSize(DimenIds.scoreboardHeight)));
    // Cached for getScoreViewSeparator, which inflates one separator per ended period.
    layoutInflater = LayoutInflater.from(getContext());
    textSize = DimenIds.FontLarge;
  }

  @Override
  public void hideStatusViews() {
    super.hideStatusViews();
    mTvTime.setVisibility(View.GONE);
    if (mNbBetsGuideline != null) {
      mNbBetsGuideline.setGuidelineEnd(
        getResources().getDimensionPixelSize(DimenIds.scoreboardLiveMargin));
    }
    // Update view constraints
    ConstraintSet set = new ConstraintSet();
    // Cloning the current constraints keeps every other connection, so only the first contestant's
    // top is re-anchored to the parent.
    set.clone(this);
    set.connect(ViewIds.layout_scoreboard_light_generic_contestant1,
      ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
    set.applyTo(this);

    // Update layout params
    setLayoutParams(
      new ConstraintLayout.LayoutParams(-1, -2));
  }




  /**
   * contestants must hold at least two entries: index 0 feeds the first row and index 1 the
   * second.
   */
  private void setTeamNames() {
    mTvContestant1.setText(contestants.get(0));
    mTvContestant2.setText(contestants.get(1));
  }

  private View getScoreViewSeparator(){
     // attachToRoot is false, so the separator comes back unattached with layout params built for
     // this view, and the caller adds it to the score row.
     return  layoutInflater.inflate(LayoutIds.view_separator_generic_scoreboard_with_score,
       this,
       false);
  }

  private void setSetScores() {
    // The row is rebuilt from scratch on each update, so cells never pile up across refreshes.
    mLlSetScoreLayout.removeAllViews();
    List<PeriodScore> periodScores = null;
    if (scoreboard!= null) {
      periodScores = scoreboard.getEndedPeriodScores();
    }

    if (periodScores != null) {
      int index = 0;
      int size = periodScores.size();
      // on affiche que 7 sets yc le set courant.
      if (size > 7) {
        // Keeps the last six ended periods, so that with the current period at most seven cells
        // show. For example, size 10 gives index 4, which shows periods 4 to 9.
        index = size - 7 + 1;
      }
      for (int i = index; i < periodScores.size(); i++) {

        PeriodScore periodScore = periodScores.get(i);
        SetView view = new SetView(getContext());
        view.setTextSize(textSize);
        view.setScores(periodScore.getScore().getContestant1(),
          periodScore.getScore().getContestant2(), true);
        mLlSetScoreLayout.addView(view);
        mLlSetScoreLayout.addView(getScoreViewSeparator());
      }
    }

    PeriodScore currentPS = null;
    if(scoreboard!=null){
      currentPS = scoreboard.getPeriodScore();
    }

    // The current period gets no trailing separator, while each ended period is followed by one.
    if (currentPS != null) {
      SetView view = new SetView(getContext());
      view.setScores(currentPS.getScore().getContestant1(),
        currentPS.getScore().getContestant2()
        , true);
      view.setTextSize(textSize);
      mLlSetScoreLayout.addView(view);
    }
    // si on a pas de score on cache le bottom separator  qui céda le scoreView
    int visibility = View.VISIBLE;
    // Only an empty row hides the separator. This overrides the VISIBLE that updateTotalScore set
    // just before.
    if (mLlSetScoreLayout.getChildCount() == 0) {
      visibility = View.GONE;
    }
    mSeparator.setVisibility(visibility);
  }

  private void setSuspendedTime() {
    if (mTvTime != null) {
      // When not suspended, the time view is left as updateTime set it.
      if (suspended) {
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText(mSuspendedString);
      }
    }
  }

  private void updateTime() {
    if(scoreboard == null){
      mTvTime.setVisibility(View.GONE);
      return;
    }

    int shortTranslationId =
      PeriodTypeHelper.getShortTranslationIdForPeriodType(scoreboard.getPeriodType());
    StringBuilder time = new StringBuilder();
    int elapsedMilliSeconds = scoreboard.getElapsedTime();
    // A non-positive elapsed time or a non-positive translation id drops its part, and " - " is
    // added only when both parts are present.
    if (elapsedMilliSeconds > 0) {
      time.append(DateHelper.formatElapsedTime(elapsedMilliSeconds));
    }
    if (shortTranslationId > 0) {
      if (time.length() > 0) {
        time.append(" - ");
      }
      time.append(getContext().getString(shortTranslationId));
    }
    mTvTime.setText(time.toString());
  }

  private void updateTotalScore(){
    mTvContestant1TotalScore.setVisibility(View.VISIBLE);
    mTvContestant2TotalScore.setVisibility(View.VISIBLE);
    // setSetScores runs after this and may hide the separator again when there are no period
    // cells.
    mSeparator.setVisibility(View.VISIBLE);

    if(scoreboard!= null){
      bindScore(scoreboard.getTotalScore(), mTvContestant1TotalScore, mTvContestant2TotalScore);
    }
  }
}

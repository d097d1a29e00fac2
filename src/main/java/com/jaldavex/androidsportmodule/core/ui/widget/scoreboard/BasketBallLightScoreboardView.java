/*
 * Shows a compact basketball scoreboard row. initView fixes the height from a dimension resource,
 * and updateViews refreshes the base-class parts (bet separator, counts, icons, competition,
 * market, odds, margin) around the names, total score and time label built here. hideStatusViews
 * collapses the time line, re-anchors the first contestant's text view in a cloned constraint set
 * and switches the height to wrap content.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper;

import app.sport.module.DimenIds;
import app.sport.module.LayoutIds;
import app.sport.module.StringIds;
import app.sport.module.ViewIds;
import app.sport.util.time.DateHelper;

public class BasketBallLightScoreboardView extends ScoreboardView {

    TextView mTvContestant1;
    TextView mTvContestant2;
    TextView mTvContestant1GameScore;
    TextView mTvContestant2GameScore;
    TextView mTvTime;

    Guideline mNbBetsGuideline;

    public BasketBallLightScoreboardView(Context context) {
        super(context);
    }

    public BasketBallLightScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasketBallLightScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skips while contestants is null; otherwise needs at least two entries.
     */
    private void updateTeamNames() {
        if (contestants != null) {
            mTvContestant1.setText(contestants.get(0));
            mTvContestant2.setText(contestants.get(1));
        }
    }

    /**
     * Only the first score view is forced visible here; bindScore fills both from the total score.
     */
    private void updateGameScore() {
        mTvContestant1GameScore.setVisibility(View.VISIBLE);
        bindScore(scoreboard.getTotalScore(), mTvContestant1GameScore, mTvContestant2GameScore);
    }

    /**
     * Status 3 shows the suspended string and stops. Otherwise the label needs a positive short
     * period id: with elapsed 600 and a valid id it reads the formatted elapsed time, " - ", then
     * the period name; with elapsed 0 it is the period name alone; with id 0 it is empty whatever
     * the elapsed time.
     */
    private void updateTime() {
        if (scoreboard.getLiveDisplayStatus() == 3) {
            mTvTime.setText(getContext().getString(StringIds.scoreboard_suspended));
            return;
        }

        final int resourceId = PeriodTypeHelper.getShortTranslationIdForPeriodType(scoreboard.getPeriodType());
        final int elapsedTime = scoreboard.getElapsedTime();
        String timeString = "";
        if (resourceId > 0 && elapsedTime > 0) {
            timeString = DateHelper.formatElapsedTime(scoreboard.getElapsedTime()) + " - " + getContext().getString(resourceId);
        } else if (resourceId > 0 && elapsedTime <= 0) {
            timeString = getContext().getString(resourceId);
        }
        mTvTime.setText(timeString);
    }

    @Override
    public void hideStatusViews() {
        super.hideStatusViews();
        mTvTime.setVisibility(View.GONE);
        // The guideline comes from an optional binding and may be null, so it is only moved when
        // the layout has one.
        if (mNbBetsGuideline != null) {
            mNbBetsGuideline.setGuidelineEnd(getResources().getDimensionPixelSize(DimenIds.scoreboardLiveMargin));
        }

        androidx.constraintlayout.widget.ConstraintSet coloneConstraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        coloneConstraintSet.clone(this);
        coloneConstraintSet.connect(ViewIds.layout_scoreboard_light_basketball_contestant1,
                3,
                0,
                3);
        coloneConstraintSet.applyTo(this);
        // Replaces the fixed height set in initView with wrap content, so the height follows the
        // views left after the time is gone.
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initView() {
        super.initView();
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenIds.scoreboardHeight)));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_light_template_3;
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
        updateTeamNames();
        updateGameScore();
        updateTime();
        updateBetMarket();
        updateOddView();
        updateLiveMargin();
    }
}

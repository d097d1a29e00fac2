/*
 * Draws a compact tennis scoreboard on top of ScoreboardView: contestant names with serve markers,
 * the current game score, one SetView per set in a horizontal row, and a time line built from
 * elapsed time and period. TennisLightScoreboardView_ViewBinding fills the fields. updateViews is
 * the entry point and returns early until a scoreboard is set, so the helpers it calls assume
 * scoreboard, contestants and sportEnum are present. Subclasses override getLayoutId,
 * getFormattedTime and updateViews to change the layout and which parts refresh.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper;
import com.jaldavex.androidsportmodule.domain.models.PeriodScore;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;

import shared.core.res.DimenIds;
import shared.core.res.LayoutIds;
import shared.core.res.StringIds;
import shared.core.res.ViewIds;
import app.sport.util.time.DateHelper;

import java.util.List;

public class TennisLightScoreboardView extends ScoreboardView {
    LinearLayout mLlSetScoreLayout;
    /**
     * Optional in the layout, so it can be null; hideStatusViews checks it before use.
     */
    Guideline mNbBetsGuideline;
    View mSeparator;
    /**
     * Divider drawn between set views; the binding loads it as the light-sets drawable.
     */
    Drawable mSetsDivider;

    TennisContestantView mTvContestant1;
    TennisContestantView mTvContestant2;
    TextView mTvContestant1GameScore;
    TextView mTvContestant2GameScore;
    TextView mTvTime;

    public TennisLightScoreboardView(Context context) {
        super(context);
    }

    public TennisLightScoreboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TennisLightScoreboardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
    public void hideStatusViews() {
        super.hideStatusViews();
        // Gone, so the time row takes no space.
        this.mTvTime.setVisibility(View.GONE);
        // Moves the guideline to the live margin distance from the end edge.
        Guideline guideline = this.mNbBetsGuideline;
        if (guideline != null) {
            guideline.setGuidelineEnd(getResources().getDimensionPixelSize(DimenIds.scoreboardLiveMargin));
        }
        // Cloning copies the current constraints of all children, so applying the set changes only
        // the one connection below.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        // pin the first contestant's top to the parent's top
        constraintSet.connect(ViewIds.layout_scoreboard_light_tennis_contestant1, 3, 0, 3);
        constraintSet.applyTo(this);
        // Width matches the parent and height wraps content, replacing the fixed height that
        // initView set.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
    protected void initView() {
        super.initView();
        // Fixed height from the scoreboard height dimension, with width matching the parent.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, getResources().getDimensionPixelSize(DimenIds.scoreboardHeight)));
    }

    protected String getFormattedTime() {
        // Live display status 3 shows the suspended text in place of time and period.
        if (this.scoreboard.getLiveDisplayStatus() == 3) {
            return getContext().getString(StringIds.scoreboard_suspended);
        }
        int shortTranslationIdForPeriodType = PeriodTypeHelper.getShortTranslationIdForPeriodType(this.scoreboard.getPeriodType());
        int elapsedTime = this.scoreboard.getElapsedTime();
        String str = "";
        // If elapsed time and period id are both 0 or less, the result is an empty string. With
        // both present it is time + " - " + period label; otherwise it is whichever one is
        // present.
        if (elapsedTime > 0) {
            str = DateHelper.formatElapsedTime(elapsedTime);
        }
        if (shortTranslationIdForPeriodType > 0) {
            if (!str.isEmpty()) {
                str = str + " - ";
            }
            str = str + getContext().getString(shortTranslationIdForPeriodType);
        }
        return str;
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
    protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_light_template_1;
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
    protected void updateViews() {
        if (this.scoreboard == null) {
            return;
        }
        // Mode 2 is LinearLayout's middle-divider mode, so dividers sit only between sets.
        this.mLlSetScoreLayout.setShowDividers(2);
        this.mLlSetScoreLayout.setDividerDrawable(this.mSetsDivider);
        // populateSetScores rebuilds the set row each time, so calling updateViews repeatedly does
        // not duplicate set views.
        updateBetSeparator();
        updateNbBets();
        updateSportIcon();
        updateLiveIcons();
        updateCompetition();
        setContestantNames();
        updateServeIcons();
        updateGameScore();
        populateSetScores();
        updateTimeText();
        updateBetMarket();
        updateOddView();
        updateLiveMargin();
    }

    protected void setContestantNames() {
        // Requires at least two contestants; index 0 feeds the first row and index 1 the second.
        this.mTvContestant1.setContestantName(this.contestants.get(0));
        this.mTvContestant2.setContestantName(this.contestants.get(1));
    }

    protected void populateSetScores() {
        // Clearing first keeps repeated updates from stacking old set views.
        this.mLlSetScoreLayout.removeAllViews();
        List<PeriodScore> endedPeriodScores = this.scoreboard.getEndedPeriodScores();
        if (endedPeriodScores != null) {
            for (int i = 0; i < endedPeriodScores.size(); i++) {
                PeriodScore periodScore = endedPeriodScores.get(i);
                SetView setView = new SetView(getContext());
                // Ended sets pass true as the last argument; the running set passes false.
                setView.setScores(periodScore.getScore().getContestant1(), periodScore.getScore().getContestant2(), true);
                this.mLlSetScoreLayout.addView(setView);
            }
        }
        // The running set, if any, is appended after all ended sets; two ended sets plus a running
        // one give three set views and two dividers.
        PeriodScore periodScore2 = this.scoreboard.getPeriodScore();
        if (periodScore2 != null) {
            SetView setView2 = new SetView(getContext());
            setView2.setScores(periodScore2.getScore().getContestant1(), periodScore2.getScore().getContestant2(), false);
            this.mLlSetScoreLayout.addView(setView2);
        }
    }

    protected void updateGameScore() {
        // Game scores appear only for tennis, and only when the contestants formatter allows it;
        // otherwise both scores and the separator are gone.
        if (this.sportEnum.equals(SportEnum.TENNIS) && this.contestantsFormatter.shouldShowGameScore(this.scoreboard)) {
            // The separator is shown and hidden together with both game scores.
            this.mTvContestant1GameScore.setVisibility(View.VISIBLE);
            this.mTvContestant2GameScore.setVisibility(View.VISIBLE);
            this.mSeparator.setVisibility(View.VISIBLE);
            this.mTvContestant1GameScore.setText(this.scoreboard.getGameScore().getContestant1());
            this.mTvContestant2GameScore.setText(this.scoreboard.getGameScore().getContestant2());
            return;
        }
        this.mSeparator.setVisibility(View.GONE);
        this.mTvContestant1GameScore.setVisibility(View.GONE);
        this.mTvContestant2GameScore.setVisibility(View.GONE);
    }

    protected void updateServeIcons() {
        // Server 1 marks the first contestant and 2 the second; any other value clears both marks.
        if (this.scoreboard.getServer() == 1) {
            this.mTvContestant1.setIconServe(true);
            this.mTvContestant2.setIconServe(false);
        } else if (this.scoreboard.getServer() == 2) {
            this.mTvContestant1.setIconServe(false);
            this.mTvContestant2.setIconServe(true);
        } else {
            this.mTvContestant1.setIconServe(false);
            this.mTvContestant2.setIconServe(false);
        }
    }

    protected void updateTimeText() {
        this.mTvTime.setText(getFormattedTime());
    }
}

/*
 * A fuller tennis scoreboard built on the light variant. After the parent's setup it turns off the
 * live icon, sport icon, bet count and competition name, and it inflates its own layout. It
 * refreshes only names, serve icons, game score, set scores and time. Its time text extends the
 * parent's with the tie-break kind or the current point number.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jaldavex.androidsportmodule.domain.models.SportEnum;

import shared.core.res.StringIds;
import shared.core.res.LayoutIds;

public class TennisFullScoreBoardView extends TennisLightScoreboardView {
    /**
     * Filled by TennisFullScoreBoardView_ViewBinding with the full-sets divider; the parent has
     * its own field of the same name, and only this class's updateViews reads this one.
     */
    Drawable mSetsDivider;

    public TennisFullScoreBoardView(Context context) {
        super(context);
    }

    public TennisFullScoreBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TennisFullScoreBoardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.TennisLightScoreboardView
    protected void initView() {
        super.initView();
        this.showLiveIcon = false;
        this.showSportIcon = false;
        this.showNbBets = false;
        this.showCompetitionName = false;
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.TennisLightScoreboardView
    protected String getFormattedTime() {
        String formattedTime = super.getFormattedTime();
        // Restricted tennis matches show only the parent's time and period text.
        if (SportEnum.TENNIS.equals(this.sportEnum) && this.scoreboard.isRestricted()) {
            return formattedTime;
        }
        String str = "";
        // Mention 1 picks the tie-break label, 2 the super tie-break label, and 0 falls back to
        // the point number; any other value adds nothing.
        int pointMention = this.scoreboard.getPointMention();
        if (pointMention != 0) {
            if (pointMention != 1) {
                if (pointMention == 2) {
                    str = getContext().getString(StringIds.match_scoreboard_tennis_superTieBreak);
                }
            } else {
                str = getContext().getString(StringIds.match_scoreboard_tennis_tiebreak);
            }
        } else {
            int gamePointIndex = this.scoreboard.getGamePointIndex();
            // With base text "T", mention 0 and point index 3, the result is "T - " + point label
            // + " 3"; an index of 0 or less adds no suffix.
            if (gamePointIndex > 0) {
                str = String.format("%s %d", getContext().getString(StringIds.match_scoreboard_tennis_point), Integer.valueOf(gamePointIndex));
            }
        }
        if (!TextUtils.isEmpty(str)) {
            formattedTime = formattedTime + " - " + str;
        }
        return formattedTime;
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.TennisLightScoreboardView, com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
    protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_full_template_1;
    }

    @Override // com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.TennisLightScoreboardView, com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
    protected void updateViews() {
        if (this.scoreboard == null) {
            return;
        }
        // Dividers go only between set views, never before the first or after the last.
        this.mLlSetScoreLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        this.mLlSetScoreLayout.setDividerDrawable(this.mSetsDivider);
        // The parent's bet, sport icon, live icon, competition, market, odd and live margin
        // updates are all skipped here.
        setContestantNames();
        updateServeIcons();
        updateGameScore();
        populateSetScores();
        updateTimeText();
    }
}

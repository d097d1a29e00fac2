/*
 * Renders a full football-style scoreboard with names, total score, the last ended period's score
 * in brackets, per-team card counts and a time label. updateViews fills these in a fixed order,
 * because the visibility of the bracketed score reads text written just before it. For FOOTBALL
 * the time is not drawn directly: elapsed time is pushed into liveTimeProvider, and the
 * subscription made in onAttachedToWindow draws each emitted value; other sports draw elapsed time
 * at once.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper;
import com.jaldavex.androidsportmodule.domain.models.PeriodScore;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.domain.models.TeamCardsCount;

import app.sport.module.DimenIds;
import app.sport.module.StringIds;
import app.sport.module.LayoutIds;
import app.sport.util.time.DateHelper;

import java.util.List;

public class FootballScoreboardFullView extends ScoreboardView {

    private LiveTimeProvider liveTimeProvider = new LiveTimeProvider();

    TextView mTvContestant1;
    TextView mTvContestant2;
    TextView mTvGameScore;
    TextView mTvPreviousGameScore;
    TextView mTvTime;

    TextView mTvContestant1YellowCard;
    TextView mTvContestant1RedCard;
    TextView mTvContestant2YellowCard;
    TextView mTvContestant2RedCard;

    public FootballScoreboardFullView(Context context) {
        super(context);
    }

    public FootballScoreboardFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FootballScoreboardFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null count counts as no cards, as does zero yellow with zero red.
     */
    private boolean hasNoCards(TeamCardsCount teamCardsCount) {
        return teamCardsCount == null ||
                (teamCardsCount.getYellowCardsCount() == 0 && teamCardsCount.getRedCardsCount() == 0);
    }

    /**
     * Hides the bracketed score only when its text is empty and neither team has cards; no ended
     * periods but one red card for team 2 keeps it visible with empty text.
     */
    private void updatePreviousGameScoreVisibility() {
        final boolean hidePreviousScore = mTvPreviousGameScore.getText().length() == 0 &&
                hasNoCards(scoreboard.getTeam1CardsCount()) && hasNoCards(scoreboard.getTeam2CardsCount());
        ViewVisibility.setVisible(mTvPreviousGameScore, !hidePreviousScore);
    }

    private void updateContestantNames() {
        mTvContestant1.setText(contestants.get(0));
        mTvContestant2.setText(contestants.get(1));
    }

    private void updateCards() {
        final Scoreboard sc = scoreboard;
        final TeamCardsCount teamCardsCount1 = sc.getTeam1CardsCount();
        final TeamCardsCount teamCardsCount2 = sc.getTeam2CardsCount();
        updateCardCounts(teamCardsCount1, mTvContestant1RedCard, mTvContestant1YellowCard);
        updateCardCounts(teamCardsCount2, mTvContestant2RedCard, mTvContestant2YellowCard);
    }

    /**
     * Without a total score the label falls back to "0 - 0"; a total of 2 and 1 gives "2 - 1".
     */
    private void updateGameScore() {
        if (scoreboard.getTotalScore() != null) {
            String gameScore = String.format("%d - %d",
                    scoreboard.getTotalScore().getContestant1(),
                    scoreboard.getTotalScore().getContestant2());
            mTvGameScore.setText(gameScore);
        } else {
            mTvGameScore.setText("0 - 0");
        }
    }

    /**
     * Uses only the last ended period: with scores 1-0 then 0-2 the text is "(0 - 2)". A null or
     * empty list writes an empty string, which the visibility check then hides unless a team has
     * cards.
     */
    private void updatePreviousGameScore() {
        final List<PeriodScore> endedPeriodScores = scoreboard.getEndedPeriodScores();
        String prevScore = "";
        if (endedPeriodScores != null && !endedPeriodScores.isEmpty()) {
            PeriodScore p = endedPeriodScores.get(endedPeriodScores.size() - 1);
            prevScore = String.format("(%d - %d)",
                    p.getScore().getContestant1(), p.getScore().getContestant2());
        }
        mTvPreviousGameScore.setText(prevScore);
    }

    @Override
    protected void initView() {
        super.initView();
        // These flags are set after super.initView() returns, so anything read inside
        // super.initView() still sees the earlier values.
        showLiveIcon = false;
        showSportIcon = false;
        showNbBets = false;
        showCompetitionName = false;
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(DimenIds.scoreboardHeight)));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_full_template_2;
    }

    @Override
    protected void updateViews() {
        if (scoreboard == null) {
            return;
        }
        updateContestantNames();
        updateGameScore();
        updatePreviousGameScore();
        updateCards();
        updatePreviousGameScoreVisibility();

        if (sportEnum == SportEnum.FOOTBALL) {
            liveTimeProvider.update(eventId, scoreboard.getElapsedTime(), scoreboard.getLiveDisplayStatus());
        } else {
            updateTime(scoreboard.getElapsedTime());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only with a non-zero eventId and FOOTBALL; values move to the main thread and
        // bindView ends the subscription when the view detaches. The cast picks the int overload
        // of updateTime for the method reference.
        if (eventId != 0 && sportEnum == SportEnum.FOOTBALL) {
            liveTimeProvider.observeTime(eventId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe((io.reactivex.functions.Consumer<Integer>) this::updateTime);

            // Draws the provider's current time at once so the label does not wait for the next
            // emission.
            updateTime(liveTimeProvider.getTime(eventId));
        }
    }

    /**
     * Status 3 shows the suspended string through the resource-id overload of setText. Otherwise a
     * positive time is formatted and the full period name appended after " - "; time 0 shows only
     * the period name, and no period id leaves only the formatted time or nothing.
     */
    void updateTime(int time) {
        if (scoreboard == null) {
            return;
        }

        if (scoreboard.getLiveDisplayStatus() == 3) {
            mTvTime.setText(StringIds.scoreboard_suspended);
            return;
        }

        String timeString = (time > 0) ? DateHelper.formatMatchTime(time) : "";
        // add period if any
        final int resourceId = PeriodTypeHelper.getTranslationIdForPeriodType(scoreboard.getPeriodType());
        if (resourceId > 0) {
            if (timeString.length() > 0) {
                timeString += " - ";
            }
            timeString += getContext().getString(resourceId);
        }
        mTvTime.setText(timeString);
    }

    /**
     * With a count object each label gets its number and is visible only above zero; a null count
     * hides both labels.
     */
    private void updateCardCounts(TeamCardsCount teamCardsCount, TextView redCardView, TextView yellowCardView) {
        if (teamCardsCount != null) {
            int redCardsCount = teamCardsCount.getRedCardsCount();
            ViewVisibility.setVisible(redCardView, redCardsCount > 0);
            redCardView.setText(Integer.toString(redCardsCount));
            int yellowCardsCount = teamCardsCount.getYellowCardsCount();
            ViewVisibility.setVisible(yellowCardView, yellowCardsCount > 0);
            yellowCardView.setText(Integer.toString(yellowCardsCount));
        } else {
            ViewVisibility.setVisible(yellowCardView, false);
            ViewVisibility.setVisible(redCardView, false);
        }
    }
}

/*
 * Shows a compact football-style scoreboard whose title line joins both names with the score, plus
 * a short time label and the base-class bet, icon, competition and odds parts. As in the full
 * football view, FOOTBALL events route elapsed time through liveTimeProvider and draw it from the
 * subscription made in onAttachedToWindow, while other sports draw it on each update.
 * hideStatusViews collapses the time line and switches the height to wrap content.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;

import app.sport.module.DimenIds;
import app.sport.module.LayoutIds;
import app.sport.module.StringIds;
import app.sport.module.ViewIds;
import app.sport.util.time.DateHelper;

public class FootballScoreboardLightView extends ScoreboardView {

    private LiveTimeProvider liveTimeProvider = new LiveTimeProvider();

    TextView mTvTitle;

    TextView mTvTime;

    Guideline mNbBetsGuideline;

    public FootballScoreboardLightView(Context context) {
        super(context);
    }

    public FootballScoreboardLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FootballScoreboardLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static entry point that lets code outside the class call the private updateTime on a given
     * instance.
     */
    public static void setTime(FootballScoreboardLightView fs, long time) {
        fs.updateTime(time);
    }

    /**
     * Same steps as the full view's updateTime but with the short period name, and the long value
     * is narrowed to int for formatMatchTime. Status 3 shows the suspended string; time 0 shows
     * only the period name; no period id leaves only the formatted time or nothing.
     */
    private void updateTime(long time) {
        if (scoreboard == null) {
            return;
        }

        if (scoreboard.getLiveDisplayStatus() == 3) {
            mTvTime.setText(getContext().getString(StringIds.scoreboard_suspended));
            return;
        }

        String timeString = (time > 0) ? DateHelper.formatMatchTime((int) time) : "";
        //add period if any
        final int resourceId = PeriodTypeHelper.getShortTranslationIdForPeriodType(scoreboard.getPeriodType());
        if (resourceId > 0) {
            if (timeString.length() > 0) {
                timeString += " - ";
            }
            timeString += getContext().getString(resourceId);
        }
        mTvTime.setText(timeString);
    }

    private String getTitle() {
        if (scoreboard.getTotalScore() != null && contestants != null) {
            // With a score and contestants the title reads, for example, "A  3 - 1  B" with two
            // spaces on each side of the score; otherwise it falls back to the inherited title.
            return String.format("%1$s  %2$d - %3$d  %4$s",
                    contestants.get(0),
                    scoreboard.getTotalScore().getContestant1(),
                    scoreboard.getTotalScore().getContestant2(),
                    contestants.get(1));
        } else {
            return title;
        }
    }

    @Override
    public void hideStatusViews() {
        super.hideStatusViews();
        mTvTime.setVisibility(View.GONE);
        // The guideline comes from an optional binding and may be null, so it is only moved when
        // present.
        if (mNbBetsGuideline != null) {
            mNbBetsGuideline.setGuidelineEnd(getResources().getDimensionPixelSize(DimenIds.scoreboardLiveMargin));
        }

        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(this);
        constraintSet.connect(ViewIds.layout_scoreboard_light_football_title,
                3,
                0,
                3);
        // The contestant title is re-anchored in a clone of the current constraints, which is then
        // applied back to this layout.
        constraintSet.applyTo(this);
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on mTvTitle being set once super.initView() returns; the minimum height comes
        // from a dimension resource.
        mTvTitle.setMinHeight(getResources().getDimensionPixelSize(DimenIds.scoreboardMinTextHeight));
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenIds.scoreboardHeight)));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_light_template_2;
    }

    @Override
    protected void updateViews() {
        if (scoreboard == null) {
            return;
        }

        final String title = getTitle();

        // Writes the title only when it differs from the text already shown.
        if (!title.equals(mTvTitle.getText())) {
            mTvTitle.setText(title);
        }
        updateBetSeparator();
        updateSportIcon();
        updateCompetition();
        updateLiveIcons();
        updateNbBets();
        updateBetMarket();
        updateOddView();
        updateLiveMargin();
        if (sportEnum == SportEnum.FOOTBALL) {
            liveTimeProvider.update(eventId, scoreboard.getElapsedTime(), scoreboard.getLiveDisplayStatus());
        } else {
            updateTime(scoreboard.getElapsedTime());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only for a non-zero eventId and FOOTBALL; values reach LiveTimeConsumer on
        // the main thread and bindView ends the subscription when this view detaches. The
        // provider's current time is drawn at once afterwards.
        if (eventId != 0 && sportEnum == SportEnum.FOOTBALL) {
            liveTimeProvider.observeTime(eventId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe(new LiveTimeConsumer(this));

            updateTime(liveTimeProvider.getTime(eventId));
        }
    }
}

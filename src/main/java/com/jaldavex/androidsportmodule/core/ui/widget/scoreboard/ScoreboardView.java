/*
 * Base scoreboard row built on ConstraintLayout, where a subclass supplies the layout id and the
 * updateViews logic. Each constructor calls initView, which inflates the layout, binds views with
 * ButterKnife, injects the formatters and then calls updateViews. The bind methods copy a sport
 * event, featured event, placed bet or cashout bet into the protected state fields, then end with
 * updateViews. Subclasses implement updateViews with the update helpers they need, and the helpers
 * skip views the layout lacks. State persists between binds, so a field a bind method does not
 * assign keeps its earlier value.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.formatter.ContestantLabelFormatter;
import com.jaldavex.androidsportmodule.core.ui.helpers.SportIconHelper;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.domain.bets.BetsHelper;
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutBetDetails;
import com.jaldavex.androidsportmodule.domain.helper.SelectionHelper;
import com.jaldavex.androidsportmodule.domain.models.Score;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;
import com.jaldavex.androidsportmodule.domain.models.Sport;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.domain.evtavio.model.BetDetailSelectionResources;
import com.jaldavex.androidsportmodule.domain.evtavio.model.EndedBetDetailInfo;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet;
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetSelection;
import com.jaldavex.androidsportmodule.domain.evtavio.model.SelectionInfo;
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent;
import com.jaldavex.androidsportmodule.features.landing.model.LiveFeaturedSportEvent;
import com.jaldavex.androidsportmodule.features.landing.model.PreLiveFeaturedSportEvent;
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.BetMarketTextBuilder;
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.MultipleBetsSelectionOddView;

import app.config2.AppConfiguration;
import lib.common.format.date.DateHelper;
import lib.common.sport.ColorRes;
import lib.common.sport.DimenIds;
import lib.common.sport.EditTextStyle;
import lib.common.sport.FontRes;
import lib.common.sport.StringIds;
import com.jaldavex.androidsportmodule.injection.ComponentInjector;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public abstract class ScoreboardView extends ConstraintLayout {

    protected View mBetSeparatorView;
    protected ImageView mIvSportIcon;
    protected ImageView mIvLiveIcon;
    protected ImageView mIvJaldavexTvIcon;
    protected TextView mTvCompetition;
    protected TextView mTvBetMarket;
    protected TextView mTvOddMarket;
    MultipleBetsSelectionOddView mOddView;

    TextView mTvNbBets;
    TextView mTvNbBetsLabel;
    View mArrowView;

    protected String title;
    /**
     * Null until a bind sets it. setData sets it back to null for featured events that are not
     * prelive.
     */
    protected Date date;

    /**
     * Filled by the inject call in initView, after the views are bound.
     */
    @Inject
    protected DateHelper labelFormatter;
    @Inject
    protected ContestantLabelFormatter contestantsFormatter;
    @Inject
    AppConfiguration scoreboardHelper;

    /**
     * Display flags default to on. setShowCompetitionName and setShowSportIcon only store the
     * value, so a change appears on the next updateViews.
     */
    protected boolean showLiveIcon = true;
    protected boolean showSportIcon = true;
    protected boolean showNbBets = true;
    protected boolean showCompetitionName = true;

    protected List<String> contestants;
    protected boolean live = false;
    protected boolean hasLive = false;
    protected boolean hasLiveStreaming;
    protected String competitionName;
    protected int openMarketCount;
    protected boolean suspended;
    protected boolean ended = false;
    protected boolean betEnded = false;
    protected SportEnum sportEnum;
    protected Scoreboard scoreboard;
    protected int eventId;
    protected boolean showBetSeparator;

    //mybet
    protected double odds = 0d;
    /**
     * Must be non-null whenever showBetMarket is true, since updateOddView reads its labels.
     * bindPlacedBet and bindCashoutDetails set both together.
     */
    protected BetDetailSelectionResources betDetailResources;
    protected boolean showBetMarket = false;
    protected boolean win = false;
    protected boolean cancelled = false;
    protected boolean lost = false;
    protected boolean multiplusIconShown = false;
    protected boolean showOddDetail = true;


    public ScoreboardView(Context context) {
        super(context);
        // initView runs from here, before any subclass field initialisers, so a subclass
        // updateViews must cope with unset state such as a null date.
        initView();
    }

    public ScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void bindUiSportEvent(UiSportEvent sportEvent, boolean shouldShowEventNamesWithAbbreviation) {
        this.eventId = sportEvent.getId();
        this.competitionName = sportEvent.getCompetitionName();
        this.openMarketCount = sportEvent.getOpenMarketCount();
        this.sportEnum = sportEvent.getSportEnumId();
        this.live = sportEvent.isLive();
        this.hasLiveStreaming = sportEvent.hasLiveStreaming();
        this.hasLive = sportEvent.hasLive();
        this.title = sportEvent.getName();
        this.date = sportEvent.getDate();
        this.suspended = sportEvent.isSuspended();
        this.contestants = this.contestantsFormatter.format(sportEvent.getContestants(), shouldShowEventNamesWithAbbreviation, title);
        // With no live data, scoreboard keeps whatever an earlier bind stored.
        if (sportEvent.getLiveData() != null) {
            this.scoreboard = sportEvent.getLiveData().getScoreboard();
        }
        updateViews();
    }

    /**
     * Hides the status views; a later updateLiveIcons or updateNbBets can make them visible again.
     */
    public void hideStatusViews() {
        ViewVisibility.setVisible(mIvLiveIcon, false);
        ViewVisibility.setVisible(mIvJaldavexTvIcon, false);
        ViewVisibility.setVisible(mTvNbBets, false);
        ViewVisibility.setVisible(mTvNbBetsLabel, false);
        ViewVisibility.setVisible(mArrowView, false);
    }

    protected void initView() {
        // Inflating must come before binding so the ids exist. Injection must come before
        // updateViews so labelFormatter is set for subclasses that format the date.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        ComponentInjector.get(this).inject(this);
        updateViews();
    }

    /**
     * Layout resource that initView inflates into this view.
     */
    protected abstract int getLayoutId();

    public boolean isLive() {
        return live;
    }

    //region Methods
    protected void updateBetMarket() {
        if (mTvBetMarket != null) {
            // The market text and the odd view are exclusive: when showBetMarket is true,
            // updateOddView shows the odd view and this text is hidden. The text uses the white
            // styles when the event is live.
            if (betDetailResources != null && !showBetMarket) {
                mTvBetMarket.setText(buildBetDetailText(betDetailResources, live));
                mTvBetMarket.setVisibility(View.VISIBLE);
            } else {
                mTvBetMarket.setVisibility(View.GONE);
            }
        }
    }

    protected void updateCompetition() {
        if (mTvCompetition != null) {
            if (showCompetitionName) {
                mTvCompetition.setText(competitionName);
            }
            ViewVisibility.setVisible(mTvCompetition, showCompetitionName);
        }
    }

    protected void updateLiveIcons() {
        // The streaming icon is shown only together with the live icon, and only when the event
        // has streaming.
        boolean shouldShowLiveIcon = showLiveIcon && live;
        ViewVisibility.setVisible(mIvLiveIcon, shouldShowLiveIcon);
        ViewVisibility.setVisible(mIvJaldavexTvIcon, shouldShowLiveIcon && hasLiveStreaming);
    }

    protected void updateLiveMargin() {
        if (mIvLiveIcon == null) {
            return;
        }

        int movedUpMargin = 0;
        // Example: a live event with the bet not ended and the market shown gives the
        // scoreboardLiveMargin pixel size. Any other combination gives 0, which resets the icon's
        // top margin and the view's bottom padding.
        boolean shouldMoveUpMargin = live && !betEnded && showBetMarket;

        if (shouldMoveUpMargin) {
            movedUpMargin = getContext().getResources().getDimensionPixelSize(DimenIds.scoreboardLiveMargin);
        }

        // The cast assumes the live icon sits directly in a ConstraintLayout. setMargins and
        // setPadding also set every other side to zero.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvLiveIcon.getLayoutParams();
        params.setMargins(0, movedUpMargin, 0, 0);
        mIvLiveIcon.setLayoutParams(params);
        setPadding(0, 0, 0, movedUpMargin);
    }

    protected void updateNbBets() {
        if (mTvNbBets == null || mTvNbBetsLabel == null) {
            return;
        }
        // Example: a count of 0 hides both views with INVISIBLE, keeping their space. A count of 1
        // or lower picks the singular label, and 5 picks the plural. The number is formatted with
        // the default locale.
        if (showNbBets) {
            int nbBets = openMarketCount;
            mTvNbBetsLabel.setVisibility(View.VISIBLE);
            mTvNbBets.setVisibility(View.VISIBLE);
            if (nbBets == 0) {
                mTvNbBetsLabel.setVisibility(View.INVISIBLE);
                mTvNbBets.setVisibility(View.INVISIBLE);
            } else if (nbBets <= 1) {
                mTvNbBetsLabel.setText(getContext().getString(StringIds.home_bet).toLowerCase());
            } else {
                mTvNbBetsLabel.setText(getContext().getString(StringIds.home_bets).toLowerCase());
            }
            mTvNbBets.setText(String.format("%d", nbBets));

        } else {
            mTvNbBetsLabel.setVisibility(View.GONE);
            mTvNbBets.setVisibility(View.GONE);
        }
    }

    protected void updateSportIcon() {
        if (mIvSportIcon == null) {
            return;
        }
        if (showSportIcon) {
            mIvSportIcon.setVisibility(View.VISIBLE);
            mIvSportIcon.setImageDrawable(SportIconHelper.getSportIcon(getContext(), sportEnum));
        } else {
            mIvSportIcon.setVisibility(View.GONE);
        }
    }

    protected void updateOddView() {
        if (mOddView != null) {
            // betDetailResources must be non-null here. The odd view gets live styling only while
            // the event is live and the bet has not ended.
            if (showBetMarket) {
                mOddView.bind(betDetailResources.getMarketLabel(), betDetailResources.getSelectionLabel(),
                        odds, win, cancelled, lost, live && !betEnded, multiplusIconShown, showOddDetail);
                mOddView.setVisibility(View.VISIBLE);
            } else {
                mOddView.setVisibility(View.GONE);
            }
        }
    }

    protected void updateBetSeparator() {
        if (mBetSeparatorView != null) {
            if (showBetSeparator) {
                // The colour is set only when the separator is shown; live rows use grey and
                // others greyLighter.
                int separatorColorRes = live ? ColorRes.grey : ColorRes.greyLighter;
                mBetSeparatorView.setBackgroundColor(ContextCompat.getColor(getContext(),
                        separatorColorRes));
            }

            ViewVisibility.setVisible(mBetSeparatorView, showBetSeparator);
        }
    }

    /**
     * description : Remettre à jour la vue en fonction du UiSportEvent courant
     */
    protected abstract void updateViews();

    //endregion

    //region Setters

    public void setData(FeaturedSportEvent event) {
        // eventId here is taken from the sport's id, and sportEnum is derived from that same id.
        eventId = event.getSport().getId();
        title = event.getTitle();
        competitionName = event.getCompetitionName();
        // Zero open markets makes updateNbBets hide the count with INVISIBLE.
        openMarketCount = 0;
        sportEnum = SportEnum.getSportForId(event.getSport().getId());
        hasLiveStreaming = false;
        hasLive = false;
        suspended = false;
        // Only prelive featured events carry a date. For the others date becomes null, which makes
        // PreliveScoreboardView.updateViews return without drawing.
        date = (event instanceof PreLiveFeaturedSportEvent) ? ((PreLiveFeaturedSportEvent) event).getStartDate() : null;
        live = event instanceof LiveFeaturedSportEvent;
        // A null contestant list and no abbreviation are passed, so the title is the only event
        // data given.
        contestants = contestantsFormatter.format(null, false, title);
        if (live) {
            scoreboard = ((LiveFeaturedSportEvent) event).getScoreboard();
        }
        updateViews();
    }

    public void setShowCompetitionName(boolean showCompetitionName) {
        this.showCompetitionName = showCompetitionName;
    }

    public void setShowSportIcon(boolean showSportIcon) {
        this.showSportIcon = showSportIcon;
    }
    //endregion

    public void bindPlacedBet(PlacedBet placedBet,
                              int placedBetSelectionIndex,
                              boolean showBetSeparator,
                              boolean showBetMarket,
                              boolean showOddDetail) {
        // placedBetSelectionIndex must be within the bet's selections, or List.get throws
        // IndexOutOfBoundsException.
        PlacedBetSelection selection = placedBet.getBetSelections().get(placedBetSelectionIndex);
        SelectionInfo selectionInfo = selection.getSelectionInfo();
        this.eventId = selectionInfo.getEventId();
        // The separator is shown before every selection except the first, decided by the index
        // alone.
        this.showBetSeparator = placedBetSelectionIndex > 0;
        this.competitionName = selectionInfo.getCompetitionLabel();
        this.sportEnum = SportEnum.getSportForId(selectionInfo.getSportId());
        this.live = selectionInfo.isEventLive();
        this.ended = selectionInfo.isEventEnded();
        this.betEnded = placedBet.isEnded();
        this.hasLiveStreaming = selectionInfo.getHasEventLiveStreaming();
        this.title = selectionInfo.getEventLabel();
        this.date = selectionInfo.getEventDate();
        this.odds = selection.getOdds();
        // Market and odd details are shown only for live events, whatever the caller asks.
        this.showBetMarket = live && showBetMarket;
        this.win = selection.isWin();
        this.cancelled = selection.isCancel();
        this.lost = selection.isLose();
        this.multiplusIconShown = BetsHelper.isMultiplusIconShown(placedBet, placedBetSelectionIndex);
        this.showOddDetail = showOddDetail;

        Integer identifier = SelectionHelper.INSTANCE.selectionId(selection.getIdentifier());
        // Falls back to 0 when the identifier cannot be resolved.
        int selectionId = identifier != null ? identifier : 0;
        this.betDetailResources = new BetDetailSelectionResources(
                selectionId,
                selectionInfo.getSelectionLabel(),
                selectionInfo.getMarketLabel(),
                selectionInfo.getEventLabel(),
                selectionInfo.getCompetitionLabel(),
                new Sport(),
                selectionInfo.getEventId());
        // Contestants come from the event label alone here.
        this.contestants = contestantsFormatter.format(this.title);
        Scoreboard scoreboard = selectionInfo.getScoreboardInfo();
        // A null scoreboard keeps the one from an earlier bind.
        if (scoreboard != null) {
            this.scoreboard = scoreboard;
        }
        updateViews();
    }

    /**
     * Writes the first contestant's score into scoreTo and the second's into scoreFrom; a null
     * score shows 0 in both.
     */
    public void bindScore(@Nullable Score score, @NonNull TextView scoreTo, @NonNull TextView scoreFrom) {
        if (score != null) {
            scoreTo.setText(String.format("%d", score.getContestant1()));
            scoreFrom.setText(String.format("%d", score.getContestant2()));
        } else {
            scoreTo.setText("0");
            scoreFrom.setText("0");
        }
    }

    public void bindCashoutDetails(CashoutBetDetails cashoutBetDetails,
                                   boolean isBetSuspended,
                                   boolean showBetSeparator,
                                   boolean showBetMarket,
                                   boolean multiplusIconShown) {
        // Turns the bet count off for this view. No other method in this class turns it back on,
        // so it stays off for later binds.
        this.showNbBets = false;
        this.openMarketCount = 0;
        // Replaced even when null, unlike the other bind methods.
        this.scoreboard = cashoutBetDetails.getScoreboardInfo();
        this.eventId = cashoutBetDetails.getEventId();
        this.showBetSeparator = showBetSeparator;
        this.competitionName = cashoutBetDetails.getSelectionResources().getCompetitionLabel();
        this.sportEnum = SportEnum.getSportForId(cashoutBetDetails.getSelectionResources().getSport().getId());
        this.live = cashoutBetDetails.isEventLive();
        this.ended = cashoutBetDetails.isEnded();
        this.hasLiveStreaming = cashoutBetDetails.getHasLiveStreaming();
        this.suspended = isBetSuspended;
        this.date = cashoutBetDetails.getEventDate();
        this.betDetailResources = cashoutBetDetails.getSelectionResources();
        this.title = cashoutBetDetails.getSelectionResources().getEventLabel();
        this.contestants = contestantsFormatter.format(title);
        this.odds = cashoutBetDetails.getOdds();
        this.showBetMarket = this.live && showBetMarket;
        this.multiplusIconShown = multiplusIconShown;
        EndedBetDetailInfo betDetailInfo = cashoutBetDetails.getEndedBetDetailInfo();
        // Without ended-bet info, win, cancelled and lost keep their previous values. Both
        // CANCELLED and VOID count as cancelled.
        if (betDetailInfo != null) {
            EndedBetDetailInfo.BetDetailResult betDetailResult = betDetailInfo.getResult();
            this.win = betDetailResult == EndedBetDetailInfo.BetDetailResult.WIN;
            this.cancelled = betDetailResult == EndedBetDetailInfo.BetDetailResult.CANCELLED || betDetailResult == EndedBetDetailInfo.BetDetailResult.VOID;
            this.lost = betDetailResult == EndedBetDetailInfo.BetDetailResult.LOSE;
        }
        updateViews();
    }

    protected SpannableStringBuilder buildResultText(String result, boolean inverseColor) {
        // Example: a result of "2-1" gives the localised result label plus " : " in medium style,
        // then "2-1 " in bold.
        String resultPre = getContext().getString(StringIds.evtavio_result) + " : ";
        String resultPost = result + " ";
        return buildStyledText(resultPre, resultPost, inverseColor);
    }

    protected SpannableStringBuilder buildSelectionText(@NonNull SelectionInfo selectionInfo, boolean inverseColor) {
        String marketPre = selectionInfo.getMarketLabel() + " : ";
        String marketPost = selectionInfo.getSelectionLabel() + " ";
        return buildStyledText(marketPre, marketPost, inverseColor);
    }

    @Deprecated
    protected SpannableStringBuilder buildBetDetailText(@NonNull BetDetailSelectionResources resources, boolean inverseColor) {
        String marketPre = resources.getMarketLabel() + " : ";
        String marketPost = resources.getSelectionLabel() + " ";
        return buildStyledText(marketPre, marketPost, inverseColor);
    }

    private SpannableStringBuilder buildStyledText(String marketPre, String marketPost, boolean inverseColor) {
        // inverseColor picks the white variants of both styles. The first part is medium weight
        // and the second bold.
        int firstStyle = inverseColor ? EditTextStyle.TitleMarket_Medium_White : EditTextStyle.TitleMarket_Medium;
        int secondStyle = inverseColor ? EditTextStyle.TitleMarket_Bold_White : EditTextStyle.TitleMarket_Bold;
        return BetMarketTextBuilder.builder.build(getContext(), marketPre, firstStyle, FontRes.medium, marketPost, secondStyle, FontRes.bold);
    }
}

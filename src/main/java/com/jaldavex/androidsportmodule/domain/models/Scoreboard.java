/*
 * Holds the live scoreboard of one event: several scores, timing, display status and per-team card
 * actions. Availability checks for comments, line-up, statistics and the animated scoreboard
 * combine stored flags with BetRadarInfo widget flags and the live facts in extraData. Card counts
 * are computed on demand from the card action lists. writeToParcel and the Parcel constructor must
 * agree field for field. extraData is not in that stream and is also left out of equals, hashCode
 * and toString.
 */
package com.jaldavex.androidsportmodule.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.LiveExtraDataDto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class Scoreboard implements Parcelable {
    public static final int POINT = 0;
    public static final int TIE_BREAK = 1;
    public static final int SUPER_TIE_BREAK = 2;

    /**
     * isSuspended compares liveDisplayStatus with LIVE_DISPLAY_STATUS_SUSPENDED; the other status
     * codes are not tested in this class.
     */
    public static final int LIVE_DISPLAY_STATUS_RUNNING = 0;
    public static final int LIVE_DISPLAY_STATUS_STARTED = 1;
    public static final int LIVE_DISPLAY_STATUS_ENDED = 2;
    public static final int LIVE_DISPLAY_STATUS_SUSPENDED = 3;

    @PointMention
    private int pointMention;

    private int gamePointIndex;
    /**
     * Boxed so an unset value survives parceling and equality as null; getElapsedTime reports null
     * as 0.
     */
    private Integer elapsedTime;
    private int liveDisplayStatus;

    /**
     * Stored flags feeding the availability getters; areCommentsAvailable is not read by
     * isAreCommentsAvailable and only takes part in parceling, equals, hashCode and toString.
     */
    private boolean areStatisticsAvailable;
    private boolean isLineupAvailable;
    private boolean areCommentsAvailable;
    private boolean isRestricted;

    /**
     * liveId and sportId are boxed and may be null; they are parceled with writeValue, which keeps
     * null.
     */
    private Integer liveId;

    private Integer sportId;

    private String type;

    /**
     * Card actions per team; a null list makes the matching count getter return null rather than
     * zero counts.
     */
    private List<CardAction> cardActionsForTeam1;

    private List<CardAction> cardActionsForTeam2;

    private int server;

    private int scoreboardType;

    private String beginDate;

    private GameScore gameScore;

    private String caption;

    private PeriodScore periodScore;

    private Score totalScore;

    private BetRadarInfo betRadarInfo;

    private int periodType;

    private List<PeriodScore> endedPeriodScores;

    /**
     * Live extra data whose live facts drive hasJaldavexComments; it is not parceled, so an
     * instance rebuilt from a Parcel has null here.
     */
    private LiveExtraDataDto extraData;

    public String getBeginDate() {
        return beginDate;
    }

    public BetRadarInfo getBetRadarInfo() {
        return betRadarInfo;
    }

    public String getCaption() {
        return caption;
    }

    public int getElapsedTime() {
        // Returns 0 when no elapsed time was set, so through this getter "unset" looks the same as
        // zero.
        return elapsedTime != null ? elapsedTime : 0;
    }

    public List<PeriodScore> getEndedPeriodScores() {
        return endedPeriodScores;
    }

    public LiveExtraDataDto getExtraData() {
        return extraData;
    }

    public int getGamePointIndex() {
        return gamePointIndex;
    }

    public GameScore getGameScore() {
        return gameScore;
    }

    public int getLiveDisplayStatus() {
        return liveDisplayStatus;
    }

    public Integer getLiveId() {
        return liveId;
    }

    public PeriodScore getPeriodScore() {
        return periodScore;
    }

    public int getPeriodType() {
        return periodType;
    }

    public int getPointMention() {
        return pointMention;
    }

    public int getScoreboardType() {
        return scoreboardType;
    }

    public int getServer() {
        return server;
    }

    public Integer getSportId() {
        return sportId;
    }

    public TeamCardsCount getTeam1CardsCount() {
        // Recounts from the list on each call; returns null when there is no list for team 1.
        return getTeamCardsCount(cardActionsForTeam1);
    }

    public TeamCardsCount getTeam2CardsCount() {
        return getTeamCardsCount(cardActionsForTeam2);
    }

    /**
     * Counts yellow and red actions in one pass and ignores other colours; the constant sits on
     * the left of equals, so an action with a null colour counts as neither. For [YELLOW, RED,
     * YELLOW] the result is 2 yellow, 1 red; a null list yields null and an empty list yields 0
     * and 0.
     */
    TeamCardsCount getTeamCardsCount(List<CardAction> cardActions) {
        if (cardActions == null) {
            return null;
        }
        int nbYellowCards = 0;
        int nbRedCards = 0;
        for (CardAction cardAction : cardActions) {
            if (CardAction.CardColor.YELLOW.equals(cardAction.getCardColor())) {
                nbYellowCards++;
            } else if(CardAction.CardColor.RED.equals(cardAction.getCardColor())) {
                nbRedCards++;
            }
        }
        return new TeamCardsCount(nbYellowCards, nbRedCards);
    }

    public Score getTotalScore() {
        return totalScore;
    }

    public String getType() {
        return type;
    }

    public boolean hasJaldavexComments() {
        // True only when extraData exists and its live facts list is non-null and non-empty.
        return extraData != null && extraData.getLiveFacts() != null && !extraData.getLiveFacts().isEmpty();
    }

    public boolean isAnimatedScoreboardAvailable() {
        // False whenever betRadarInfo is null.
        return (betRadarInfo != null && betRadarInfo.getHasAnimatedScoreboard());
    }

    public boolean isAreCommentsAvailable() {
        // Comments come either from BetRadarInfo, which needs both display eligibility and a
        // comments widget, or from live facts through hasJaldavexComments.
        return (betRadarInfo != null && betRadarInfo.getEligibleToDisplayBetradarComments() && betRadarInfo.getHasCommentsWidget()) || hasJaldavexComments();
    }

    public boolean isLineupAvailable() {
        // The stored flag is checked first, so a true flag is enough even when betRadarInfo is
        // null; otherwise a BetRadar line-up widget is required.
        return isLineupAvailable || (betRadarInfo != null && betRadarInfo.getHasLineUpWidget());
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public boolean isStatisticsAvailable() {
        // Same pattern as isLineupAvailable: the stored flag, or else a BetRadar stats widget.
        return areStatisticsAvailable || (betRadarInfo != null && betRadarInfo.getHasStatsWidget());
    }

    public boolean isSuspended() {
        // Only status 3 counts as suspended; running, started and ended all return false.
        return LIVE_DISPLAY_STATUS_SUSPENDED == liveDisplayStatus;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setElapsedTime(Integer elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setEndedPeriodScores(List<PeriodScore> endedPeriodScores) {
        this.endedPeriodScores = endedPeriodScores;
    }

    public void setExtraData(LiveExtraDataDto extraData) {
        this.extraData = extraData;
    }

    public void setGamePointIndex(int gamePointIndex) {
        this.gamePointIndex = gamePointIndex;
    }

    public void setGameScore(GameScore gameScore) {
        this.gameScore = gameScore;
    }

    public void setLiveDisplayStatus(int liveDisplayStatus) {
        this.liveDisplayStatus = liveDisplayStatus;
    }

    public void setLiveId(Integer liveId) {
        this.liveId = liveId;
    }

    public void setPeriodScore(PeriodScore periodScore) {
        this.periodScore = periodScore;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setPointMention(int pointMention) {
        this.pointMention = pointMention;
    }

    public void setRestricted(boolean restricted) {
        isRestricted = restricted;
    }

    public void setScoreboardType(int scoreboardType) {
        this.scoreboardType = scoreboardType;
    }

    public void setServer(int server) {
        this.server = server;
    }

    public void setSportId(Integer sportId) {
        this.sportId = sportId;
    }

    public void setTotalScore(Score totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // extraData is left out of the text.
        return "Scoreboard{" +
                "liveId=" + liveId +
                ", sportId=" + sportId +
                ", type='" + type + '\'' +
                ", liveDisplayStatus='" + liveDisplayStatus + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", caption='" + caption + '\'' +
                ", elapsedTime=" + elapsedTime +
                ", scoreboardType=" + scoreboardType +
                ", gameScore=" + gameScore +
                ", server=" + server +
                ", isRestricted=" + isRestricted +
                ", cardActionsForTeam1=" + cardActionsForTeam1 +
                ", cardActionsForTeam2=" + cardActionsForTeam2 +
                ", areCommentsAvailable=" + areCommentsAvailable +
                ", isLineupAvailable=" + isLineupAvailable +
                ", areStatisticsAvailable=" + areStatisticsAvailable +
                ", pointMention=" + pointMention +
                ", gamePointIndex=" + gamePointIndex +
                ", endedPeriodScores=" + endedPeriodScores +
                ", periodScore=" + periodScore +
                ", totalScore=" + totalScore +
                ", betRadarInfo=" + betRadarInfo +
                ", periodType=" + periodType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Integers go through writeValue, which records a type tag and can store null;
        // writeInt cannot hold null.
        dest.writeValue(this.liveId);
        dest.writeValue(this.sportId);
        dest.writeString(this.type);
        dest.writeInt(this.liveDisplayStatus);
        dest.writeString(this.beginDate);
        dest.writeString(this.caption);
        dest.writeValue(this.elapsedTime);
        dest.writeInt(this.scoreboardType);
        // writeParcelable records the class name before the object, and a null gameScore reads
        // back as null.
        dest.writeParcelable(this.gameScore, flags);
        dest.writeInt(this.server);
        dest.writeByte(this.isRestricted ? (byte) 1 : (byte) 0);
        // writeTypedList writes a length of -1 for a null list, which createTypedArrayList turns
        // back into null, so a null card list stays null after the round trip.
        dest.writeTypedList(this.cardActionsForTeam1);
        dest.writeTypedList(this.cardActionsForTeam2);
        dest.writeByte(this.areCommentsAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLineupAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.areStatisticsAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pointMention);
        dest.writeInt(this.gamePointIndex);
        dest.writeTypedList(this.endedPeriodScores);
        dest.writeParcelable(this.periodScore, flags);
        dest.writeParcelable(this.totalScore, flags);
        dest.writeParcelable(this.betRadarInfo, flags);
        // extraData is not written here, so it stays null in an instance rebuilt from a Parcel.
        dest.writeInt(this.periodType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals a Scoreboard.
        if (o == null || Scoreboard.class != o.getClass()) return false;
        Scoreboard that = (Scoreboard) o;
        // Compares every field except extraData: primitives with ==, then boxed and object fields
        // through Objects.equals, which treats two nulls as equal. liveDisplayStatus is autoboxed
        // for Objects.equals and is still compared by value.
        return scoreboardType == that.scoreboardType &&
                server == that.server &&
                isRestricted == that.isRestricted &&
                areCommentsAvailable == that.areCommentsAvailable &&
                isLineupAvailable == that.isLineupAvailable &&
                areStatisticsAvailable == that.areStatisticsAvailable &&
                pointMention == that.pointMention &&
                gamePointIndex == that.gamePointIndex &&
                periodType == that.periodType &&
                Objects.equals(liveId, that.liveId) &&
                Objects.equals(sportId, that.sportId) &&
                Objects.equals(type, that.type) &&
                Objects.equals(liveDisplayStatus, that.liveDisplayStatus) &&
                Objects.equals(beginDate, that.beginDate) &&
                Objects.equals(caption, that.caption) &&
                Objects.equals(elapsedTime, that.elapsedTime) &&
                Objects.equals(gameScore, that.gameScore) &&
                Objects.equals(cardActionsForTeam1, that.cardActionsForTeam1) &&
                Objects.equals(cardActionsForTeam2, that.cardActionsForTeam2) &&
                Objects.equals(endedPeriodScores, that.endedPeriodScores) &&
                Objects.equals(periodScore, that.periodScore) &&
                Objects.equals(totalScore, that.totalScore) &&
                Objects.equals(betRadarInfo, that.betRadarInfo);
    }

    @Override
    public int hashCode() {

        // Hashes the same 23 fields that equals compares, so equal scoreboards always share a
        // hash.
        return Objects.hash(liveId, sportId, type, liveDisplayStatus, beginDate, caption, elapsedTime, scoreboardType, gameScore, server, isRestricted, cardActionsForTeam1, cardActionsForTeam2, areCommentsAvailable, isLineupAvailable, areStatisticsAvailable, pointMention, gamePointIndex, endedPeriodScores, periodScore, totalScore, betRadarInfo, periodType);
    }

    /**
     * Boxed fields and lists start null and ints start at 0, so liveDisplayStatus starts as
     * LIVE_DISPLAY_STATUS_RUNNING.
     */
    public Scoreboard() {
    }

    protected Scoreboard(Parcel in) {
        // readValue returns null wherever writeValue stored null.
        this.liveId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sportId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.liveDisplayStatus = in.readInt();
        this.beginDate = in.readString();
        this.caption = in.readString();
        this.elapsedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scoreboardType = in.readInt();
        this.gameScore = in.readParcelable(GameScore.class.getClassLoader());
        this.server = in.readInt();
        this.isRestricted = in.readByte() != 0;
        // CardAction.CREATOR rebuilds each element; a list written as null reads back as null.
        this.cardActionsForTeam1 = in.createTypedArrayList(CardAction.CREATOR);
        this.cardActionsForTeam2 = in.createTypedArrayList(CardAction.CREATOR);
        this.areCommentsAvailable = in.readByte() != 0;
        this.isLineupAvailable = in.readByte() != 0;
        this.areStatisticsAvailable = in.readByte() != 0;
        this.pointMention = in.readInt();
        this.gamePointIndex = in.readInt();
        this.endedPeriodScores = in.createTypedArrayList(PeriodScore.CREATOR);
        this.periodScore = in.readParcelable(PeriodScore.class.getClassLoader());
        this.totalScore = in.readParcelable(Score.class.getClassLoader());
        // Each readParcelable gets the class loader of the expected type so the class named in the
        // stream can be loaded.
        this.betRadarInfo = in.readParcelable(BetRadarInfo.class.getClassLoader());
        this.periodType = in.readInt();
    }

    public static final Parcelable.Creator<Scoreboard> CREATOR = new Parcelable.Creator<Scoreboard>() {
        @Override
        public Scoreboard createFromParcel(Parcel source) {
            return new Scoreboard(source);
        }

        @Override
        public Scoreboard[] newArray(int size) {
            return new Scoreboard[size];
        }
    };

    /**
     * A marker with source retention and no members: the compiler drops it, so it adds no check at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PointMention {
    }
}

/*
 * Models one entry of a bet slip: a MarketSelection together with details copied from its event,
 * the user's stake, a BetStatus and an int error code from the constants below. setStake stores
 * the value and pushes it to a BehaviorSubject, so observers follow stake changes. The
 * MarketSelection reference is shared rather than copied, so update and setIsSelected change it
 * for every holder. Identity is the selection id, used by equals and hashCode. The object is
 * passed between Android components as a Parcelable whose write and read orders must stay aligned.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.domain.models.StakeSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import shared.common.utils.numbers.AmountUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import io.reactivex.subjects.BehaviorSubject;

public class GalsaVexSelection implements Parcelable {
    /**
     * These codes are held in errorStatus; STATUS_OK (0) means no error, and hasError treats any
     * other value, listed or not, as an error.
     */
    public static final int ERROR_ENDED = 1;
    public static final int ERROR_SUSPENDED = 2;
    public static final int ERROR_ODD_TOO_LOW = 3;
    public static final int ERROR_ODD_TOO_HIGH = 4;
    public static final int ERROR_STAKE_TOO_LOW = 5;
    public static final int ERROR_SINGLE_ONLY = 6;
    public static final int ERROR_MULTIPLE_NOT_COMBINABLE = 7;
    public static final int ERROR_MULTIPLE_ALL_BET_CONTAINS_ERROR = 8;
    public static final int ERROR_MULTIPLE_ALL_BET_SUSPENDED = 9;
    public static final int ERROR_STAKE_IS_NULL = 10;
    public static final int ERROR_MULTIPLE_LESS_THAN_TWO_VALID_SELECTION = 11;
    public static final int ERROR_MULTIPLE_BOOST_BONUS_HIGHER_THAN_MAX_BOOST_BONUS = 12;
    public static final int ERROR_SYSTEM_LESS_THAN_THREE_VALID_SELECTION = 13;
    public static final int ERROR_SYSTEM_MORE_THAN_EIGHT_SELECTION = 14;
    public static final int ERROR_SYSTEM_NO_SELECTION = 15;
    public static final int ERROR_SYSTEM_LESS_THAN_THREE_SELECTION = 16;
    public static final int STATUS_OK = 0;

    /**
     * Copied from the event at construction; setEventId can change it, which also changes
     * isCombinable results.
     */
    private int eventId;
    private String eventName;
    private Date eventDate;
    private String competitionName;
    private int sportId;
    private String sportName;
    private boolean isLive;
    private boolean isAvailableForMultiplus;
    private boolean hasLive;
    private boolean isDradalor;
    private boolean isEligibleForMission;
    private boolean hasLiveStreaming;
    /**
     * Shared with whoever passed it in and with copies made by the copy constructor; writes
     * through update and setIsSelected are visible to all of them.
     */
    private MarketSelection selection;
    private double stake;
    private StakeSelection stakeSelection;
    private BetStatus status;
    /**
     * Starts at 0, which equals STATUS_OK, unless the Parcel constructor restores a stored value.
     */
    private int errorStatus;
    /**
     * The event constructor creates it empty, so a subscriber gets no value until the first
     * setStake; the copy and Parcel constructors seed it with the stake.
     */
    private BehaviorSubject<Double> stakeObservable;
    /**
     * Not written to the Parcel, so an instance rebuilt from one has a null market; isSuspended
     * checks for that.
     */
    private Market market;
    private SportEnum sportEnum;

    /**
     * A new selection starts with stake 0, custom stake mode, not dradalor, status NONE and
     * errorStatus STATUS_OK.
     */
    public GalsaVexSelection(MarketSelection selection, UiSportEvent event, Market market) {
        this.selection = selection;
        this.eventId = event.getId();
        this.competitionName = event.getCompetitionName();
        this.sportId = event.getSportId();
        this.sportName = event.getSportName();
        this.sportEnum = event.getSportEnumId();
        this.isLive = event.isLive();
        this.eventName = event.getName();
        this.eventDate = event.getDate();
        this.hasLiveStreaming = event.hasLiveStreaming();
        this.isAvailableForMultiplus = selection.isEligibleForMultiplus();
        this.hasLive = event.hasLive();
        this.stakeSelection = StakeSelection.SELECTION_STAKE_CUSTOM;
        this.isDradalor = false;
        this.market = market;
        this.stakeObservable = BehaviorSubject.create();
        this.status = BetStatus.NONE;
    }


    /**
     * Shallow copy: selection, market and eventDate are the same references as in the source.
     * errorStatus is not copied and starts at STATUS_OK, and isEligibleForMission starts false.
     */
    public GalsaVexSelection(GalsaVexSelection betSelection){
        this.selection = betSelection.getSelection();
        this.eventId = betSelection.getEventId();
        this.competitionName = betSelection.getCompetitionName();
        this.sportId = betSelection.getSportId();
        this.sportName = betSelection.getSportName();
        this.sportEnum = betSelection.getSportEnum();
        this.isLive = betSelection.isLive();
        this.eventName = betSelection.getEventName();
        this.eventDate = betSelection.getEventDate();
        this.hasLiveStreaming = betSelection.hasLiveStreaming();
        this.isAvailableForMultiplus = betSelection.isAvailableForMultiplus();
        this.hasLive = betSelection.hasLive();
        this.stakeSelection = betSelection.getStakeSelection();
        this.isDradalor = betSelection.isDradalor();
        this.market = betSelection.getMarket();
        this.stake = betSelection.getStake();
        this.stakeObservable = BehaviorSubject.createDefault(stake);
        this.status = betSelection.getStatus();
    }

    public int getEventId() {
        return eventId;
    }

    private boolean hasLive() {
        return hasLive;
    }

    public String getEventName() {
        return eventName;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public String getSportName() {
        return sportName;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public boolean isEligibleForMission() {
        return isEligibleForMission;
    }

    private boolean isAvailableForMultiplus() {
        return isAvailableForMultiplus;
    }

    public int getSportId() {
        return this.sportId;
    }

    public SportEnum getSportEnum() {
        return sportEnum;
    }

    public double getStake() {
        return stake;
    }

    public BehaviorSubject<Double> getStakeObservable() {
        return stakeObservable;
    }

    public StakeSelection getStakeSelection() {
        return stakeSelection;
    }

    public Market getMarket() {
        return market;
    }

    public MarketSelection getSelection() {
        return selection;
    }

    public BetStatus getStatus() {
        return status;
    }

    /**
     * Winnings are stake times odds rounded to 2 decimals; a dradalor excludes the stake itself.
     * Example: stake 10, odds 2.35 gives 23.50, or 13.50 as a dradalor.
     */
    public double getWinnings(){
        // Odds are read from the selection at call time, so a later update with new odds changes
        // the result without touching the stake.
        double catchStake = AmountUtils.round(stake * getSelection().getOdds(), 2);
        return (this.isDradalor) ? catchStake - stake : catchStake;
    }

    /**
     * Sets rather than reads the selection flag, doing the same as setIsSelected.
     */
    public void isSelected(boolean isActive) {
        this.selection.setIsSelected(isActive);
    }

    public int getErrorStatus() {
        return this.errorStatus;
    }

    public boolean hasLiveStreaming() {
        return hasLiveStreaming;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isDradalor() {
        return isDradalor;
    }

    /**
     * A dradalor never qualifies, whatever the availability flag says.
     */
    public boolean canHaveMultiplus() {
        return this.isAvailableForMultiplus && !this.isDradalor;
    }

    public boolean hasError() {
        return this.errorStatus != STATUS_OK;
    }

    public boolean canHaveCashout() {
        // Reads the cashout flag from the market, not from the selection, so the result follows
        // the market's current state.
        return market.isAvailableForCashout() && !this.isDradalor;
    }

    public boolean isSuspended() {
        // Groups as (market present and suspended) or status SUSPENDED, so a selection with no
        // market can still be suspended through its status.
        return (getMarket() != null && getMarket().isSuspended() || (status == BetStatus.SUSPENDED));
    }

    public boolean isCombinable(GalsaVexSelection newSelection) {
        // Two selections from the same event never combine, whatever MarketSelection.isCombinable
        // returns; both checks must pass.
        return (this.eventId != newSelection.getEventId())
                && this.getSelection().isCombinable(newSelection.getSelection());
    }

    /**
     * Mutates the shared MarketSelection, so every GalsaVexSelection holding that instance sees
     * the new odds, handicap and boost.
     */
    public void update(RefreshBetSelectionStatus refreshBetSelectionStatus) {
        // The next getWinnings call uses these refreshed odds.
        this.selection.setOdds(refreshBetSelectionStatus.getOdds());
        this.status = refreshBetSelectionStatus.getStatus();
        this.selection.setHandicap(refreshBetSelectionStatus.getHandicap());
        this.selection.setBoost(refreshBetSelectionStatus.isBoostedOdd());
    }

    public void setIsSelected(boolean isSelected) {
        this.selection.setIsSelected(isSelected);
    }

    public void setAvailableForMultiplus(boolean AvailableForMultiplus) {
        isAvailableForMultiplus = AvailableForMultiplus;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setIsDradalor(boolean dradalor) {
        isDradalor = dradalor;
    }

    public void setStake(double stake) {
        this.stake = stake;
        // The field is set before emitting, so a subscriber that calls getStake inside onNext
        // reads the new value.
        this.stakeObservable.onNext(stake);
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setStakeSelection(StakeSelection stakeSelection) {
        this.stakeSelection = stakeSelection;
    }

    public void setStatus(BetStatus status) {
        this.status = status;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setSelection(MarketSelection selection) {
        this.selection = selection;
    }

    public void setIsEligibleForMission(boolean isEligibleForMission) {
        this.isEligibleForMission = isEligibleForMission;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the read order in the Parcel constructor; any change must be
        // mirrored there.
        dest.writeInt(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.competitionName);
        dest.writeInt(this.sportId);
        dest.writeString(this.sportName);
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasLiveStreaming ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAvailableForMultiplus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDradalor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEligibleForMission ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.stake);
        // BetStatus, and at the end eventDate and sportEnum, go through Serializable.
        dest.writeSerializable(this.status);
        dest.writeInt(this.errorStatus);
        // Stored as its ordinal, so reordering StakeSelection constants makes restored instances
        // come back with a different mode.
        dest.writeInt(this.stakeSelection.ordinal());
        dest.writeParcelable(this.selection, flags);
        dest.writeSerializable(this.eventDate);
        dest.writeSerializable(this.sportEnum);
    }

    protected GalsaVexSelection(Parcel in) {
        this.eventId = in.readInt();
        this.eventName = in.readString();
        this.competitionName = in.readString();
        this.sportId = in.readInt();
        this.sportName = in.readString();
        this.isLive = in.readByte() != 0;
        this.hasLiveStreaming = in.readByte() != 0;
        this.isAvailableForMultiplus = in.readByte() != 0;
        this.hasLive = in.readByte() != 0;
        this.isDradalor = in.readByte() != 0;
        this.isEligibleForMission = in.readByte() != 0;
        this.stake = in.readDouble();
        this.status = (BetStatus) in.readSerializable();
        this.errorStatus = in.readInt();
        // Maps the ordinal back through values(), the reverse of the write.
        this.stakeSelection = StakeSelection.values()[in.readInt()];
        // The MarketSelection class loader is passed so the Parcel can find that class when
        // unparceling.
        this.selection = in.readParcelable(MarketSelection.class.getClassLoader());
        this.eventDate = (Date) in.readSerializable();
        this.sportEnum = (SportEnum) in.readSerializable();
        // Not parceled; recreated here with the restored stake as its first value.
        this.stakeObservable = BehaviorSubject.createDefault(stake);
    }

    public static final Parcelable.Creator<GalsaVexSelection> CREATOR = new Parcelable.Creator<GalsaVexSelection>() {
        @Override
        public GalsaVexSelection createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads fields in write order.
            return new GalsaVexSelection(source);
        }

        @Override
        public GalsaVexSelection[] newArray(int size) {
            return new GalsaVexSelection[size];
        }
    };

    @Override
    public boolean equals(Object object) {
        boolean result;
        if (object instanceof GalsaVexSelection) {
            // Only the selection ids are compared, so two wrappers around different
            // MarketSelection objects with the same id are equal.
            result = this.selection.getId() == ((GalsaVexSelection) object).getSelection().getId();
        } else if (object instanceof  MarketSelection) {
            // A bare MarketSelection with the same id also counts as equal here.
            result = this.selection.getId() == ((MarketSelection) object).getId();
        } else {
            // Anything else falls back to reference identity from Object.
            result = super.equals(object);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes only the selection id, matching the GalsaVexSelection case of equals;
        // Objects.hashCode of a boxed int is the int itself, so id 17 hashes to 17.
        return Objects.hashCode(this.selection.getId());
    }

    public boolean isCombinableWithOthers(List<GalsaVexSelection> selections) {
        // Skips this instance by reference only; any other entry, including one equal to this by
        // id, must pass isCombinable. An empty list yields true.
        for (GalsaVexSelection selection : selections) {
            if (selection != this && !this.isCombinable(selection))
                return false;
        }

        return true;
    }

    /**
     * Lint-only set of allowed errorStatus values; SOURCE retention leaves no trace at runtime.
     */
    @IntDef({STATUS_OK,
            ERROR_ENDED,
            ERROR_SUSPENDED,
            ERROR_ODD_TOO_LOW,
            ERROR_ODD_TOO_HIGH,
            ERROR_STAKE_TOO_LOW,
            ERROR_SINGLE_ONLY,
            ERROR_MULTIPLE_NOT_COMBINABLE,
            ERROR_MULTIPLE_ALL_BET_CONTAINS_ERROR,
            ERROR_MULTIPLE_ALL_BET_SUSPENDED,
            ERROR_STAKE_IS_NULL,
            ERROR_MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
            ERROR_MULTIPLE_BOOST_BONUS_HIGHER_THAN_MAX_BOOST_BONUS,
            ERROR_SYSTEM_NO_SELECTION,
            ERROR_SYSTEM_LESS_THAN_THREE_SELECTION,
            ERROR_SYSTEM_LESS_THAN_THREE_VALID_SELECTION,
            ERROR_SYSTEM_MORE_THAN_EIGHT_SELECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorStatus {
    }

}

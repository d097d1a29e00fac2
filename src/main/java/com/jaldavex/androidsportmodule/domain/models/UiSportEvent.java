/*
 * Holds a display-ready snapshot of one sport event, built from a SportEvent by flattening its
 * sport, competition and live flags and copying the first market's details into plain fields. The
 * constructor copies every market twice, into a working list and a full list.
 * filterMarketByCategory rebuilds the working list from the full one, so getMarkets always
 * reflects the latest filter while the full list keeps every market. Instances cross Android
 * component boundaries as Parcelables, and the parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Equality and hashing cover every field, including the working
 * market list, so filtering changes both.
 */
package com.jaldavex.androidsportmodule.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldavex.androidsportmodule.core.adapter.item.ListItem;

import shared.ui.paging.model.PagingItem;
import contestant.Contestant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class UiSportEvent implements ListItem, Parcelable, PagingItem {

    private int id;
    private int sportId;
    private String sportName;
    /**
     * Derived from sportId through SportEnum.getSportForId in the mapping constructor; it is not
     * written to the parcel.
     */
    private SportEnum sportEnumId;
    private boolean hasLive;
    private boolean isLive;
    private int liveId;
    private boolean isOpen;
    private boolean hasLiveStreaming;
    private String name;
    private Date date;
    private String competitionName;
    private int openMarketCount;
    private boolean isAvailableForCashout;
    private boolean hasNonMultiplusMarkets;
    private List<Contestant> contestants;
    private String picture;
    private LiveData liveData;

    private int mainMarketId;
    private String mainMarketName;
    private boolean mainMarketIsSuspended;
    private boolean mainMarketIsAvailableForCashout;
    private boolean mainMarketIsAvailableForMultipleBoost;
    private boolean mainMarketIsEligibleForMultiplus;

    private boolean hasMainMarket;
    /**
     * Working list returned by getMarkets; filterMarketByCategory and setMarkets replace it.
     */
    private List<Market> mMarkets = new ArrayList<>();
    /**
     * Full market list that every filter starts from, so a narrow filter can later be widened
     * again.
     */
    private List<Market> mAllMarkets = new ArrayList<>();
    private List<MarketSelection> mainSelections;
    /**
     * Set only through setLive and kept separate from isLive, which comes from the source event
     * and is what isLive() returns.
     */
    private boolean mLive;
    /**
     * The same object as the first entry of mMarkets at construction; later filtering does not
     * move it.
     */
    private Market mainMarket;

    /**
     * Leaves every field at its default, with both market lists empty and no main market.
     */
    public UiSportEvent() {
    }

    /**
     * Expects the event's competition and that competition's sport to be non-null, because both
     * are dereferenced with no check.
     */
    public UiSportEvent(SportEvent sportEvent) {
        this.id = sportEvent.getId();
        this.sportId = sportEvent.getCompetition().getSport().getId();
        this.sportName = sportEvent.getCompetition().getSport().getName();
        this.hasLive = sportEvent.hasLive();
        this.isOpen = sportEvent.isOpen();
        this.isLive = sportEvent.isLive();
        this.liveId = sportEvent.getLiveId();
        this.hasLiveStreaming = sportEvent.hasLiveStreaming();
        this.name = sportEvent.getEventName();
        this.date = sportEvent.getDate();
        // Runs after sportId is assigned, because the lookup reads the field rather than the
        // event.
        this.sportEnumId = SportEnum.getSportForId(sportId);
        this.competitionName = sportEvent.getCompetition().getName();
        this.openMarketCount = sportEvent.getOpenMarketCount();
        this.isAvailableForCashout = sportEvent.isAvailableForCashout();
        this.hasNonMultiplusMarkets = sportEvent.hasNonMultiBoostMarkets();
        this.contestants = sportEvent.getContestants();
        this.picture = sportEvent.getPicture();
        this.liveData = sportEvent.getLiveData();
        this.mAllMarkets = new ArrayList<>();
        // With a null or empty market list, both lists stay empty and hasMainMarket keeps its
        // default of false.
        if (sportEvent.getMarkets() != null && sportEvent.getMarkets().size() > 0) {
            for (Market market : sportEvent.getMarkets()) {
                // Two separate copies are made so that the working list and the full list never
                // share Market objects at construction.
                mMarkets.add(market.copy());
                mAllMarkets.add(market.copy());
            }

            // The first market after copying becomes the main market; its flags and selections are
            // cached below so list rows can read them without the market.
            mainMarket = mMarkets.get(0);
            if(mainMarket != null) {
                hasMainMarket = true;
                mainMarketId = mainMarket.getId();
                mainMarketName = mainMarket.getName();
                mainMarketIsSuspended = mainMarket.isSuspended();
                mainMarketIsAvailableForCashout = mainMarket.isAvailableForCashout();
                mainMarketIsAvailableForMultipleBoost = mainMarket.isAvailableForMultiplus();
                mainMarketIsEligibleForMultiplus = mainMarket.isEligibleForMultiplus();
                // The selections list belongs to mainMarket and is not copied, so
                // getSelectionCount reports that market's current selection count.
                mainSelections = mainMarket.getSelections();
            }
            else {
                hasMainMarket = false;
            }
        }
    }

    @Override
    public int getId() {
        return id;
    }

    public List<Market> getMarkets() {
        return mMarkets;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; any change to one method must be
     * mirrored in the other or later values shift. Fields that are never written (date,
     * sportEnumId, contestants, liveData, mainSelections, mainMarket) come back null, and both
     * market lists come back empty from their initializers.
     */
    protected UiSportEvent(Parcel in) {
        id = in.readInt();
        sportId = in.readInt();
        sportName = in.readString();
        // Booleans travel as a single byte, 1 or 0, and any non-zero byte reads back as true.
        hasLive = in.readByte() != 0;
        isLive = in.readByte() != 0;
        liveId = in.readInt();
        isOpen = in.readByte() != 0;
        hasLiveStreaming = in.readByte() != 0;
        name = in.readString();
        competitionName = in.readString();
        openMarketCount = in.readInt();
        isAvailableForCashout = in.readByte() != 0;
        hasNonMultiplusMarkets = in.readByte() != 0;
        picture = in.readString();
        mainMarketId = in.readInt();
        mainMarketName = in.readString();
        mainMarketIsSuspended = in.readByte() != 0;
        mainMarketIsAvailableForCashout = in.readByte() != 0;
        mainMarketIsAvailableForMultipleBoost = in.readByte() != 0;
        mainMarketIsEligibleForMultiplus = in.readByte() != 0;
        hasMainMarket = in.readByte() != 0;
        mLive = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays from a parcel.
     */
    public static final Creator<UiSportEvent> CREATOR = new Creator<UiSportEvent>() {
        @Override
        public UiSportEvent createFromParcel(Parcel in) {
            return new UiSportEvent(in);
        }

        @Override
        public UiSportEvent[] newArray(int size) {
            return new UiSportEvent[size];
        }
    };

    public String getCompetitionName() {
        return competitionName;
    }

    public int getOpenMarketCount() {
        return openMarketCount;
    }

    public boolean isAvailableForCashout() {
        return isAvailableForCashout;
    }

    public List<Contestant> getContestants() {
        return contestants;
    }

    public String getPicture() {
        return picture;
    }

    public LiveData getLiveData() {
        return liveData;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isMainMarketIsAvailableForCashout() {
        return mainMarketIsAvailableForCashout;
    }

    public boolean isMainMarketIsAvailableForMultipleBoost() {
        return mainMarketIsAvailableForMultipleBoost;
    }

    public boolean isMainMarketIsEligibleForMultiplus() {
        return mainMarketIsEligibleForMultiplus;
    }

    public boolean isMainMarketIsSuspended() {
        return mainMarketIsSuspended;
    }

    @Override
    public String toString() {
        return "UiSportEvent{" +
                "id=" + id +
                ", sportId=" + sportId +
                ", sportName='" + sportName + '\'' +
                ", sportEnumId=" + sportEnumId +
                ", hasLive=" + hasLive +
                ", isLive=" + isLive +
                ", liveId=" + liveId +
                ", isOpen=" + isOpen +
                ", hasLiveStreaming=" + hasLiveStreaming +
                ", name='" + name + '\'' +
                ", date=" + date +
                ", competitionName='" + competitionName + '\'' +
                ", openMarketCount=" + openMarketCount +
                ", isAvailableForCashout=" + isAvailableForCashout +
                ", hasNonMultiplusMarkets=" + hasNonMultiplusMarkets +
                ", contestants=" + contestants +
                ", picture='" + picture + '\'' +
                ", liveData=" + liveData +
                ", mainMarketId=" + mainMarketId +
                ", mainMarketName='" + mainMarketName + '\'' +
                ", mainMarketIsSuspended=" + mainMarketIsSuspended +
                ", mainMarketIsAvailableForCashout=" + mainMarketIsAvailableForCashout +
                ", mainMarketIsAvailableForMultipleBoost=" + mainMarketIsAvailableForMultipleBoost +
                ", mainMarketIsEligibleForMultiplus=" + mainMarketIsEligibleForMultiplus +
                ", hasMainMarket=" + hasMainMarket +
                ", mMarkets=" + mMarkets +
                ", mAllMarkets=" + mAllMarkets +
                ", mainSelections=" + mainSelections +
                ", mainMarket=" + mainMarket +
                ", mLive=" + mLive +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || UiSportEvent.class != o.getClass()) return false;
        UiSportEvent that = (UiSportEvent) o;
        // Compares the mutable working list mMarkets as well, so two events built from the same
        // source stop being equal once only one of them is filtered.
        return id == that.id &&
                sportId == that.sportId &&
                hasLive == that.hasLive &&
                isLive == that.isLive &&
                liveId == that.liveId &&
                isOpen == that.isOpen &&
                hasLiveStreaming == that.hasLiveStreaming &&
                openMarketCount == that.openMarketCount &&
                isAvailableForCashout == that.isAvailableForCashout &&
                hasNonMultiplusMarkets == that.hasNonMultiplusMarkets &&
                mainMarketId == that.mainMarketId &&
                mainMarketIsSuspended == that.mainMarketIsSuspended &&
                mainMarketIsAvailableForCashout == that.mainMarketIsAvailableForCashout &&
                mainMarketIsAvailableForMultipleBoost == that.mainMarketIsAvailableForMultipleBoost &&
                mainMarketIsEligibleForMultiplus == that.mainMarketIsEligibleForMultiplus &&
                hasMainMarket == that.hasMainMarket &&
                mLive == that.mLive &&
                Objects.equals(sportName, that.sportName) &&
                sportEnumId == that.sportEnumId &&
                Objects.equals(name, that.name) &&
                Objects.equals(date, that.date) &&
                Objects.equals(competitionName, that.competitionName) &&
                Objects.equals(contestants, that.contestants) &&
                Objects.equals(picture, that.picture) &&
                Objects.equals(liveData, that.liveData) &&
                Objects.equals(mainMarketName, that.mainMarketName) &&
                Objects.equals(mMarkets, that.mMarkets) &&
                Objects.equals(mAllMarkets, that.mAllMarkets) &&
                Objects.equals(mainSelections, that.mainSelections) &&
                Objects.equals(mainMarket, that.mainMarket);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals. Because mMarkets and mLive can change after
        // construction, the hash can change too, so an instance should not be mutated while it is
        // a key in a hash-based collection.
        return Objects.hash(id, sportId, sportName, sportEnumId, hasLive, isLive,
                liveId, isOpen, hasLiveStreaming, name, date, competitionName,
                openMarketCount, isAvailableForCashout, hasNonMultiplusMarkets, contestants, picture,
                liveData, mainMarketId, mainMarketName, mainMarketIsSuspended, mainMarketIsAvailableForCashout,
                mainMarketIsAvailableForMultipleBoost, mainMarketIsEligibleForMultiplus, hasMainMarket, mMarkets,
                mAllMarkets, mainSelections, mainMarket, mLive);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the wire format shared with the parcel constructor.
        parcel.writeInt(id);
        parcel.writeInt(sportId);
        parcel.writeString(sportName);
        parcel.writeByte((byte) (hasLive ? 1 : 0));
        parcel.writeByte((byte) (isLive ? 1 : 0));
        parcel.writeInt(liveId);
        parcel.writeByte((byte) (isOpen ? 1 : 0));
        parcel.writeByte((byte) (hasLiveStreaming ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(competitionName);
        parcel.writeInt(openMarketCount);
        parcel.writeByte((byte) (isAvailableForCashout ? 1 : 0));
        parcel.writeByte((byte) (hasNonMultiplusMarkets ? 1 : 0));
        parcel.writeString(picture);
        parcel.writeInt(mainMarketId);
        parcel.writeString(mainMarketName);
        parcel.writeByte((byte) (mainMarketIsSuspended ? 1 : 0));
        parcel.writeByte((byte) (mainMarketIsAvailableForCashout ? 1 : 0));
        parcel.writeByte((byte) (mainMarketIsAvailableForMultipleBoost ? 1 : 0));
        parcel.writeByte((byte) (mainMarketIsEligibleForMultiplus ? 1 : 0));
        parcel.writeByte((byte) (hasMainMarket ? 1 : 0));
        parcel.writeByte((byte) (mLive ? 1 : 0));
    }

    public boolean hasScoreboard() {
        // The live data is read twice, so a scoreboard exists only when both the live data and its
        // scoreboard are non-null.
        return getLiveData() != null && getLiveData().getScoreboard() != null;
    }

    public boolean isSuspended() {
        // Suspension here comes from the live scoreboard, not from mainMarketIsSuspended; an event
        // without a scoreboard always reports false.
        return hasScoreboard() && getLiveData().getScoreboard().isSuspended();
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getSelectionCount() {
        // Returns 0 when there is no main market or it has no selections list, so callers can size
        // rows without a null check.
        if (mainSelections != null) {
            return mainSelections.size();
        } else {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public int getLiveId() {
        return liveId;
    }

    public SportEnum getSportEnumId() {
        return sportEnumId;
    }

    public boolean hasLiveStreaming() {
        return hasLiveStreaming;
    }

    public boolean hasMainMarket() {
        return hasMainMarket;
    }

    public Market getMainMarket() {
        return mainMarket;
    }

    /**
     * Replaces the working list by reference; no copy is made, so later changes to the caller's
     * list show through getMarkets.
     */
    public void setMarkets(List<Market> mMarkets) {
        this.mMarkets = mMarkets;
    }

    /**
     * Filters the full list and returns this for chaining. Example: if the full list holds three
     * markets and the categories of two contain "goals", passing "goals" leaves those two in the
     * working list, and passing null restores all three.
     */
    public UiSportEvent filterMarketByCategory(String selectedCategoryFilter) {
        if (selectedCategoryFilter != null) {
            ArrayList<Market> filteredMarkets = new ArrayList<>();

            for(Market market : mAllMarkets) {
                // Matching is done with contains on each market's category collection, so it is
                // exact and case-sensitive for string elements. The filtered list holds the same
                // Market objects as the full list, not copies.
                if(market.getCategories().contains(selectedCategoryFilter)) {
                    filteredMarkets.add(market);
                }
            }

            setMarkets(filteredMarkets);
        } else {
            // Passing null makes the working list and the full list the same list object, so a
            // later change through setMarkets's argument or getMarkets affects both.
            setMarkets(mAllMarkets);
        }

        return this;
    }

    @Override
    public int getPagingId() {
        // The paging id is the event id, so setId changes both getId and getPagingId.
        return id;
    }

    public List<MarketSelection> getMainSelections() {
        return mainSelections;
    }

    public String getMainMarketName() {
        return mainMarketName;
    }

    public int getSportId() {
        return sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public int getMainMarketId() {
        return mainMarketId;
    }

    public boolean hasLive() {
        return hasLive;
    }

    public boolean isHasNonMultiplusMarkets() {
        return hasNonMultiplusMarkets;
    }

    /**
     * Only mLive is updated; isLive() still returns the value taken from the source event.
     */
    public void setLive(boolean isLive) {
        mLive = isLive;
    }

    public void setId(int id) {
        this.id = id;
    }
}

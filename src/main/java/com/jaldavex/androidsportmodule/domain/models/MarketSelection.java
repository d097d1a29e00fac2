/*
 * Models one selectable outcome of a market, with short JSON keys mapped to fields through Moshi's
 * @Json and the whole object flattened into an Android Parcel. Column and line fold into one grid
 * index. Equality and hashing rest on id, and isCombinable uses id and the keys map to decide
 * whether two selections may go together. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and Android rebuilds instances through CREATOR.
 */
package com.jaldavex.androidsportmodule.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;

import com.squareup.moshi.Json;

import java.util.Map;

/**
 * A selection offered in a market. The keys map is written to a Parcel with the other fields, so
 * an instance rebuilt from a Parcel keeps its keys for isCombinable.
 */
public class MarketSelection implements Parcelable {

    /**
     * Identity of the selection: equals, hashCode and the first test in isCombinable all use it.
     */
    private int id;
    private String identifier;
    private String name;
    private double odds;
    private int line;
    private int column;
    private Map<String, String> keys;
    @Json(name = "mtc")
    private String marketTypeCode;
    @Json(name = "iso")
    private boolean isSingleOnly;
    @Json(name = "iefb")
    private boolean isEligibleForMultiplus;

    @Json(name = "isBoostedOdd")
    private boolean isBoost;

    private double handicap;

    @Json(name = "ihd")
    private boolean isHandicapDisplayed;

    /**
     * Selection state kept on the model itself; it takes part in equals, so toggling it changes
     * whether two otherwise identical selections are equal.
     */
    private boolean mIsSelected;

    public int computeIndexListWithColumnsAndLines() {
        return getColumn() * 10 + getLine();
    }

    @Override
    public boolean equals(Object obj) {
        // Two MarketSelections are equal only when id, odds and selection state all match; odds
        // use exact double comparison, so 1.85 and 1.8500001 differ.
        if (obj instanceof MarketSelection) {
            return id == ((MarketSelection) obj).getId() && ((MarketSelection) obj).getOdds() == odds && ((MarketSelection) obj).isSelected() == mIsSelected;
        } else {
            // A GalsaVexSelection counts as equal when the selection it wraps has the same id,
            // whatever its odds or selection state.
            if (obj instanceof GalsaVexSelection) {
                return id == ((GalsaVexSelection) obj).getSelection().getId();
            } else {
                // Any other type falls back to Object's identity comparison.
                return super.equals(obj);
            }
        }
    }

    @Override
    public int hashCode() {
        // Two MarketSelections that are equal share an id, so they always hash alike.
        return id;
    }

    public int getColumn() {
        return column;
    }

    public double getHandicap() {
        return handicap;
    }

    public int getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Map<String, String> getKeys() {
        return keys;
    }

    public int getLine() {
        return line;
    }

    public String getMarketTypeCode() {
        return marketTypeCode;
    }

    public String getName() {
        return name;
    }

    public double getOdds() {
        return odds;
    }

    public boolean isBoost() {
        return isBoost;
    }

    public boolean isCombinable(MarketSelection selection) {
        // A selection is never combinable with one that has the same id, including itself.
        if (id == selection.getId()) {
            return false;
        } else if (keys != null && selection.getKeys() != null) {
            for (String leftValue : keys.values()) {
                for (String rightValue : selection.getKeys().values()) {
                    // Null and empty values on this side never count as a shared value, and
                    // String.equals returns false for a null value on the other side.
                    if (leftValue != null && !leftValue.isEmpty() && leftValue.equals(rightValue)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean isEligibleForMultiplus() {
        return isEligibleForMultiplus;
    }

    public boolean isHandicapDisplayed() {
        return isHandicapDisplayed;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public boolean isSingleOnly() {
        return isSingleOnly;
    }

    public void setBoost(boolean boost) {
        isBoost = boost;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setEligibleForMultiplus(boolean eligibleForMultiplus) {
        isEligibleForMultiplus = eligibleForMultiplus;
    }

    public void setHandicap(double handicap) {
        this.handicap = handicap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setKeys(Map<String, String> keys) {
        this.keys = keys;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setMarketTypeCode(String marketTypeCode) {
        this.marketTypeCode = marketTypeCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setSingleOnly(boolean singleOnly) {
        isSingleOnly = singleOnly;
    }

    @Override
    public String toString() {
        return "MarketSelection{" +
                "id=" + id +
                ", identifier='" + identifier + '\'' +
                ", name='" + name + '\'' +
                ", odds=" + odds +
                ", line=" + line +
                ", column=" + column +
                ", keys=" + keys +
                ", marketTypeCode='" + marketTypeCode + '\'' +
                ", isSingleOnly=" + isSingleOnly +
                ", isEligibleForMultiplus=" + isEligibleForMultiplus +
                ", isBoost=" + isBoost +
                ", handicap=" + handicap +
                ", isHandicapDisplayed=" + isHandicapDisplayed +
                ", mIsSelected=" + mIsSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor read for read; adding or moving one write
        // without the matching read shifts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeDouble(this.odds);
        dest.writeInt(this.line);
        dest.writeInt(this.column);
        dest.writeString(this.marketTypeCode);
        // Each boolean goes as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isSingleOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEligibleForMultiplus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBoost ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.handicap);
        dest.writeByte(this.isHandicapDisplayed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeMap(this.keys);
    }

    public enum OddsStatus {
        INCREASE,
        DECREASE,
        NORMAL,
        SELECTED
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public MarketSelection() {
    }

    /**
     * Copies each field, but keys is the same Map instance as the source's, so changes to entries
     * through one selection show in the other.
     */
    public MarketSelection(MarketSelection markeSelection) {
        this.id = markeSelection.getId();
        this.identifier = markeSelection.getIdentifier();
        this.name = markeSelection.getName();
        this.odds = markeSelection.getOdds();
        this.line = markeSelection.getLine();
        this.column = markeSelection.getColumn();
        this.keys = markeSelection.getKeys();
        this.marketTypeCode = markeSelection.getMarketTypeCode();
        this.isSingleOnly = markeSelection.isSingleOnly();
        this.isEligibleForMultiplus = markeSelection.isEligibleForMultiplus;
        this.isBoost = markeSelection.isBoost;
        this.mIsSelected = markeSelection.isSelected();
        this.handicap = markeSelection.getHandicap();
        this.isHandicapDisplayed = markeSelection.isHandicapDisplayed();
    }

    protected MarketSelection(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them.
        this.id = in.readInt();
        this.identifier = in.readString();
        this.name = in.readString();
        this.odds = in.readDouble();
        this.line = in.readInt();
        this.column = in.readInt();
        this.marketTypeCode = in.readString();
        this.isSingleOnly = in.readByte() != 0;
        this.isEligibleForMultiplus = in.readByte() != 0;
        this.isBoost = in.readByte() != 0;
        this.handicap = in.readDouble();
        this.isHandicapDisplayed = in.readByte() != 0;
        this.mIsSelected = in.readByte() != 0;
        // readHashMap returns a HashMap whatever Map type was written; the String class loader
        // suffices because keys and values are strings.
        this.keys = in.readHashMap(String.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<MarketSelection> CREATOR = new Parcelable.Creator<MarketSelection>() {
        @Override
        public MarketSelection createFromParcel(Parcel source) {
            return new MarketSelection(source);
        }

        @Override
        public MarketSelection[] newArray(int size) {
            return new MarketSelection[size];
        }
    };
}

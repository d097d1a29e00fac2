/*
 * Describes one bonus offer for a user, filled from JSON by Moshi and passed between Android
 * components as a Parcelable. Three fields take JSON keys that differ from their Java names
 * through @Json, a bonus id of 0 marks a placeholder bonus, and writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.jaldavex.user.domain.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.Date;

@Keep
public class Bonus implements Parcelable {

    /**
     * A bonus with this id counts as fake; because ints default to 0, a Bonus whose id was never
     * set, for example one built by the no-arg constructor, reports isFakeBonus() as true.
     */
    public static final int FAKE_BONUS_ID = 0;

    private String bonusCode;
    private int bonusId;
    private String contentPage;
    private boolean isOptIn;
    private String mobileContentPage;
    private int optinStatus;
    private String text;
    private String title;
    private int translationId;
    private int userId;
    /**
     * Filled from the JSON key showToC.
     */
    @Json(name = "showToC")
    private boolean showTermsAndConditions;
    private boolean isWelcomeBonus;
    private boolean isBit8Bonus;
    private String universe;

    @Json(name = "endDate")
    private Date endDate;

    private Date startDate;

    @Json(name = "assignedOn")
    private Date assignedOnDate;

    public Bonus() {
    }

    public Date getAssignedOnDate() {
        return assignedOnDate;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public int getBonusId() {
        return bonusId;
    }

    public String getContentPage() {
        return contentPage;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getMobileContentPage() {
        return mobileContentPage;
    }

    public int getOptinStatus() {
        return optinStatus;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getTranslationId() {
        return translationId;
    }

    public String getUniverse() {
        return universe;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isBit8Bonus() {
        return isBit8Bonus;
    }

    public boolean isFakeBonus() {
        return bonusId == FAKE_BONUS_ID;
    }

    public boolean isOptIn() {
        return isOptIn;
    }

    public boolean isShowTermsAndConditions() {
        return showTermsAndConditions;
    }

    public boolean isWelcomeBonus() {
        return isWelcomeBonus;
    }

    /**
     * The only setter; changing the id to or from 0 flips the result of isFakeBonus().
     */
    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bonusCode);
        dest.writeInt(this.bonusId);
        dest.writeString(this.contentPage);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.isOptIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobileContentPage);
        dest.writeInt(this.optinStatus);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeInt(this.translationId);
        dest.writeInt(this.userId);
        dest.writeByte(this.showTermsAndConditions ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWelcomeBonus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBit8Bonus ? (byte) 1 : (byte) 0);
        dest.writeString(this.universe);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added at the
     * same position in both, or every later value is read from the wrong slot.
     */
    protected Bonus(Parcel in) {
        this.bonusCode = in.readString();
        this.bonusId = in.readInt();
        this.contentPage = in.readString();
        this.isOptIn = in.readByte() != 0;
        this.mobileContentPage = in.readString();
        this.optinStatus = in.readInt();
        this.text = in.readString();
        this.title = in.readString();
        this.translationId = in.readInt();
        this.userId = in.readInt();
        this.showTermsAndConditions = in.readByte() != 0;
        this.isWelcomeBonus = in.readByte() != 0;
        this.isBit8Bonus = in.readByte() != 0;
        this.universe = in.readString();
    }

    /**
     * Lets Android rebuild a Bonus from a Parcel through the protected constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<Bonus> CREATOR = new Parcelable.Creator<Bonus>() {
        @Override
        public Bonus createFromParcel(Parcel source) {
            return new Bonus(source);
        }

        @Override
        public Bonus[] newArray(int size) {
            return new Bonus[size];
        }
    };
}

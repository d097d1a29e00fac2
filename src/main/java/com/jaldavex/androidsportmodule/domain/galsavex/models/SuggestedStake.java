/*
 * Realm-persisted stake amount for a bet type and an occurrence count, keyed by a string id.
 * Public accessors go through the realmGet$/realmSet$ methods, which read and write the plain
 * fields. The field-name constants let queries name those fields and must match them.
 * getFormattedStake renders the stake for display, and equals and hashCode both use all four
 * fields.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxyInterface;

import app.common.util.locale.LocaleHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SuggestedStake extends RealmObject implements com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxyInterface {
    public static final String ID_FIELD = "id";
    public static final String OCCURRENCE_FIELD = "occurrence";
    public static final String STAKE_FIELD = "stake";
    public static final String BET_TYPE_FIELD = "betType";
    /**
     * Used as both the minimum and the maximum fraction digits, so the formatted stake has exactly
     * two decimals.
     */
    public static final int FRACTION_DIGIT_FORMAT_LABEL = 2;

    /**
     * Primary key: saving another object with the same id through copyToRealmOrUpdate overwrites
     * this record.
     */
    @PrimaryKey String id;
    String betType;
    int occurrence;
    double stake;

    public SuggestedStake() {
        // Realm proxy subclasses need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBetType() {
        return realmGet$betType();
    }

    public String getFormattedStake() {
        // Uses the app's locale for separators: a stake of 1234.5 becomes 1,234.50 under an
        // English locale and 1.234,50 under a German one.
        NumberFormat formatter = DecimalFormat.getNumberInstance(LocaleHelper.getLocale());
        formatter.setMaximumFractionDigits(FRACTION_DIGIT_FORMAT_LABEL);
        formatter.setMinimumFractionDigits(FRACTION_DIGIT_FORMAT_LABEL);
        return formatter.format(realmGet$stake());
    }

    public String getId() {
        return realmGet$id();
    }

    public int getOccurrence() {
        return realmGet$occurrence();
    }

    public double getStake() {
        return realmGet$stake();
    }

    public void setBetType(String betType) {
        realmSet$betType(betType);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setOccurrence(int occurrence) {
        realmSet$occurrence(occurrence);
    }

    public void setStake(double stake) {
        realmSet$stake(stake);
    }

    @Override public String realmGet$betType() {
        return betType;
    }

    @Override public String realmGet$id() {
        return id;
    }

    @Override public int realmGet$occurrence() {
        return occurrence;
    }

    @Override public double realmGet$stake() {
        return stake;
    }

    @Override public void realmSet$betType(String betType) {
        this.betType = betType;
    }

    @Override public void realmSet$id(String id) {
        this.id = id;
    }

    @Override public void realmSet$occurrence(int occurrence) {
        this.occurrence = occurrence;
    }

    @Override public void realmSet$stake(double stake) {
        this.stake = stake;
    }

    @Override
    public boolean equals(Object object) {
        boolean result;

        if (this == object) {
            result = true;
        } else if (!(object instanceof SuggestedStake)) {

            result = false;
        } else {
            SuggestedStake that = (SuggestedStake) object;
             // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching the
             // bit-based stake hash below. id and betType must be non-null, since equals is called
             // on them.
             result = (this.getOccurrence() == that.getOccurrence()
                    && Double.compare(that.getStake(), this.getStake()) == 0
                    && this.getId().equals(that.getId()) && this.getBetType().equals(that.getBetType()));
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Combines id, betType, occurrence and stake with the multiplier 31; the stake term folds
        // its 64 bits into 32, the same value Double.hashCode gives.
        int result = this.getId().hashCode();
        result = 31 * result + this.getBetType().hashCode();
        result = 31 * result + this.getOccurrence();
        long temp = Double.doubleToLongBits(this.getStake());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Reads through the realmGet$ methods like the other accessors.
        return "SuggestedStake{" +
                "id='" + realmGet$id() + '\'' +
                ", betType='" + realmGet$betType() + '\'' +
                ", occurrence=" + realmGet$occurrence() +
                ", stake=" + realmGet$stake() +
                '}';
    }

}

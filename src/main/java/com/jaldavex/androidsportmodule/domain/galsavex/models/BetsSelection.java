/*
 * Carries one selection of a bet request for JSON serialization with Moshi. The two boolean flags
 * use the short keys iefb and iafm, and the other fields use their own names. The second
 * constructor builds one from a GalsaVexSelection.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import com.squareup.moshi.Json;

public class BetsSelection {

    private int id;
    private double stake;
    private double odds;
    private int handicap;
    @Json(name = "iefb")
    private boolean isEligibleForMultiplus;
    @Json(name = "iafm")
    private boolean isAvailableForMultiplus;

    public BetsSelection() {}

    public double getOdds() {
        return odds;
    }

    public int getHandicap() {
        return handicap;
    }

    public boolean isIafm() {
        return isAvailableForMultiplus;
    }

    public boolean isIefb() {
        return isEligibleForMultiplus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStake(double stake) {
        this.stake = stake;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setIefb(boolean iefb) {
        isEligibleForMultiplus = iefb;
    }

    public void setIafm(boolean iafm) {
        isAvailableForMultiplus = iafm;
    }

    public int getId() {
        return id;
    }

    public double getStake() {
        return stake;
    }

    /**
     * Id and odds come from the wrapped MarketSelection and stake from the wrapper; handicap is
     * set to 0 and both flags to true whatever the source holds.
     */
    public BetsSelection(GalsaVexSelection galsaVexSelection) {
        this.setId(galsaVexSelection.getSelection().getId());
        this.setStake(galsaVexSelection.getStake());
        this.setOdds(galsaVexSelection.getSelection().getOdds());
        this.setHandicap(0);
        this.setIefb(true);
        this.setIafm(true);
    }

}

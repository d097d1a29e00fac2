/*
 * Data holder for one selection in an updated cart, mapped with Moshi: three boolean flags are
 * bound to short JSON keys through @Json, and the remaining fields use their own names as keys. It
 * has no logic beyond getters and setters.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import com.jaldavex.androidsportmodule.domain.models.WinningSelectionResources;

import com.squareup.moshi.Json;

public class UpdatedCartSelection {

    private int handicap;

    private int id;

    /**
     * Moshi reads and writes this flag under the key "iafc", not the field name, so renaming the
     * field leaves the JSON contract intact; the same holds for "iafm" and "iefb" below.
     */
    @Json(name = "iafc")
    private boolean isAvailableForCashout;

    @Json(name = "iafm")
    private boolean isAvailableForMultipleBoost;

    @Json(name = "iefb")
    private boolean isEligibleForMultiBoost;

    private double odds;

    private WinningSelectionResources ressources;

    private int status;

    public int getHandicap() {
        return handicap;
    }

    public int getId() {
        return id;
    }

    public double getOdds() {
        return odds;
    }

    public WinningSelectionResources getRessources() {
        return ressources;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAvailableForCashout() {
        return isAvailableForCashout;
    }

    public boolean isAvailableForMultipleBoost() {
        return isAvailableForMultipleBoost;
    }

    public boolean isEligibleForMultiBoost() {
        return isEligibleForMultiBoost;
    }

    public void setAvailableForCashout(boolean availableForCashout) {
        this.isAvailableForCashout = availableForCashout;
    }

    public void setAvailableForMultipleBoost(boolean availableForMultipleBoost) {
        this.isAvailableForMultipleBoost = availableForMultipleBoost;
    }

    public void setEligibleForMultiBoost(boolean eligibleForMultiBoost) {
        this.isEligibleForMultiBoost = eligibleForMultiBoost;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setRessources(WinningSelectionResources ressources) {
        this.ressources = ressources;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

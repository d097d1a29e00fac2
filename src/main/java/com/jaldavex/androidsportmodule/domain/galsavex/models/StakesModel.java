/*
 * Holds totals for a group of stakes: total stake, total winnings, the number of stakes and one
 * error code per failing stake. Nothing is computed here. Callers set the totals and the count and
 * add the errors, and the checks compare the count with the error list size. Example: count 3 with
 * 1 error gives atLeastOneStakeIsOk true and allStakesHaveErrors false, while count 0 with no
 * errors makes allStakesHaveErrors true.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import shared.core.utils.helpers.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

public class StakesModel {

    private double mTotalStake;
    private double mTotalWinning;
    /**
     * Duplicates are kept, so adding the same code twice counts as two failing stakes.
     */
    private List<Integer> mErrors;
    private int mTotalStakeCount;

    public StakesModel() {
        this(0, 0);
    }

    public StakesModel(double totalStake, double totalWinning) {
        mTotalStake = totalStake;
        mTotalWinning = totalWinning;
        mErrors = new ArrayList<>();
    }

    public void addError(int error) {
        mErrors.add(error);
    }

    public boolean allStakesHaveErrors() {
        return mTotalStakeCount == this.mErrors.size();
    }

    public boolean atLeastOneStakeIsOk() {
        return mTotalStakeCount > 0 && mTotalStakeCount > mErrors.size();
    }

    public String getFormattedTotalStake() {
        // Zero or a negative total shows a dash rather than a formatted amount.
        return (mTotalStake > 0) ? AmountFormatter.formatAmount(mTotalStake) : "-";
    }

    public String getFormattedWinning() {
        return (mTotalWinning > 0) ? AmountFormatter.formatAmount(mTotalWinning) : "-";
    }

    public double getTotalStake() {
        return mTotalStake;
    }

    public int getTotalStakeCount() {
        return mTotalStakeCount;
    }

    public double getTotalWinning() {
        return mTotalWinning;
    }

    public boolean hasErrors() {
        return mErrors.size() > 0;
    }

    public void reset() {
        setTotalWinning(0);
        setTotalStake(0);
        mErrors.clear();
        this.mTotalStakeCount = 0;
    }

    public void setTotalStake(double total) {
        mTotalStake = total;
    }

    public void setTotalStakeCount(int mTotalStakeCount) {
        this.mTotalStakeCount = mTotalStakeCount;
    }

    public void setTotalWinning(double totalWinning) {
        mTotalWinning = totalWinning;
    }

    @Override
    public String toString(){
        return "Total Stake : " + mTotalStake;
    }
}

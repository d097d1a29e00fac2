/*
 * Serializable bean of four nullable values: a refresh delay, an ended flag, a Scoreboard and a
 * live id, filled through setters after the no-argument constructor. Equality and hashing use all
 * four, treating two nulls as equal for the first three.
 */
package com.jaldavex.androidsportmodule.domain.models;

import java.io.Serializable;

public class LiveData implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5772928396809304457L;
    private Integer refreshDelay;
    private Boolean isEnded;
    private Scoreboard scoreboard;
    private Integer liveId;

    public LiveData() {
    }

    public Integer getRefreshDelay() {
        return refreshDelay;
    }

    public void setRefreshDelay(Integer refreshDelay) {
        this.refreshDelay = refreshDelay;
    }

    public Boolean getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(Boolean ended) {
        isEnded = ended;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public Integer getLiveId() {
        return liveId;
    }

    public void setLiveId(Integer liveId) {
        this.liveId = liveId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveData)) {
            return false;
        }

        LiveData that = (LiveData) o;

        // Each of these checks is null-safe: two nulls match, but a null against a value does not.
        if (getRefreshDelay() != null ?
                !getRefreshDelay().equals(that.getRefreshDelay()) : that.getRefreshDelay() != null) {
            return false;
        }

        if (getIsEnded() != null ?
                !getIsEnded().equals(that.getIsEnded()) : that.getIsEnded() != null) {
            return false;
        }

        if (getScoreboard() != null ?
                !getScoreboard().equals(that.getScoreboard()) : that.getScoreboard() != null) {
            return false;
        }

        // liveId is compared without a null check, so equals expects it to be set on this object;
        // a null here throws NullPointerException.
        return getLiveId().equals(that.getLiveId());
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, and each step multiplies by 31 before adding the next field,
        // matching equals field for field.
        int result = getRefreshDelay() != null ? getRefreshDelay().hashCode() : 0;
        result = 31 * result + (getIsEnded() != null ? getIsEnded().hashCode() : 0);
        result = 31 * result + (getScoreboard() != null ? getScoreboard().hashCode() : 0);
        result = 31 * result + getLiveId().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LiveData{" +
                "refreshDelay=" + refreshDelay +
                ", isEnded=" + isEnded +
                ", scoreboard=" + scoreboard +
                ", liveId=" + liveId +
                '}';
    }
}

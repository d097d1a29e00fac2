/*
 * Immutable search event holding an event id. Two instances are equal exactly when their ids
 * match, and hashCode is Long.hashCode of the id, so equal events hash alike.
 */
package com.jaldavex.search.ui;

public final class ClickOnEmptyMarket implements SearchEvent {

    private final long eventId;

    public ClickOnEmptyMarket(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return eventId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A ClickOnCard with the same id is still unequal here, because only this class passes the
        // check.
        if (!(o instanceof ClickOnEmptyMarket)) {
            return false;
        }
        ClickOnEmptyMarket other = (ClickOnEmptyMarket) o;
        return eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(eventId);
    }

    @Override
    public String toString() {
        return "ClickOnEmptyMarket(eventId=" + eventId + ")";
    }
}

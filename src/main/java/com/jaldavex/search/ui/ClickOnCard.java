/*
 * Immutable search event that carries an event id. Equality and hash use only that id, so
 * ClickOnCard(7) equals any other ClickOnCard(7).
 */
package com.jaldavex.search.ui;

public final class ClickOnCard implements SearchEvent {

    private final long eventId;

    public ClickOnCard(long eventId) {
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
        // Since the class is final, instanceof admits only ClickOnCard itself, which keeps equals
        // symmetric.
        if (!(o instanceof ClickOnCard)) {
            return false;
        }
        ClickOnCard other = (ClickOnCard) o;
        return eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(eventId);
    }

    @Override
    public String toString() {
        return "ClickOnCard(eventId=" + eventId + ")";
    }
}

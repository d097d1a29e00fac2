package com.jaldavex.offer.popular.ui;

/**
 * Card tap on the popular screen. It is separate from the same-named competition ClickOnCard,
 * which implements PriroRoAction.
 */
public final class ClickOnCard implements PopularAction {
    private final long eventId;

    public ClickOnCard(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnCard)) {
            return false;
        }
        return this.eventId == ((ClickOnCard) obj).eventId;
    }

    public int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public String toString() {
        return "ClickOnCard(eventId=" + this.eventId + ")";
    }
}

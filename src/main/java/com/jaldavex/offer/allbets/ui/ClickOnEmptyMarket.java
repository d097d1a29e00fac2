/*
 * UI event carrying an eventId for a click on an empty market. Instances with the same eventId are
 * equal and share a hash.
 */
package com.jaldavex.offer.allbets.ui;

public final class ClickOnEmptyMarket implements AllBetsUiEvent {
    private final long eventId;

    public ClickOnEmptyMarket(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickOnEmptyMarket)) {
            return false;
        } else {
            ClickOnEmptyMarket click = (ClickOnEmptyMarket)other;
            return this.eventId == click.eventId;
        }
    }

    public int hashCode() {
        // For example, eventId 42 hashes to 42. The value -1L hashes to 0, because its two
        // identical 32-bit halves XOR to zero.
        int result = Long.hashCode(this.eventId);
        return result;
    }

    public String toString() {
        return "ClickOnEmptyMarket(eventId=" + this.eventId + ")";
    }
}

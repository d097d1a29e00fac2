/*
 * UI event carrying the eventId of a clicked card. Equality and hashing depend only on that id, so
 * two clicks with the same id are equal.
 */
package com.jaldavex.offer.allbets.ui;

public final class ClickOnCard implements AllBetsUiEvent {
    private final long eventId;

    public ClickOnCard(long eventId) {
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickOnCard)) {
            return false;
        } else {
            ClickOnCard click = (ClickOnCard) other;
            return this.eventId == click.eventId;
        }
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves, so eventId 5 hashes to 5 and 1L<<32
        // hashes to 1.
        return Long.hashCode(this.eventId);
    }

    public String toString() {
        return "ClickOnCard(eventId=" + this.eventId + ")";
    }
}

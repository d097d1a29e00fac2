/*
 * Immutable value holding a single virtual event id, with equality, hashing and text all based on
 * that id alone.
 */
package com.jaldavex.feature.evleza.ui.event;

public final class VirtualEventDestinationArgs {
    private final long virtualEventId;

    public VirtualEventDestinationArgs(long virtualEventId) {
        this.virtualEventId = virtualEventId;
    }

    public final long getVirtualEventId() {
        return this.virtualEventId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects with the same id are equal, so new VirtualEventDestinationArgs(7) equals any
        // other built with 7, and null or other types give false.
        return (obj instanceof VirtualEventDestinationArgs) && this.virtualEventId == ((VirtualEventDestinationArgs) obj).virtualEventId;
    }

    @Override
    public int hashCode() {
        // Uses only the id, like equals, so equal args always share a hash.
        return Long.hashCode(this.virtualEventId);
    }

    @Override
    public String toString() {
        return "VirtualEventDestinationArgs(virtualEventId=" + this.virtualEventId + ")";
    }
}

/*
 * Immutable picture-in-picture event pairing an id with a StreamingProvider. Equality needs the
 * same id and the very same provider reference, or both null.
 */
package com.jaldavex.streaming.pip;

import streaming.StreamingProvider;

public final class PictureInPictureEvent {

    private final long id;
    private final StreamingProvider streamingProvider;

    public PictureInPictureEvent(long id, StreamingProvider streamingProvider) {
        this.id = id;
        this.streamingProvider = streamingProvider;
    }

    public final long getId() {
        return id;
    }

    public final StreamingProvider getStreamingProvider() {
        return streamingProvider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PictureInPictureEvent)) {
            return false;
        }
        PictureInPictureEvent other = (PictureInPictureEvent) o;
        if (id != other.id) {
            return false;
        }
        // The provider is compared with ==, not equals, so two distinct provider objects never
        // match even if equals would call them equal.
        return streamingProvider == other.streamingProvider;
    }

    @Override
    public int hashCode() {
        // Example: with id 5 and a null provider, the hash is 5 times 31 plus 0, which gives 155.
        int result = Long.hashCode(id) * 31;
        StreamingProvider streamingProvider = this.streamingProvider;
        return result + (streamingProvider == null ? 0 : streamingProvider.hashCode());
    }

    @Override
    public String toString() {
        return "PictureInPictureEvent(id=" + id + ", streamingProvider=" + streamingProvider + ")";
    }
}

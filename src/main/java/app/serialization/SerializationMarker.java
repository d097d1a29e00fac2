package app.serialization;

/**
 * Marker interface.
 */
public interface SerializationMarker {
}

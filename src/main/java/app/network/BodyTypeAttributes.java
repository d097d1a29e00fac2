/*
 * Holds one Ktor AttributeKey, created once with a fixed name and shared through a static getter.
 */
package app.network;

public abstract class BodyTypeAttributes {
    private static final io.ktor.util.AttributeKey BODY_TYPE_KEY = new io.ktor.util.AttributeKey("BodyTypeAttributeKey");

    public static final io.ktor.util.AttributeKey getBodyTypeKey() {
        return BODY_TYPE_KEY;
    }
}

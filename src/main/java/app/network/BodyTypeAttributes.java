package app.network;

public abstract class BodyTypeAttributes {
    /**
     * Created once at class load; every caller of getBodyTypeKey gets this same instance.
     */
    private static final io.ktor.util.a_2 BODY_TYPE_KEY = new io.ktor.util.a_2("BodyTypeAttributeKey");

    public static final io.ktor.util.a_2 getBodyTypeKey() {
        return BODY_TYPE_KEY;
    }
}

package app.compression;

public abstract class ColorTokens {
    /**
     * Parsed once at class load and then shared, not rebuilt per call.
     */
    private static final es0.h_2 BLACK_COLOR = es0.h_2.c.b("000000ffff");

    public static final es0.h_2 getBlackColor() {
        return BLACK_COLOR;
    }
}

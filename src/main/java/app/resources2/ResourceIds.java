/*
 * Holds two fixed Android resource IDs used as a title and a subtitle.
 */
package app.resources2;

public abstract class ResourceIds {
    public static final int TITLE_RES_ID;
    public static final int SUBTITLE_RES_ID;

    static {
        TITLE_RES_ID = 2132084475;
        SUBTITLE_RES_ID = 2132084522;
    }
}

/*
 * Exposes one text appearance style id from R.style at class load.
 */
package ui;

public abstract class TextStyleResources {
    public static final int textStyleResourceId;

    static {
        textStyleResourceId = R.style.TextAppearance_Design_Error;
    }
}

/*
 * Holds one drawable resource id as a constant set at class load.
 */
package resourceids2;

public abstract class DrawableResources {
    public static final int resourceId;

    static {
        resourceId = 2131099686;
    }
}

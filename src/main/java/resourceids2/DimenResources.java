/*
 * Holds two dimension resource ids as constants set in a static initializer.
 */
package resourceids2;

public abstract class DimenResources {
    public static final int primaryResourceId;
    public static final int secondaryResourceId;

    static {
        primaryResourceId = 2131165309;
        secondaryResourceId = 2131165310;
    }
}

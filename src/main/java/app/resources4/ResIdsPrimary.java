package app.resources4;

/**
 * Compile-time constants are copied into callers. After changing a value, recompile every class
 * that uses it.
 */
public abstract class ResIdsPrimary {
    public static final int resIdPrimary = 2131231212;
    public static final int resIdSecondary = 2131231213;
    /** Named after its resource: the brand logo between the promotion screen's texts. */
    public static final int support_primary_logo = reg.jaldavex.sport.R.drawable.support_primary_logo;
}

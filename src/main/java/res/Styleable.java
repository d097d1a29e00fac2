/*
 * Re-exports the tag and banner styleable arrays, together with the index of each of their
 * attributes, for reading view attributes from XML through obtainStyledAttributes.
 */
package res;

import reg.jaldavex.sport.R;

/** Attributes of the tag and banner views. */
public final class Styleable {
    private Styleable() {
    }

    /**
     * The array is passed to obtainStyledAttributes; each TagView_ constant is an index into the
     * TypedArray that call returns.
     */
    public static final int[] TagView = R.styleable.TagView;
    public static final int TagView_drawable = R.styleable.TagView_drawable;
    public static final int TagView_label = R.styleable.TagView_label;
    public static final int TagView_size = R.styleable.TagView_size;
    public static final int TagView_type = R.styleable.TagView_type;
    /**
     * Holds R.styleable.BannerView under the name banner. The banner constants below are indexes
     * into this array, so read them only from a TypedArray obtained with it.
     */
    public static final int[] banner = R.styleable.BannerView;
    public static final int bannerApplyTintColor = R.styleable.BannerView_bannerApplyTintColor;
    public static final int bannerIcon = R.styleable.BannerView_bannerIcon;
    public static final int bannerLeftIconType = R.styleable.BannerView_bannerLeftIconType;
    public static final int bannerStyle = R.styleable.BannerView_bannerStyle;
    public static final int bannerType = R.styleable.BannerView_bannerType;
}

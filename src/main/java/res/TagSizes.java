package res;

import reg.jaldavex.sport.R;

/** Text appearances by tag size: small sizes bold small text, large sizes bold title text. */
public final class TagSizes {
    private TagSizes() {
    }

    public static final int large = R.style.TitleMarket_Bold;
    public static final int small = R.style.BoldSmall;
    public static final int textAppearanceBanner = R.style.RegularSmall;
    public static final int xlarge = R.style.TitleMarket_Bold;
    public static final int xsmall = R.style.BoldSmall;
}

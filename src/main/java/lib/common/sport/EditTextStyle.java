package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (style) that the legacy sport module views in this package's importers read.
 */
public abstract class EditTextStyle {
    public static final int TitleMarket_Bold = R.style.TitleMarket_Bold;
    public static final int TitleMarket_Bold_White = R.style.TitleMarket_Bold_White;
    public static final int TitleMarket_Medium = R.style.TitleMarket_Medium;
    public static final int TitleMarket_Medium_White = R.style.TitleMarket_Medium_White;
}

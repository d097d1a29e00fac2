package common.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int promo_field_field_content = R.layout.promo_field_field_content;
    public static final int view_referral_promocode_container = R.layout.view_referral_promocode_container;
}

/*
 * Holds a single drawable resource id as a static constant.
 */
package com.jaldavex.feature.galsavex.ui;

public abstract class GalsaVexIconResources {

    public static final int iconRes = R.drawable.ic_bets_legacy_galsavex_dradalor;
}

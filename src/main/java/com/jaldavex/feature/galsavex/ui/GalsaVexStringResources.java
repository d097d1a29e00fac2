/*
 * Holds a single string resource id as a static constant.
 */
package com.jaldavex.feature.galsavex.ui;

public abstract class GalsaVexStringResources {

    public static final int stringRes = R.string.label_update_odds;
}

/*
 * Exposes one raw resource id as a static constant for the registration screens.
 */
package com.jaldavex.feature.register.ui;

public abstract class RegisterResourceIds {
    public static final int RESOURCE_ID = R.raw.no_bonus_ineligible_user;
}

/*
 * Exposes two drawable resource ids as static constants for the registration screens.
 */
package com.jaldavex.feature.register.ui;

public abstract class RegisterIconIds {
    public static final int ICON_ID_FIRST = R.drawable.ic_sports_badge;
    public static final int ICON_ID_SECOND = R.drawable.ic_register_step_rocket;
}

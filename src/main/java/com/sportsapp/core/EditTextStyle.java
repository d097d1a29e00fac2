package com.sportsapp.core;

import reg.jaldavex.sport.R;

/**
 * Text appearances of the legacy register fields' floating labels (valid and in error).
 */
public abstract class EditTextStyle {
    public static final int RegularSmallGreylightMedium = R.style.RegularSmallGreylightMedium;
    public static final int RegularSmallRed = R.style.RegularSmallRed;
}

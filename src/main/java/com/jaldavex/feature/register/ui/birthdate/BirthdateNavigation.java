/*
 * Returns a new ActionOnlyNavDirections for the birthdate route id in RegisterConstants on each
 * call, with no arguments attached.
 */
package com.jaldavex.feature.register.ui.birthdate;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class BirthdateNavigation {
    public static NavDirections getBirthdateDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.BIRTHDATE_DESTINATION_ROUTE);
    }
}

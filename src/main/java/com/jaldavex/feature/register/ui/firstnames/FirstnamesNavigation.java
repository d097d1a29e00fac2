/*
 * Returns a new ActionOnlyNavDirections for the firstnames route id in RegisterConstants on each
 * call, with no arguments.
 */
package com.jaldavex.feature.register.ui.firstnames;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class FirstnamesNavigation {
    public static NavDirections getFirstnamesDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.FIRSTNAMES_DESTINATION_ROUTE);
    }
}

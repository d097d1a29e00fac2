/*
 * Builds NavDirections for the birthplace step and its edit variant. Each call returns a new
 * ActionOnlyNavDirections that carries only a route id from RegisterConstants and no arguments.
 */
package com.jaldavex.feature.register.ui.birthplace;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class BirthplaceNavigation {
    public static NavDirections getBirthplaceDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.BIRTHPLACE_DESTINATION_ROUTE);
    }

    public static NavDirections getBirthplaceEditDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.BIRTHPLACE_EDIT_DESTINATION_ROUTE);
    }
}

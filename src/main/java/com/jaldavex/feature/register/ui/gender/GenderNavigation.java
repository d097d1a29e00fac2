/*
 * Builds NavDirections for the gender step and its edit variant. Each call returns a new
 * ActionOnlyNavDirections that carries only a route id from RegisterConstants and no arguments.
 */
package com.jaldavex.feature.register.ui.gender;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class GenderNavigation {
    public static NavDirections getGenderDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.GENDER_DESTINATION_ROUTE);
    }

    public static NavDirections getGenderEditDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.GENDER_EDIT_DESTINATION_ROUTE);
    }
}

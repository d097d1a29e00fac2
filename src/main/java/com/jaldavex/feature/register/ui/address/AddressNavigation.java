/*
 * Builds NavDirections for the address step and its edit variant. Each call returns a new
 * ActionOnlyNavDirections that carries only a route id from RegisterConstants and no arguments.
 */
package com.jaldavex.feature.register.ui.address;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class AddressNavigation {
    public static NavDirections getAddressDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.ADDRESS_DESTINATION_ROUTE);
    }

    public static NavDirections getAddressEditDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.ADDRESS_EDIT_DESTINATION_ROUTE);
    }
}

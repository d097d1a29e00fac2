/*
 * Returns a new ActionOnlyNavDirections for the email route id in RegisterConstants on each call,
 * with no arguments.
 */
package com.jaldavex.feature.register.ui.email;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class EmailNavigation {
    public static NavDirections getEmailDestination() {
        return new ActionOnlyNavDirections(RegisterConstants.EMAIL_DESTINATION_ROUTE);
    }
}

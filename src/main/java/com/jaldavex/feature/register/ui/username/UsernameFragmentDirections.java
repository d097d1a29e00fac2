/*
 * Supplies the two navigation actions that leave the username step, a next action and an alternate
 * action, each as a fixed action id with no arguments.
 */
package com.jaldavex.feature.register.ui.username;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class UsernameFragmentDirections {
    public static NavDirections actionToNext() {
        return new ActionOnlyNavDirections(RegisterConstants.actionUsernameToNext);
    }

    public static NavDirections actionToAlternate() {
        return new ActionOnlyNavDirections(RegisterConstants.actionUsernameToAlternate);
    }
}

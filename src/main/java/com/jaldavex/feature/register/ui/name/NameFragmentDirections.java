/*
 * Supplies the navigation action that leaves the name step, as a fixed action id that carries no
 * arguments.
 */
package com.jaldavex.feature.register.ui.name;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class NameFragmentDirections {
    public static NavDirections actionToNext() {
        return new ActionOnlyNavDirections(RegisterConstants.actionNameToNext);
    }
}

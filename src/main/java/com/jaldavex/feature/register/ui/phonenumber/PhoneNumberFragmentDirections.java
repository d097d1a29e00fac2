/*
 * Supplies the navigation action that leaves the phone number step, as a fixed action id with no
 * arguments.
 */
package com.jaldavex.feature.register.ui.phonenumber;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

public abstract class PhoneNumberFragmentDirections {
    public static NavDirections actionToNext() {
        return new ActionOnlyNavDirections(RegisterConstants.actionPhoneNumberToNext);
    }
}

/*
 * Builds navigation directions out of the opt-in screen: two argument-free actions to the second
 * and third opt-in steps, and a typed action to the outro dialog that carries a userPassword
 * string. The typed action gathers its arguments in a map through a chained setter, and
 * getArguments copies them into a Bundle when navigation runs. Equality and hashing cover the
 * password and the action id, so two directions built the same way compare equal.
 */
package com.jaldavex.feature.register.ui.optin;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

import java.util.HashMap;

public abstract class OptinFragmentDirections {
    public static NavDirections actionToOptinSecond() {
        return new ActionOnlyNavDirections(RegisterConstants.actionOptinToOptinSecond);
    }

    public static NavDirections actionToOptinThird() {
        return new ActionOnlyNavDirections(RegisterConstants.actionOptinToOptinThird);
    }

    public static ActionRegisterOptinFragmentToRegisterOutroDialogFragment actionRegisterOptinFragmentToRegisterOutroDialogFragment() {
        return new ActionRegisterOptinFragmentToRegisterOutroDialogFragment();
    }

    public static class ActionRegisterOptinFragmentToRegisterOutroDialogFragment implements NavDirections {
        /**
         * Holds only the keys set through setUserPassword, and getArguments and equals check
         * whether the key is present as well as what its value is.
         */
        private final HashMap arguments;

        private ActionRegisterOptinFragmentToRegisterOutroDialogFragment() {
            this.arguments = new HashMap();
        }

        /**
         * Rejecting null here means getUserPassword returns null only when no password was set;
         * returning this lets calls chain.
         */
        public ActionRegisterOptinFragmentToRegisterOutroDialogFragment setUserPassword(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"userPassword\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userPassword", str);
            return this;
        }

        public String getUserPassword() {
            return (String) this.arguments.get("userPassword");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("userPassword")) {
                bundle.putString("userPassword", (String) this.arguments.get("userPassword"));
            } else {
                // When no password was set, the bundle still gets the key, and its value is a
                // two-character string of double quotes, not null.
                bundle.putString("userPassword", "\"\"");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return RegisterConstants.actionRegisterOptinFragmentToRegisterOutroDialogFragment;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionRegisterOptinFragmentToRegisterOutroDialogFragment actionRegisterOptinFragmentToRegisterOutroDialogFragment = (ActionRegisterOptinFragmentToRegisterOutroDialogFragment) obj;
            // Both objects must either have or lack the key; the passwords (null when unset) and
            // the action ids must then also match.
            if (this.arguments.containsKey("userPassword") != actionRegisterOptinFragmentToRegisterOutroDialogFragment.arguments.containsKey("userPassword")) {
                return false;
            }
            if (getUserPassword() == null ? actionRegisterOptinFragmentToRegisterOutroDialogFragment.getUserPassword() == null : getUserPassword().equals(actionRegisterOptinFragmentToRegisterOutroDialogFragment.getUserPassword())) {
                return getActionId() == actionRegisterOptinFragmentToRegisterOutroDialogFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: with no password set, the result is (0 + 31) * 31 + actionId, which is 961
            // + actionId.
            return (((getUserPassword() != null ? getUserPassword().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            // Prints the password value as it is stored, or null when it is unset.
            return "ActionRegisterOptinFragmentToRegisterOutroDialogFragment(actionId=" + getActionId() + "){userPassword=" + getUserPassword() + "}";
        }
    }
}

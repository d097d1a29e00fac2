/*
 * A closed set of four stateless bridge actions. Each is a singleton: a private constructor and
 * one public instance. Equality depends only on the class, hashCode returns a fixed constant, and
 * toString returns the action's short name.
 */
package com.jaldavex.webview.bridge;

public interface BridgeAction {

    /**
     * Its only instance is the public instance field, because the constructor is private.
     */
    public static final class DisableInAppNavigationAction implements BridgeAction {
        public static final DisableInAppNavigationAction instance = new DisableInAppNavigationAction();

        private DisableInAppNavigationAction() {
        }

        /**
         * Returns true for any DisableInAppNavigationAction, since the class carries no state to
         * compare.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DisableInAppNavigationAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The fixed hash matches equals: all equal objects, which is all objects of this
            // class, share it.
            return -1225953049;
        }

        @Override
        public String toString() {
            return "DisableInAppNavigation";
        }
    }

    /**
     * Same singleton pattern, printing as "FinishActivity".
     */
    public static final class FinishActivityAction implements BridgeAction {
        public static final FinishActivityAction instance = new FinishActivityAction();

        private FinishActivityAction() {
        }

        /**
         * Type-only equality, as in the other actions.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FinishActivityAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1092892991;
        }

        @Override
        public String toString() {
            return "FinishActivity";
        }
    }

    /**
     * A singleton action that prints as "NavigateToFaq".
     */
    public static final class NavigateToFaqAction implements BridgeAction {
        public static final NavigateToFaqAction instance = new NavigateToFaqAction();

        private NavigateToFaqAction() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof NavigateToFaqAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1110960693;
        }

        @Override
        public String toString() {
            return "NavigateToFaq";
        }
    }

    /**
     * A singleton action that prints as "OpenLiveChat". Its equals and hashCode follow the same
     * type-only rule as the others.
     */
    public static final class OpenLiveChatAction implements BridgeAction {
        public static final OpenLiveChatAction instance = new OpenLiveChatAction();

        private OpenLiveChatAction() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OpenLiveChatAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -134964083;
        }

        @Override
        public String toString() {
            // Returns the name without the Action suffix.
            return "OpenLiveChat";
        }
    }
}

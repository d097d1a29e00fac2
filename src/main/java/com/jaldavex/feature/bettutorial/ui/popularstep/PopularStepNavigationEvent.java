/*
 * Lists the navigation targets the popular step can request as a marker interface of three
 * stateless singletons, each reached through INSTANCE. Each compares equal only to objects of its
 * own class and returns a fixed hash and its simple name.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep;

public interface PopularStepNavigationEvent {

    final class GoToEvtaVio implements PopularStepNavigationEvent {
        public static final GoToEvtaVio INSTANCE = new GoToEvtaVio();

        /**
         * Private, so code outside this interface uses INSTANCE.
         */
        private GoToEvtaVio() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoToEvtaVio)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash consistent with equals, which ignores everything but the class.
            return -1406378039;
        }

        @Override
        public String toString() {
            return "GoToEvtaVio";
        }
    }

    /**
     * Stateless singleton. It is distinct from GoToEvtaVio and GoToRegister even though none of
     * them carries data.
     */
    final class Close implements PopularStepNavigationEvent {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -907731872;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    final class GoToRegister implements PopularStepNavigationEvent {
        /**
         * Stateless singleton like the others; a receiver checks it with instanceof or
         * equals(INSTANCE).
         */
        public static final GoToRegister INSTANCE = new GoToRegister();

        private GoToRegister() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Close or GoToEvtaVio fall through here and return false.
            if (!(o instanceof GoToRegister)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2002262494;
        }

        /**
         * Prints just the name, GoToRegister, with no field list since there is none.
         */
        @Override
        public String toString() {
            return "GoToRegister";
        }
    }
}

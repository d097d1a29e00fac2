/*
 * Lists the navigation outcomes the step screen can request: closing it, or going to registration.
 * Both carry no data and are singletons whose equals depends only on type. Their hashCode is a
 * fixed value, and toString returns the class name.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

public interface EvtaVioStepNavigation {

    /**
     * Asks for the step screen to close. The shared INSTANCE is the only value needed.
     */
    final class Close implements EvtaVioStepNavigation {

        public static final EvtaVioStepNavigation.Close INSTANCE = new EvtaVioStepNavigation.Close();

        private Close() {
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            } else return p0 instanceof EvtaVioStepNavigation.Close;
        }


        @Override
        public int hashCode() {
            return -1380379054;
        }


        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * Asks for the register destination. Because it holds no data, callers should compare it with
     * equals or instanceof.
     */
    final class GoToRegister implements EvtaVioStepNavigation {

        public static final EvtaVioStepNavigation.GoToRegister INSTANCE = new EvtaVioStepNavigation.GoToRegister();

        private GoToRegister() {
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            } else return p0 instanceof EvtaVioStepNavigation.GoToRegister;
        }


        @Override
        public int hashCode() {
            return 1738959788;
        }


        @Override
        public String toString() {
            return "GoToRegister";
        }
    }
}

/*
 * Navigation targets for the activity dashboard, each a singleton with value-style equals, a fixed
 * hashCode and a toString equal to its class name.
 */
package com.jaldavex.feature.activitydashboard.ui;

public interface ActivityDashboardNavigation {

    public static final class GoBack implements ActivityDashboardNavigation {
        public static final GoBack INSTANCE = new GoBack();

        private GoBack() {
        }

        /**
         * True for the same object or for any GoBack; with only INSTANCE reachable, both paths
         * give the same answer.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof GoBack) && true;
            }
            return true;
        }

        /**
         * Constant hash, consistent with equals since all GoBack values are equal.
         */
        public int hashCode() {
            return -1513387372;
        }

        public String toString() {
            return "GoBack";
        }
    }

    public static final class GoToIcjeTest implements ActivityDashboardNavigation {
        public static final GoToIcjeTest INSTANCE = new GoToIcjeTest();

        private GoToIcjeTest() {
        }

        /**
         * Same pattern as GoBack.equals: equal to itself and to any GoToIcjeTest.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof GoToIcjeTest) && true;
            }
            return true;
        }

        public int hashCode() {
            return 1644599695;
        }

        public String toString() {
            return "GoToIcjeTest";
        }
    }
}

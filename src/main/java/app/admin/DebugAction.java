/*
 * Defines the actions a debug screen can issue, as implementations of one marker interface: two
 * argument-free singletons and two classes that each carry one int. The singletons compare equal
 * to any instance of their own class, return fixed hash codes and print their simple names. The
 * int-carrying classes keep Object's identity equality, so two of them holding the same value are
 * not equal.
 */
package app.admin;

public interface DebugAction {

    final class Close implements DebugAction {
        /**
         * Sole instance, since the constructor is private, so callers can compare with == or
         * equals alike.
         */
        public static final Close INSTANCE = new Close();

        private Close() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Close)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 2035711807;
        }
        @Override
        public String toString() {
            return "Close";
        }
    }

    final class CountedAction implements DebugAction {
        private final int count;
        public CountedAction(int count) {
            this.count = count;
        }

        public final int getCount() {
            return count;
        }
    }

    public final class IndexedAction implements DebugAction {
        private final int index;
        public IndexedAction(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }
    }


    final class LaunchFirstBetTutorial implements DebugAction {
        public static final LaunchFirstBetTutorial INSTANCE = new LaunchFirstBetTutorial();

        private LaunchFirstBetTutorial() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LaunchFirstBetTutorial)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -213513813;
        }
        @Override
        public String toString() {
            return "LaunchFirstBetTutorial";
        }
    }
}

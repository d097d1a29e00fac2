/*
 * Models load status with singleton states for none and pending; each state compares by type, has
 * a fixed hash code and has a short name.
 */
package state;

public interface LoadState {

    final class NoneState implements LoadState {
        public static final NoneState INSTANCE = new NoneState();

        private NoneState() {
            // no-op
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // Any NoneState counts as equal, and the private constructor leaves INSTANCE as the
            // only object.
            return  other instanceof NoneState;
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals, which is based only on type.
            return 562509178;
        }

        @Override
        public String toString() {
            return "None";
        }
    }

    final class PendingState implements LoadState {
        public static final PendingState INSTANCE = new PendingState();

        private PendingState() {
            // no-op
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // Equality again depends only on type, as in NoneState.
            return other instanceof PendingState;
        }

        @Override
        public int hashCode() {
            return 237323285;
        }

        @Override
        public String toString() {
            return "Pending";
        }
    }
}

/*
 * Models the state of a game as one of four value types: ongoing, win, lose or cancel. The win,
 * lose and cancel states each carry an isEnded flag and compare by type and flag. IsOngoing has no
 * state and is shared through one instance.
 */
package app.bet;

public interface GameState {

    final class IsCancel implements GameState {
        private final boolean isEnded;

        public IsCancel(boolean isEnded) {
            this.isEnded = isEnded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof check makes states of different types unequal even when their flags
            // match, so IsCancel(true) never equals IsWin(true).
            if (!(other instanceof IsCancel)) return false;
            IsCancel that = (IsCancel) other;
            boolean $result = this.isEnded == that.isEnded;
            return $result;
        }

        @Override
        public int hashCode() {
            // The hash comes from the flag alone, which matches equals; IsCancel(true) and
            // IsWin(true) share a hash yet stay unequal.
            return Boolean.hashCode(this.isEnded);
        }

        @Override
        public String toString() {
            // Yields text such as "IsCancel(isEnded=true)".
            return "IsCancel(isEnded=" + this.isEnded + ')';
        }
    }

    /**
     * Follows the same equality, hash and text rules as IsCancel, scoped to the IsLose type.
     */
    final class IsLose implements GameState {
        private final boolean isEnded;

        public IsLose(boolean isEnded) {
            this.isEnded = isEnded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IsLose)) return false;
            IsLose that = (IsLose) other;
            boolean $result = this.isEnded == that.isEnded;
            return $result;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isEnded);
        }

        @Override
        public String toString() {
            return "IsLose(isEnded=" + this.isEnded + ')';
        }
    }

    final class IsOngoing implements GameState {
        /**
         * Code outside GameState cannot call the constructor, so callers reach this state through
         * this field.
         */
        public static final IsOngoing INSTANCE = new IsOngoing();

        private IsOngoing() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IsOngoing)) return false;
            // Any two IsOngoing objects are equal, so a fixed hash below keeps the equals and
            // hashCode contract.
            return true;
        }

        @Override
        public int hashCode() {
            return 980504164;
        }

        @Override
        public String toString() {
            return "IsOngoing";
        }
    }

    /**
     * Follows the same equality, hash and text rules as IsCancel, scoped to the IsWin type.
     */
    final class IsWin implements GameState {
        private final boolean isEnded;

        public IsWin(boolean isEnded) {
            this.isEnded = isEnded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IsWin)) return false;
            IsWin that = (IsWin) other;
            boolean $result = this.isEnded == that.isEnded;
            return $result;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isEnded);
        }

        @Override
        public String toString() {
            return "IsWin(isEnded=" + this.isEnded + ')';
        }
    }
}

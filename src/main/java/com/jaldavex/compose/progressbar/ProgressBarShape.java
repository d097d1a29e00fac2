/*
 * Closed set of progress bar shapes as two stateless singletons, Round and Square, each equal to
 * any instance of its own class.
 */
package com.jaldavex.compose.progressbar;

public interface ProgressBarShape {

    public static final class RoundShape implements ProgressBarShape {

        public static final RoundShape INSTANCE = new RoundShape();

        private RoundShape() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof RoundShape);
        }

        public int hashCode() {
            // A constant hash suits the type-based equals, since every RoundShape hashes alike.
            return -2080344598;
        }

        public String toString() {
            return "Round";
        }
    }

    public static final class SquareShape implements ProgressBarShape {

        public static final SquareShape INSTANCE = new SquareShape();

        private SquareShape() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof SquareShape);
        }

        public int hashCode() {
            return -35708863;
        }

        public String toString() {
            // toString drops the Shape suffix and gives just Square.
            return "Square";
        }
    }
}

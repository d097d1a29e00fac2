/*
 * A closed set of four stateless WebView commands. Each is a singleton with a private constructor
 * and a public instance field. Equality goes by class, the hash is a fixed constant, and toString
 * gives a short name.
 */
package com.jaldavex.webview;

public interface WebViewCommand {

    /**
     * The only instance is the one in instance, but equals still compares by type, so code may
     * compare commands with equals or ==.
     */
    public static final class BackCommand implements WebViewCommand {
        public static final BackCommand instance = new BackCommand();

        private BackCommand() {
        }

        /**
         * Any object of this class is equal, because the class has no fields that could differ.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof BackCommand)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps hashCode consistent with the type-only equals.
            return -1434516072;
        }

        @Override
        public String toString() {
            // Prints the command's short name without the Command suffix.
            return "Back";
        }
    }

    /**
     * Same singleton pattern as BackCommand, with its own hash constant and the name "Close".
     */
    public static final class CloseCommand implements WebViewCommand {
        public static final CloseCommand instance = new CloseCommand();

        private CloseCommand() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CloseCommand)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1519062169;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * A singleton command that prints as "DialogFinish".
     */
    public static final class DialogFinishCommand implements WebViewCommand {
        public static final DialogFinishCommand instance = new DialogFinishCommand();

        private DialogFinishCommand() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DialogFinishCommand)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1295589292;
        }

        @Override
        public String toString() {
            return "DialogFinish";
        }
    }

    /**
     * A singleton command that prints as "DialogRetry". Its equality and hash rules match the
     * other three commands.
     */
    public static final class DialogRetryCommand implements WebViewCommand {
        public static final DialogRetryCommand instance = new DialogRetryCommand();

        private DialogRetryCommand() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DialogRetryCommand)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 468404335;
        }

        @Override
        public String toString() {
            return "DialogRetry";
        }
    }
}

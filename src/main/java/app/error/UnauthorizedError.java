package app.error;

/**
 * Represents an unauthorized API error.
 *
 * A single shared instance is used throughout the runtime.
 */
public final class UnauthorizedError implements AppError {

    public static final UnauthorizedError instance = new UnauthorizedError();

    private UnauthorizedError() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UnauthorizedError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every UnauthorizedError is equal to every other, so a single fixed hash keeps hashCode
        // consistent with equals.
        return -924138368;
    }

    @Override
    public String toString() {
        return "UnauthorizedApiError";
    }
}

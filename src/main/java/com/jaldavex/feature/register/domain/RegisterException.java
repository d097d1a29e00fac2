/*
 * Checked throwable that carries an integer message id, set once in the constructor and read back
 * through getErrorMessage.
 */
package com.jaldavex.feature.register.domain;

public final class RegisterException extends Throwable {
    private final int errorMessage;

    public RegisterException(int errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final int getErrorMessage() {
        return this.errorMessage;
    }
}

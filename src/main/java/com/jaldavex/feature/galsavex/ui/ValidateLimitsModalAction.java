/*
 * Defines a stateless singleton action. equals accepts any instance of the class, while hashCode
 * and toString return fixed values, so instances behave identically.
 */
package com.jaldavex.feature.galsavex.ui;

public final class ValidateLimitsModalAction implements GalsaVexAction {
    public static final ValidateLimitsModalAction INSTANCE = new ValidateLimitsModalAction();

    private ValidateLimitsModalAction() {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ValidateLimitsModalAction;
    }

    @Override
    public int hashCode() {
        return -1172347036;
    }

    @Override
    public String toString() {
        return "ValidateLimitsModal";
    }
}

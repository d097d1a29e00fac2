/*
 * A stateless singleton ExclusionAction. Its private constructor leaves INSTANCE as the one
 * object, so type-based equals and the fixed hashCode agree with identity.
 */
package com.jaldavex.account.features.exclusion.ui;

public final class ReactivateButtonClicked implements ExclusionAction {
public static final ReactivateButtonClicked INSTANCE = new ReactivateButtonClicked();

private ReactivateButtonClicked(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof ReactivateButtonClicked)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -75747725;
}

@Override
public String toString() {
    return "ReactivateButtonClicked";
}
}

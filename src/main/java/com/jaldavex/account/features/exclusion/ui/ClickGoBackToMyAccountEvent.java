/*
 * A stateless singleton ModalAction. The private constructor leaves INSTANCE as the only object,
 * so equals and the fixed hashCode agree.
 */
package com.jaldavex.account.features.exclusion.ui;

public final class ClickGoBackToMyAccountEvent implements ModalAction {
public static final ClickGoBackToMyAccountEvent INSTANCE = new ClickGoBackToMyAccountEvent();

private ClickGoBackToMyAccountEvent(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof ClickGoBackToMyAccountEvent)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -866648773;
}

@Override
public String toString() {
    // toString drops the Event suffix of the class name.
    return "ClickGoBackToMyAccount";
}
}

/*
 * A stateless singleton ModalAction whose private constructor leaves INSTANCE as its only object.
 */
package com.jaldavex.account.features.exclusion.ui;

public final class BottomSheetHiddenEvent implements ModalAction {
public static final BottomSheetHiddenEvent INSTANCE = new BottomSheetHiddenEvent();

private BottomSheetHiddenEvent(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof BottomSheetHiddenEvent)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -468244391;
}

@Override
public String toString() {
    // This toString text matches BottomSheetEvent.BottomSheetHidden's, although the two types
    // never compare equal.
    return "BottomSheetHidden";
}
}

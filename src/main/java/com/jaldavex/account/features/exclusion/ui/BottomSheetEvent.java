/*
 * Three stateless singleton events share the BottomSheetEvent type, so a receiver can branch on
 * which one it got. Each class is final with a private constructor, which leaves INSTANCE as the
 * only object of its kind.
 */
package com.jaldavex.account.features.exclusion.ui;

public interface BottomSheetEvent {
public static final class GarriRioClicked implements BottomSheetEvent {
public static final GarriRioClicked INSTANCE = new GarriRioClicked();

private GarriRioClicked(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    // Any object of this class counts as equal. Since INSTANCE is the only one, this matches
    // identity, and the fixed hashCode stays consistent with it.
    if (!(obj instanceof GarriRioClicked)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return 1318908439;
}

@Override
public String toString() {
    // toString returns the bare class name with no outer-type prefix.
    return "GarriRioClicked";
}
}
public static final class BottomSheetHidden implements BottomSheetEvent {
public static final BottomSheetHidden INSTANCE = new BottomSheetHidden();

private BottomSheetHidden(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof BottomSheetHidden)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -9942551;
}

@Override
public String toString() {
    return "BottomSheetHidden";
}
}
public static final class BottomSheetDismissRequested implements BottomSheetEvent {
public static final BottomSheetDismissRequested INSTANCE = new BottomSheetDismissRequested();

private BottomSheetDismissRequested(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof BottomSheetDismissRequested)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return 367323523;
}

@Override
public String toString() {
    return "BottomSheetDismissRequested";
}
}
}

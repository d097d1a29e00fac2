package com.jaldavex.androidsportmodule.features.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One input of a register or reactivation step: it holds a value, tells whether the value is
 * acceptable, and calls its change listener when the value changes (the steps re-check their
 * next button from it).
 */
public interface FormField<T> {

    T getData();

    void setData(T data);

    void setChangeListener(Function0<Unit> listener);

    /** Fields keep their listener to themselves; the steps only set it. */
    default Function0<Unit> getChangeListener() {
        return null;
    }

    /** Called when the keyboard action of the field is used; most fields have none. */
    default void setActionListener(Function0<Unit> action) {
    }

    /** A field holds a value once one is set or picked. */
    default boolean hasSelection() {
        return getData() != null;
    }

    /** A town field holds a known town; other fields count any value. */
    default boolean hasTown() {
        return getData() != null;
    }

    default boolean isValid() {
        return hasSelection() && hasTown();
    }

    /** Colours the underline after a change (green when valid, red otherwise). */
    default void updateUnderline() {
    }

    default void notifyChange() {
    }

    default void notifyChangeListener() {
        notifyChange();
    }
}

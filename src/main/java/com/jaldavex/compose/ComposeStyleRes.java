/*
 * One integer resource id, a compile-time constant inlined where read.
 */
package com.jaldavex.compose;

// Resource id.
public abstract class ComposeStyleRes {
    public static final int resId = 2131951662;
}

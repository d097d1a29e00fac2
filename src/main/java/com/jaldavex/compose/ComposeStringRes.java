/*
 * Four integer resource ids as compile-time constants, which Java inlines into any class that
 * reads them.
 */
package com.jaldavex.compose;

// Resource ids.
public abstract class ComposeStringRes {
    public static final int firstResId = 2132017185;
    public static final int secondResId = 2132017196;
    public static final int thirdResId = 2132017212;
    public static final int fourthResId = 2132017246;
}

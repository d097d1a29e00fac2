/*
 * Exposes a sample rate as a boxed Float, plus a boolean method b.
 */
package com.datadog.android.core.sampling;

public interface b_2 {
    Float getSampleRate();

    boolean b();
}

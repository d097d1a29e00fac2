/*
 * Interface with a single method, flush, which takes no arguments.
 */
package com.jaldavex.rox.analytics;

public interface AnalyticsTracker {
    public abstract void flush();
}

/*
 * Interface with one method, getPayload, which returns an untyped Object.
 */
package com.jaldavex.rox.analytics;

public interface AnalyticsPayloadSource {
    public abstract Object getPayload();
}

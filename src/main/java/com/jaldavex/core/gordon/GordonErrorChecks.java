package com.jaldavex.core.gordon;

import io.grpc.Status;
import io.grpc.StatusException;

import kotlin.collections.SetsKt;

/**
 * Classifies gRPC failures by their status code.
 */
public abstract class GordonErrorChecks {
    /**
     * Returns `true` when the throwable is a gRPC status exception carrying one of the matched
     * status codes.
     */
    public static final boolean isTransientError(Throwable error) {
        return hasTransientStatus(error);
    }

    private static final boolean hasTransientStatus(Throwable error) {
        // Only StatusException and its subclasses are inspected. A null error or any other type
        // leaves code null before the set lookup, which is rebuilt on every call.
        StatusException statusException = error instanceof StatusException ? (StatusException) error : null;
        Status.Code code = statusException != null ? statusException.getStatus().getCode() : null;
        return SetsKt.setOf(new Status.Code[]{Status.DATA_LOSS.getCode(), Status.UNAVAILABLE.getCode(), Status.RESOURCE_EXHAUSTED.getCode()}).contains(code);
    }
}

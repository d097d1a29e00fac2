package com.datadog.android.okhttp.trace;

import okhttp3.b0_2;
import okhttp3.d0_2;

import tracing.RequestBuilder;

public interface b_2 {
    /**
     * Receives request, builder, response and throwable together. Nothing in the signature marks
     * which may be null.
     */
    void a(b0_2 request, RequestBuilder requestBuilder, d0_2 response, Throwable throwable);
}

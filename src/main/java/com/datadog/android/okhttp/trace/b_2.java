package com.datadog.android.okhttp.trace;

import okhttp3.Request;
import okhttp3.Response;

import tracing.RequestBuilder;

/**
 * A single callback taking an OkHttp Request and Response, a RequestBuilder and a Throwable.
 */
public interface b_2 {
    void a(Request request, RequestBuilder requestBuilder, Response response, Throwable throwable);
}

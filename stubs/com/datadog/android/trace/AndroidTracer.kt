// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// an OpenTracing tracer; spans are made by OpenTracing's no-op tracer and sent nowhere.
package com.datadog.android.trace

import io.opentracing.Tracer
import io.opentracing.noop.NoopTracerFactory

class AndroidTracer private constructor(delegate: Tracer) : Tracer by delegate {

    class Builder {
        fun build(): AndroidTracer = AndroidTracer(NoopTracerFactory.create())
    }
}

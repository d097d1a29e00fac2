/*
 * Forwards to android.os.Trace; each beginSection needs an endSection on the same thread.
 */
package tracing2;

import android.os.Trace;

public abstract class TraceSections {

    public static void beginSection(final String label) {
        Trace.beginSection(label);
    }

    public static void endSection() {
        Trace.endSection();
    }
}

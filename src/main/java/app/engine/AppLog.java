package app.engine;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Static logging front end: debug, warn, warning and error pass the tag and message to Sentry's
 * Logcat adapter, while verbose, info and trace have empty bodies and drop the message.
 */
public abstract class AppLog {

    public static void verbose(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
        SentryLogcatAdapter.d(tag, msg);
    }

    public static void info(String tag, String msg) {
    }

    public static void warning(String tag, String msg, Throwable tr) {
        SentryLogcatAdapter.w(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        SentryLogcatAdapter.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        SentryLogcatAdapter.e(tag, msg, tr);
    }

    public static void trace(String tag, String msg) {
    }

    /**
     * Returns Android's formatted stack trace text for the throwable.
     */
    public static String getStackTrace(Throwable e) {
        return android.util.Log.getStackTraceString(e);
    }
}

/*
 * Holds three global, mutable boolean switches, each false until some code assigns it.
 */
package app.config;

public abstract class FeatureFlags {
    public static boolean enableAnalytics;
    public static boolean enableLogging;
    public static boolean enableCrashReporting;
}

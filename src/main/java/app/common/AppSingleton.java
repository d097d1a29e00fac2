/*
 * One shared instance with no fields; the private constructor blocks other instances.
 */
package app.common;

/**
 * Singleton without state.
 */
public final class AppSingleton {
    public static final AppSingleton INSTANCE = new AppSingleton();
    private AppSingleton() {
    }
}

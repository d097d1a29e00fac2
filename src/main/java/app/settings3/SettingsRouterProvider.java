/*
 * Supplies the SettingsRouter that callers use to open settings.
 */
package app.settings3;

public interface SettingsRouterProvider {
    SettingsRouter getRouter();
}

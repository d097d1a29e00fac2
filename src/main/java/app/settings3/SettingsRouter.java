/*
 * Router contract that opens its target from a given SettingsActivity.
 */
package app.settings3;

import com.jaldavex.feature.settings.ui.SettingsActivity;

public interface SettingsRouter {
    void open(SettingsActivity settingsActivity);
}

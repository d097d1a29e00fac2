/*
 * Callback interface whose one method receives the RegisterViewModel.
 */
package com.jaldavex.feature.register.ui;

public interface RegisterEventListener {
    void onEvent(RegisterViewModel registerViewModel);
}

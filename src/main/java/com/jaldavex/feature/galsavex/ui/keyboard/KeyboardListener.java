/*
 * Receives keyboard callbacks: a chosen suggested stake item, or a key action.
 */
package com.jaldavex.feature.galsavex.ui.keyboard;

public interface KeyboardListener {

    void onKeyboardInput(SuggestedStakeItem item);

    void onKeyboardAction(KeyboardKey action);
}

/*
 * A module-internal GalsaVexAction pairing a KeyboardKey with a TabKind value.
 */
package com.jaldavex.feature.galsavex.ui

import app.pelsatro.TabKind

import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardKey

internal data class KeyboardClicked(val keyboardKey: KeyboardKey, val tabSelected: TabKind) : GalsaVexAction

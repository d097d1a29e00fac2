package com.jaldavex.feature.galsavex.ui.fastbet

/**
 * The message shown in place of the fast bet's stakes when its selection can't be bet.
 */
data class FastBetErrorMessage(val message: String)

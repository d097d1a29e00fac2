package com.jaldavex.androidsportmodule.features.bonus

/**
 * Reported when a bonus to display has neither a title nor a text.
 */
class MissingBonusTextError : IllegalStateException("Bonus has neither a title nor a text")

// Stand-in for the input-mask library (com.redmadrobot:input-mask-android, served by no registry), written from
// the app's calls: how a mask's fit to a text is scored when a listener chooses among several masks.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

enum class AffinityCalculationStrategy {
    /** The number of leading characters the formatted text shares with the text typed. */
    PREFIX;

    fun calculateAffinity(mask: Mask, text: CaretString, autocomplete: Boolean): Int {
        val formatted = mask.apply(text, autocomplete).formattedText.string
        return formatted.commonPrefixWith(text.string).length
    }
}

/*
 * Parses a selection identifier made of a one-letter prefix, L or P, followed by an integer, and
 * returns that integer or null for anything else. selectionId splits the string, getSelectionId
 * parses the tail without throwing, and isIdentifierFormatValid checks both parts together.
 */
package com.jaldavex.androidsportmodule.domain.helper

object SelectionHelper {

    private const val PRE_LIVE_PREFIX = "P"

    private const val LIVE_PREFIX = "L"

    private fun getSelectionId(selectionPostfix: String): Int? {
        var selectionId: Int? = null
        try {
            selectionId = selectionPostfix.toInt()
        } catch (e: NumberFormatException) {
            // Do nothing
        }
        return selectionId
    }

    private fun isIdentifierFormatValid(selectionPrefix: String, selectionId: Int?): Boolean {
        return (LIVE_PREFIX == selectionPrefix || PRE_LIVE_PREFIX == selectionPrefix) && selectionId != null

    }

    fun selectionId(identifier: String): Int? {
        // Below two characters there is no number left after the prefix.
        if (identifier.length < 2) {
            return null
        }

        val selectionPrefix = identifier.substring(0, 1)
        val selectionPostfix = identifier.substring(1)
        val selectionId = getSelectionId(selectionPostfix)

        // For example, "L123" and "P123" give 123, while "X123" and "Lab" give null.
        return if (isIdentifierFormatValid(selectionPrefix, selectionId)) selectionId else null
    }

}

/*
 * Turns an account status code and an optional date into localized text for the login screen.
 * buildStatusMessage picks a message and a highlight string for the code and hands them to
 * buildHighlightedText. That method formats the date into the message and marks where the
 * highlight text occurs, so the UI can find that span by its tag. getStatusMessage returns plain
 * text with no annotation.
 */
package com.jaldavex.feature.login.ui.login

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import app.extensions.formatDate
import resources.LoginStrings
import java.util.Date

class LoginMessageFormatter(
    private val appContext: Context
) {

    private fun buildHighlightedText(@StringRes message: Int, date: String, @StringRes timeRangeStringRes: Int): AnnotatedString {
        val timeRange = appContext.getString(timeRangeStringRes)
        val text = appContext.getString(message, date)
        // Matching ignores case, so the highlight resource need not match the message's casing,
        // and only the first occurrence is tagged.
        val start = text.indexOf(timeRange, ignoreCase = true)

        val builder = AnnotatedString.Builder()
        builder.append(text)
        // Tags the time range inside the text, using the time range itself as tag and annotation
        builder.addStringAnnotation(timeRange, timeRange, start, start + timeRange.length)
        return builder.toAnnotatedString()
    }

    fun getStatusMessage(code: Long) =
        AnnotatedString(appContext.getString(if (code == 2L) LoginStrings.statusTwoText else LoginStrings.statusOtherText))

    fun buildStatusMessage(code: Long, date: Date?) = when (code) {
        // A null date becomes an empty string, so code 1 with no date formats statusOneMessage
        // with "". Every code other than 0 and 1 shares the "other" texts.
        0L -> buildHighlightedText(LoginStrings.statusZeroMessage, date?.formatDate().orEmpty(), LoginStrings.statusZeroHighlight)
        1L -> buildHighlightedText(LoginStrings.statusOneMessage, date?.formatDate().orEmpty(), LoginStrings.statusOneHighlight)
        else -> buildHighlightedText(LoginStrings.statusOtherMessage, date?.formatDate().orEmpty(), LoginStrings.statusOtherHighlight)
    }

    companion object {
    }
}

/*
 * Holds two random string generators and a wrapper that turns HTML text into a Spanned using
 * HtmlCompat's legacy mode. The generators share no state with each other or with the conversion.
 */
package app.format

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale
import java.util.Random

class HtmlFormatter {
    companion object {
        fun generateNumericString(length: Int): String {
            val numericChars = "0123456789".toCharArray()
            val stringBuilder = StringBuilder(length)
            val random = Random()

            for (i in 0 until length) {
                // Each of the length characters is picked uniformly from the ten digits, and a
                // length of 0 gives an empty string.
                stringBuilder.append(numericChars[random.nextInt(numericChars.size)])
            }
            return stringBuilder.toString()
        }

        fun generateAlphanumericString(length: Int): String {
            // The pool is the 26 lowercase letters followed by their uppercase forms, which makes
            // 52 letters and no digits.
            val alphaNumericChars = (("abcdefghijklmnopqrstuvwxyz") +
                    ("abcdefghijklmnopqrstuvwxyz")
                .uppercase(
                    Locale.ROOT
                )).toCharArray()
            val stringBuilder = StringBuilder(length)
            val random = Random()

            for (i in 0 until length) {
                stringBuilder.append(alphaNumericChars[random.nextInt(alphaNumericChars.size)])
            }
            return stringBuilder.toString()
        }
    }

    fun toSpanned(htmlMessage: String): Spanned {
        return HtmlCompat.fromHtml(
            htmlMessage,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}

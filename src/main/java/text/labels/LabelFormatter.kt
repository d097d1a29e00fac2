/*
 * Appends the two contestants in parentheses, joined by non-breaking spaces so the pair stays
 * together.
 */
package text.labels

import app.scoreboard.Score

fun Score.formatLabel(textLabel: String): String =
    "%s (%s\u00A0-\u00A0%s)".format(textLabel, contestant1, contestant2)

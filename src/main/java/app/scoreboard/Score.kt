/*
 * A pair of scores held as strings, one for each contestant.
 */
package app.scoreboard

data class Score(val contestant1: String, val contestant2: String)

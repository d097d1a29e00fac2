/*
 * Session data made of a string id and an integer count.
 */
package app.rox

data class RoxSession(val id:String, val count: Int)

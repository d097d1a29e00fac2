/*
 * Abstract base for test variants, carrying only their name string.
 */
package app.abtest2

abstract class ExperienceKey(val name: String)

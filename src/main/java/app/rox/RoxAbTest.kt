/*
 * Pairs an A/B test name with its experience, which is never null here.
 */
package app.rox

data class RoxAbTest(val name: String, val experience: String)

/*
 * Sealed ExperienceKey family, so its subclasses must stay in this package and module.
 */
package app.abtest2

sealed class ClosedExperienceKey(name: String) : ExperienceKey(name)

/*
 * A third sealed ExperienceKey family, with subclasses kept to this package and module.
 */
package app.abtest2

sealed class SealedExperienceKey(name: String) : ExperienceKey(name)

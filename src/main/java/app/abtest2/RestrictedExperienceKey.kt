/*
 * A second sealed ExperienceKey family, with subclasses kept to this package and module.
 */
package app.abtest2

sealed class RestrictedExperienceKey(name: String) : ExperienceKey(name)

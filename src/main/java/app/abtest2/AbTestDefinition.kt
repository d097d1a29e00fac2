package app.abtest2

/**
 * Class used to represent an AB test, with a name, a default variant and a list of
 * allowed and implemented variants (without the default one).
 * This list is completed with the passed default variant.
 **/
abstract class AbTestDefinition(
    val name: String,
    val defaultExperience: ExperienceKey,
    vararg experiences: ExperienceKey
) {
    /**
     * The default is appended last and duplicates are kept, e.g. A, B with default D gives [A, B,
     * D].
     */
    val experiences = experiences.toList() + defaultExperience
}

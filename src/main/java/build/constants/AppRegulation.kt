package build.constants

/**
 * The regulated market this build serves: France, Portugal, Poland, Côte d'Ivoire or the .com site;
 * [value] is its code in the back end's paths.
 */
enum class AppRegulation(val value: String) {
    FR("fr"),
    PT("pt"),
    PL("pl"),
    CI("ci"),
    COM("com"),
}

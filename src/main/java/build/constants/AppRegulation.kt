package build.constants

/** The regulated market this build serves: France, Portugal, Poland, Côte d'Ivoire or the .com site. */
enum class AppRegulation { FR, PT, PL, CI, COM }

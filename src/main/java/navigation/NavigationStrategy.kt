package navigation

/** How a web view handles in-app navigation: not at all, one page, or several pages. */
enum class NavigationStrategy { NONE, ONE, MANY }

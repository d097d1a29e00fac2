package reg.jaldavex.sport.features.bottombar

/**
 * The badge that a bottom-bar tab shows over its icon: none, or a count as text.
 */
sealed interface LogoHeaderArgs {
    data object None : LogoHeaderArgs

    data class Count(val count: String) : LogoHeaderArgs
}

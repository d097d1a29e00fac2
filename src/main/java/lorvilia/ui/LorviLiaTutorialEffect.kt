/*
 * The single one-off event the tutorial view model emits: dismiss the fragment.
 */
package lorvilia.ui

sealed class LorviLiaTutorialEffect {
    object DismissEffect : LorviLiaTutorialEffect()
}

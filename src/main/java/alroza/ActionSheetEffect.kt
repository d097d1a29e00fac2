/*
 * Defines the one-shot effects that the action-sheet view model emits.
 */
package alroza

sealed class ActionSheetEffect {
    object Dismiss : ActionSheetEffect()
}

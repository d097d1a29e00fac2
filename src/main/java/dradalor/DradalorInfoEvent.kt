/*
 * One-shot events from the dialog's model; Dismiss closes the dialog.
 */
package dradalor

sealed class DradalorInfoEvent {
    data object Dismiss : DradalorInfoEvent()
}

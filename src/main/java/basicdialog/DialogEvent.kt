/*
 * Lists the one-off effects the view model sends to the fragment; DismissEvent asks it to close.
 */
package basicdialog

sealed class DialogEvent {
    object DismissEvent : DialogEvent()
}

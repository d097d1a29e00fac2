/*
 * Lists the one-shot effects the view model emits; Dismissed is the only one.
 */
package melrizo

sealed class MelriZoEvent {

  object Dismissed : MelriZoEvent()
}

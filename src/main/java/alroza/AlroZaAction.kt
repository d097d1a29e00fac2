/*
 * Closed set of singleton actions that the action sheet reports back.
 */
package alroza

sealed class AlroZaAction {
    object Dismiss : AlroZaAction()
    object Confirm : AlroZaAction()
    object Share : AlroZaAction()
    object ShareImage : AlroZaAction()
    object ShareBet : AlroZaAction()
}

/*
 * One-off effects the home view model emits for the screen to act on.
 */
package app.home

sealed class IcjeHomeEvent {
    data object StartTest : IcjeHomeEvent()
    data object GoToPrivacyPolicy : IcjeHomeEvent()
    data object Close : IcjeHomeEvent()
}

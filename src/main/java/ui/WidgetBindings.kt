/*
 * Static setters that place a view model and an effect handler into a WidgetWebView's lateinit
 * fields, which its init block reads.
 */
package ui

abstract class WidgetBindings {
    companion object {
        @JvmStatic
        fun bindViewModel(instance: WidgetWebView, viewModel: WidgetViewModel) {
            instance.viewModel = viewModel
        }

        @JvmStatic
        fun bindButtonsHandler(instance: WidgetWebView, buttonsEventHandler: WidgetEffectHandler) {
            instance.buttonsEventHandler = buttonsEventHandler
        }
    }
}

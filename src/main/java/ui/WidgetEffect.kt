package ui

/** What the widget web view is asked to do: run a script, or load a page. */
sealed interface WidgetEffect {
    data class EvaluateScript(val script: String) : WidgetEffect

    data class LoadUrl(val url: String) : WidgetEffect
}

package com.jaldavex.webview

/** What a web view screen asks its activity or its web view to do. */
sealed interface ViewEffect {
    /** Close the screen. */
    data object Close : ViewEffect

    /** Go back, through the activity's back handling. */
    data object NavigateBack : ViewEffect

    /** Work done by the web view itself. */
    sealed interface JavascriptEffect : ViewEffect {
        /** Run [script] in the page. */
        data class Evaluate(val script: String) : JavascriptEffect
    }
}

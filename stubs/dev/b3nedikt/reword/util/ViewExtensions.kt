// Stand-in for the Reword library (dev.b3nedikt.reword, not served by any registry), written from the app's calls:
// reads a view's text from its string resource (through the view's context, so run-time strings win) and hands it on.
package dev.b3nedikt.reword.util

import android.view.View

fun View.updateTexts(resId: Int, setTextFunction: (CharSequence) -> Unit) {
    if (resId != 0) setTextFunction(context.resources.getText(resId))
}

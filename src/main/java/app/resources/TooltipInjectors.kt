/*
 * Lets any Context reach the style holder exposed by its StyleOwner application.
 */
package app.resources

import android.content.Context

fun Context.tooltipInjector(): StyleHolder {
    // Throws ClassCastException unless the application implements StyleOwner.
    return (applicationContext as StyleOwner).getStyleSource()
}

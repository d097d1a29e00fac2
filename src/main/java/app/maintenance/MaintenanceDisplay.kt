/*
 * Sealed root, so every display carries text and title; subclasses override both.
 */
package app.maintenance

sealed class MaintenanceDisplay(
    open val text: String,
    open val title: String,
)

package app.common.utils.extensions

/** Resource lookups of the legacy sport widgets, under the package name some widgets import. */
typealias ContextColors = app.core.android.extensions.ContextColors

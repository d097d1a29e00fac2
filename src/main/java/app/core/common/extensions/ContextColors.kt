package app.core.common.extensions

/** The legacy register fields' colour lookups, under the package name some fields import. */
typealias ContextColors = app.core.android.extensions.ContextColors

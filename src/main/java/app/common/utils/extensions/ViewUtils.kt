package app.common.utils.extensions

/** View helpers of the legacy sport widgets, under the package name some widgets import. */
typealias ViewUtils = app.core.ui.utils.ViewUtils

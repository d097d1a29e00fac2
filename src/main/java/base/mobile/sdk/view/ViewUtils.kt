package base.mobile.sdk.view

/** The legacy form view helpers, under the package name some fields import. */
typealias ViewUtils = app.core.ui.utils.ViewUtils

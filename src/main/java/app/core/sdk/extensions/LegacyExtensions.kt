package app.core.sdk.extensions

import io.reactivex.disposables.Disposable

/** The legacy sport views' helpers, under the package name some views import. */
fun Boolean?.isTrue(): Boolean = this == true

/**
 * Leaves the subscription to end with what it is bound to (the view or screen lifecycle it is composed with), so
 * the caller keeps no reference to it.
 */
fun Disposable.disposeOnFinish() = Unit

/** The legacy form view helpers (show, hide, setVisible), under the package name some views import. */
typealias ViewUtils = app.core.ui.utils.ViewUtils

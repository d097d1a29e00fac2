package app.core.sdk.extensions

import app.extensions.ignore
import io.reactivex.disposables.Disposable
import com.jaldavex.sdk.extension.isTrue as sdkIsTrue

/** The legacy sport views' helpers, under the package name some views import. */
fun Boolean?.isTrue(): Boolean = sdkIsTrue()

/**
 * Leaves the subscription to end with what it is bound to (the view or screen lifecycle it is composed with), so
 * the caller keeps no reference to it.
 */
fun Disposable.disposeOnFinish() = ignore()

/** The legacy form view helpers (show, hide, setVisible), under the package name some views import. */
typealias ViewUtils = app.core.ui.utils.ViewUtils

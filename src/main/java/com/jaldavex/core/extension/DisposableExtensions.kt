package com.jaldavex.core.extension

import io.reactivex.disposables.Disposable

/**
 * Marks a subscription that must end with its screen. The screens call it on streams they bind to
 * their lifecycle (compose(bindToLifecycle())), which ends them at the latest when the screen is
 * destroyed, so the subscription is handed back as it is.
 */
fun Disposable.disposeOnDestroy(): Disposable = this

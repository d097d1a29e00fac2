package app.shared.sdk.rx.scheduling

import io.reactivex.ObservableTransformer
import utils.withSchedulers

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { it.withSchedulers() }

package app.fetchcache

import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

/**
 * Wraps the serialized form of this [c_2] with a delegating [f_2] implementation that records emitted values.
 *
 * @return A [LastValueSubject] passing all signals to the serialized subject and exposing its latest value.
 */
fun <T : Any> c_2<T>.toLastValueSubject() = LastValueSubject(c1())

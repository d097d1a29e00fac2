package app.fetchcache

import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

/**
 * Wraps the serialized form of this [ReplaySubject] with a delegating [Subject] implementation that records emitted values.
 *
 * @return A [LastValueSubject] passing all signals to the serialized subject and exposing its latest value.
 */
fun <T : Any> ReplaySubject<T>.toLastValueSubject() = LastValueSubject(toSerialized())

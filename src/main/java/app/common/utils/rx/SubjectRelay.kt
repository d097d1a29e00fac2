package app.common.utils.rx

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer
import io.reactivex.subjects.Subject

/** A relay (values only, never an error or an end) over a subject, which keeps the subject's replay. */
class SubjectRelay<T : Any>(private val subject: Subject<T>) : Relay<T>() {

    override fun accept(value: T) = subject.onNext(value)

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}

object SubjectRelays {
    @JvmStatic
    fun <T : Any> fromSubject(subject: Subject<T>): SubjectRelay<T> = SubjectRelay(subject)
}

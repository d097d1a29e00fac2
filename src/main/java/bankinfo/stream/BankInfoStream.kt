/*
 * Exposes the repository's observable as the bank-info stream.
 */
package bankinfo.stream

import app.reactive.ReactiveSource
import io.reactivex.Observable

internal class BankInfoStream(
    private val repository: ReactiveSource,
) {
    fun loadBankInfo(): Observable<*> {
        return repository.observable()
    }
}

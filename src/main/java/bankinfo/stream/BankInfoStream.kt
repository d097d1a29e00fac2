package bankinfo.stream

import app.reactive.ReactiveSource
import io.reactivex.q_2

internal class BankInfoStream(
    private val repository: ReactiveSource,
) {
    /**
     * Returns the repository's observable as is; no operators are applied here.
     */
    fun loadBankInfo(): q_2<*> {
        return repository.observable()
    }
}

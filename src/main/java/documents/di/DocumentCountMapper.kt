package documents.di

import app.documents2.AccountValidations
import com.jaldavex.documents.manager.DocumentManager
import io.reactivex.Single

object DocumentCountMapper {
    fun getDocumentCountSingle(documentManager: DocumentManager): Single<Int> {
        return documentManager.observeAccountValidations().toSingle(AccountValidations.empty)
            .map(::getDocumentCount)
    }
    /**
     * A null daysUntilComplete becomes 0, so the emitted count is never null.
     */
    private fun getDocumentCount(it: AccountValidations) =
        it.daysUntilComplete ?: 0
}

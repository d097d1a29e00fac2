package documents.di

import app.documents2.AccountValidations
import com.jaldavex.documents.manager.DocumentManager
import io.reactivex.x_2

object DocumentCountMapper {
    fun getDocumentCountSingle(documentManager: DocumentManager): x_2<Int> {
        return documentManager.observeAccountValidations().m(AccountValidations.empty)
            .w(::getDocumentCount)
    }
    /**
     * A null remainingDaysToValidate becomes 0, so the emitted count is never null.
     */
    private fun getDocumentCount(it: AccountValidations) =
        it.remainingDaysToValidate ?: 0
}

package com.jaldavex.androidsportmodule.features.documents.activation

import com.jaldavex.androidusermodule.domain.user.document.ActivatePostResponse
import com.jaldavex.androidusermodule.domain.user.document.DocumentService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Sends the account activation code that the user received by post. */
class ActivationViewModel(private val documentService: DocumentService) {

    fun sendActivationCode(code: String): Single<ActivatePostResponse> =
        documentService.activate(code).subscribeOn(Schedulers.io())
}

/*
 * Loads the security questions from the server and holds the one the user picked for later reads.
 */
package com.jaldavex.androidsportmodule.features.register.securityquestions

import com.jaldavex.androidusermodule.domain.register.RegisterService
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The security questions a user can pick from (Register/SecurityQuestions) and the one picked
 * (an empty question until then).
 */
class SecurityQuestionsViewModel @Inject constructor(private val registerService: RegisterService) {

    /**
     * An empty question until setSelectedQuestion is called.
     */
    private var selectedQuestion = SecurityQuestion()

    fun observeSecurityQuestions(): Observable<List<SecurityQuestion>> {
        // A null call gives an Observable that completes without a list.
        val questions = registerService.getSecurityQuestions() ?: return Observable.empty()
        // Runs on the io scheduler, and a null list arrives as an empty one.
        return questions.subscribeOn(Schedulers.io()).map { it.orEmpty() }.toObservable()
    }

    fun getSelectedQuestion(): SecurityQuestion = selectedQuestion

    fun setSelectedQuestion(question: SecurityQuestion) {
        selectedQuestion = question
    }
}

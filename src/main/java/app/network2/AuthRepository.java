/*
 * Declares the account and registration data operations. Methods that take a Continuation are
 * Kotlin suspend functions seen from Java. They return either their result or the
 * COROUTINE_SUSPENDED marker, and in the second case they deliver the result later through the
 * continuation. The other methods return RxJava types: a Single emits exactly one value or an
 * error.
 */
package app.network2;

import app.account.Affiliate;
import app.account.BooleanHolder;
import app.account.DocumentUploadFile;
import app.account.RegisterResponse;
import app.account.DocumentSubtype;
import app.account.RegisterSteps;
import app.account.StepsData;
import app.account.UploadedDocuments;
import app.account.UsernameAvailable;
import app.account.VerificationScope;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import welcome.PartnerData;

public interface AuthRepository {
    Object reset(Continuation<? super Unit> continuation);

    /** Whether a registration was started on this device (the flag that reset() sets). */
    Object loadAccount(Continuation<? super Boolean> continuation);

    /**
     * A Completable signals only completion or an error, so observers learn that something
     * finished, not what changed.
     */
    Completable observeChanges();

    Object saveProfile(StepsData stepsData, Continuation<? super Unit> continuation);

    Object refreshToken(Continuation<? super StepsData> continuation);

    void clearSession();

    Single<UsernameAvailable> fetchDocument(String str);

    Single<BooleanHolder> fetchItem(String str);

    Single<UploadedDocuments> fetchFeed(VerificationScope verificationScope);

    Completable subscribeEvents(VerificationScope verificationScope, DocumentSubtype documentSubtype, List<DocumentUploadFile> list, String str);

    Single<RegisterResponse> submitRequest(RegisterSteps registerSteps, Affiliate affiliate, PartnerData partnerData, String str, String str2);
}

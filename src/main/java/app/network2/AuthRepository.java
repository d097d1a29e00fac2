package app.network2;

import app.account.Affiliate;
import app.account.DocumentUploadFile;
import app.account.RegisterResponse;
import app.account.DocumentType2;
import app.account.RegisterSteps;
import app.account.StepsData;
import app.account.VerificationScope;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import welcome.PartnerData;

/**
 * Methods taking a Continuation follow the Kotlin suspend convention, so their real result arrives
 * through it.
 */
public interface AuthRepository {
    /**
     * Synchronous: takes no continuation and returns nothing.
     */
    void reset();

    Object loadAccount(Continuation continuation);

    Completable observeChanges();

    Object saveProfile(StepsData stepsData, Continuation continuation);

    Object refreshToken(Continuation continuation);

    Object clearSession(Continuation continuation);

    Single<Map<String, String>> fetchDocument(String str);

    Single<Map<String, String>> fetchItem(String str);

    Single<List<String>> fetchFeed(VerificationScope verificationScope);

    Completable subscribeEvents(VerificationScope verificationScope, DocumentType2 documentType2, List<DocumentUploadFile> list, String str);

    Single<RegisterResponse> submitRequest(RegisterSteps registerSteps, Affiliate affiliate, PartnerData partnerData, String str, String str2);
}

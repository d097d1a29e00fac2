package app.network2;

import app.account.Affiliate;
import app.account.DocumentType2;
import app.account.RegisterSteps;
import app.account.StepsData;
import app.account.VerificationScope;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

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

    Single fetchDocument(String str);

    Single fetchItem(String str);

    Single fetchFeed(VerificationScope verificationScope);

    Completable subscribeEvents(VerificationScope verificationScope, DocumentType2 documentType2, List list, String str);

    Single submitRequest(RegisterSteps registerSteps, Affiliate affiliate, PartnerData partnerData, String str, String str2);
}

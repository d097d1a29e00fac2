package app.network2;

import app.account.Affiliate;
import app.account.DocumentType2;
import app.account.RegisterSteps;
import app.account.StepsData;
import app.account.VerificationScope;

import io.reactivex.b_2;
import io.reactivex.x_2;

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

    b_2 observeChanges();

    Object saveProfile(StepsData stepsData, Continuation continuation);

    Object refreshToken(Continuation continuation);

    Object clearSession(Continuation continuation);

    x_2 fetchDocument(String str);

    x_2 fetchItem(String str);

    x_2 fetchFeed(VerificationScope verificationScope);

    b_2 subscribeEvents(VerificationScope verificationScope, DocumentType2 documentType2, List list, String str);

    x_2 submitRequest(RegisterSteps registerSteps, Affiliate affiliate, PartnerData partnerData, String str, String str2);
}

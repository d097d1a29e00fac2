/*
 * Declares session operations over RxJava. getStateStream is an Observable that can emit many
 * display states, while getEventStream and getErrorStream are Singles that each yield one
 * PaymentUrl or an error.
 */
package app.session;

import app.payment.PaymentUrl;
import app.payment.WithdrawalDisplayState;
import app.payment.WithdrawalOutcome;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface SessionManager {
    Observable<WithdrawalDisplayState> getStateStream();

    void saveToken(String token);

    void setOnline(boolean online);

    void clearSession();

    Single<PaymentUrl> getEventStream();

    Single<PaymentUrl> getErrorStream();

    void setDisplayState(WithdrawalDisplayState withdrawalDisplayState);

    WithdrawalOutcome getConfig();
}

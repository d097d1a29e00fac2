package app.session;

import app.payment.WithdrawalDisplayState;
import app.payment.WithdrawalOutcome;

import io.reactivex.q_2;
import io.reactivex.x_2;

/**
 * Session contract; state, events and errors are each exposed through their own stream getter.
 */
public interface SessionManager {
    q_2 getStateStream();

    void saveToken(String token);

    void setOnline(boolean online);

    void clearSession();

    x_2 getEventStream();

    x_2 getErrorStream();

    void attachListener(WithdrawalDisplayState withdrawalDisplayState);

    WithdrawalOutcome getConfig();
}

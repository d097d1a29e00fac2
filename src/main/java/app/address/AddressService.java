/*
 * Declares an address service mixing a plain reset, two Kotlin suspend-style methods that take a
 * Continuation, and an RxJava Completable fetch.
 */
package app.address;

import com.jaldavex.core.address.domain.model.Address;
import io.reactivex.Completable;

import kotlin.coroutines.Continuation;

public interface AddressService {
    void reset();

    /**
     * The Continuation is resumed with a Result holding either personal information or a
     * Throwable.
     */
    Object refresh(boolean forceRefresh, Continuation<? super com.github.michaelbull.result.Result<com.jaldavex.feature.personalinformation.domain.model.PersonalInformation, Throwable>> $completion);

    Completable fetchAddress(Address address);

    Object load(Continuation<? super com.github.michaelbull.result.Result<kotlin.Unit, Throwable>> $completion);
}

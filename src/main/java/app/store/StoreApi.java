/*
 * Store data contract combining RxJava streams and one-shot calls with a Kotlin Flow of Result
 * values; a Selection profile is saved and read synchronously.
 */
package app.store;

import app.betting.match.ChallengeState;
import app.betting.match.MatchMarket;
import app.betting.match.MatchState;
import app.obnetro.Selection;
import com.github.michaelbull.result.Result;
import kotlin.Unit;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface StoreApi {
    Completable getCategory(String categoryId);

    Observable<MatchState> observeCart(String cartId);

    void saveProfile(Selection selection);

    void clearCache();

    /**
     * The error side of each emitted Result is Unit, so a failure carries no detail beyond the
     * fact that it happened.
     */
    Flow<Result<MatchMarket, Unit>> streamUpdates(long since, String key);

    Observable<String> observeOffers();

    Single<MatchState> getBanner(String bannerId);

    Selection getProfile();

    Observable<ChallengeState> observeWallet();

    Completable getProduct(String productId);

    Completable placeOrder(String cartId, String paymentId, String addressId);
}

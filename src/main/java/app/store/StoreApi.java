package app.store;

import app.obnetro.Selection;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface StoreApi {
    Completable getCategory(String categoryId);

    Observable observeCart(String cartId);

    void saveProfile(Selection selection);

    void clearCache();

    Flow streamUpdates(long since, String key);

    Observable observeOffers();

    Single getBanner(String bannerId);

    Selection getProfile();

    Observable observeWallet();

    Completable getProduct(String productId);

    Completable placeOrder(String cartId, String paymentId, String addressId);
}

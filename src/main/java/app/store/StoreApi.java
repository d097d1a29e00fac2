package app.store;

import app.obnetro.Selection;

import io.reactivex.b_2;
import io.reactivex.q_2;
import io.reactivex.x_2;

import kotlinx.coroutines.flow.g_2;

public interface StoreApi {
    b_2 getCategory(String categoryId);

    q_2 observeCart(String cartId);

    void saveProfile(Selection selection);

    void clearCache();

    g_2 streamUpdates(long since, String key);

    q_2 observeOffers();

    x_2 getBanner(String bannerId);

    Selection getProfile();

    q_2 observeWallet();

    b_2 getProduct(String productId);

    b_2 placeOrder(String cartId, String paymentId, String addressId);
}

package io.realm;

/**
 * The field accessors of the SuggestedStake Realm model, under the name Realm's annotation processor gives this
 * interface: SuggestedStake implements them, and Realm's proxy of SuggestedStake overrides them.
 */
public interface com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxyInterface {
    String realmGet$betType();
    String realmGet$id();
    int realmGet$occurrence();
    double realmGet$stake();
    void realmSet$betType(String betType);
    void realmSet$id(String id);
    void realmSet$occurrence(int occurrence);
    void realmSet$stake(double stake);
}

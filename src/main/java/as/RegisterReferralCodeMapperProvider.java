/*
 * Dagger provider for RegisterReferralCodeMapper; its single stateless instance constructs a new
 * mapper each time one is needed.
 */
package as;

import app.register.mapper.RegisterReferralCodeMapper;
import dagger.internal.Provider;

public final class RegisterReferralCodeMapperProvider implements Provider  {
    public static final RegisterReferralCodeMapperProvider INSTANCE = new RegisterReferralCodeMapperProvider();

    private RegisterReferralCodeMapperProvider() {
    }

    public static final RegisterReferralCodeMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final RegisterReferralCodeMapper create() {
        return new RegisterReferralCodeMapper();
    }

    /**
     * Forwards to create(), so two injections receive two distinct RegisterReferralCodeMapper
     * objects rather than one cached instance.
     */
    @Override
    public RegisterReferralCodeMapper get() {
        return create();
    }
}

/*
 * Builds LoginInfoLogger objects for Dagger. The constructor and create only store the three
 * providers. get() reads them when called, casts each result and hands the values to newSession,
 * which passes them straight to the LoginInfoLogger constructor.
 */
package reg.jaldavex.sport.core;

import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import error.logging.RemoteLogger;

import dagger.internal.Provider;

public final class SessionFactory implements Factory {
    /**
     * Its result is cast to GetValidLoginInfo, the first LoginInfoLogger argument.
     */
    private final Provider authUseCaseProvider;
    private final Provider sessionLoginProvider;
    /**
     * Despite its generic type, its result must be a CoroutineScope or the cast in get() throws.
     */
    private final Provider scopeProvider;

    public SessionFactory(Provider authUseCaseProvider, Provider sessionLoginProvider, Provider scopeProvider) {
        this.authUseCaseProvider = authUseCaseProvider;
        this.sessionLoginProvider = sessionLoginProvider;
        this.scopeProvider = scopeProvider;
    }

    public static SessionFactory create(Provider authUseCaseProvider, Provider sessionLoginProvider, Provider scopeProvider) {
        return new SessionFactory(authUseCaseProvider, sessionLoginProvider, scopeProvider);
    }

    /**
     * Code that already holds the three dependencies can call this and skip the providers.
     */
    public static LoginInfoLogger newSession(GetValidLoginInfo authUseCase, RemoteLogger sessionLogin, CoroutineScope scope) {
        return new LoginInfoLogger(authUseCase, sessionLogin, scope);
    }

    @Override
    public LoginInfoLogger get() {
        // Every call constructs a new LoginInfoLogger, and the CoroutineScope must be the last argument,
        // after the RemoteLogger.
        return newSession((GetValidLoginInfo) this.authUseCaseProvider.get(), (RemoteLogger) this.sessionLoginProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }
}

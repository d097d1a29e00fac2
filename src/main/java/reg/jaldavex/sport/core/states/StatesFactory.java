/*
 * Builds a LoginStateMachine for Dagger from forty-eight dependencies. The constructor and create
 * only store one raw Provider per dependency. get() later calls every provider in field order,
 * casts each result to the type the matching newLoginStateMachine parameter needs, and passes the
 * values through newLoginStateMachine to the LoginStateMachine constructor. The position of a
 * field in the field list, the constructor, create, the casts in get() and newLoginStateMachine
 * must line up everywhere, because nothing but those positions ties a provider to an argument.
 * Many field names differ from what they yield; the type each must yield is set by the cast in
 * get().
 */
package reg.jaldavex.sport.core.states;

import app.analytics3.SportsAnalyticsTracker;

import balance.BalanceManager;

import app.banner3.BannerCloser;

import betting.slip.ClearGalsaVexUseCase;

import build.constants.AppBuildMode;
import build.constants.AppEnvironment;

import com.jaldavex.core.authentication.domain.usecase.LoginUseCase;
import com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfo;
import com.jaldavex.core.authentication.domain.usecase.SaveLoginInfoUseCase;
import com.jaldavex.core.meldalio.domain.usecase.ClearFeatureFlipsUseCase;
import com.jaldavex.core.meldalio.domain.usecase.InvalidateFeatureFlipsUseCase;
import com.jaldavex.documents.manager.DocumentManager;
import com.jaldavex.feature.exclusion.domain.usecase.ClearExclusionUseCase;
import com.jaldavex.feature.exclusion.domain.usecase.ResetRestrictedAccessRightsUseCase;
import com.jaldavex.feature.login.domain.usecase.ForceLogoutHandler;
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase;
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase;
import com.jaldavex.feature.login.domain.usecase.login.AuthenticatedLoginUseCase;
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase;
import com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase;
import com.jaldavex.feature.login.domain.usecase.login.LoginUserUseCase;
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase;
import com.jaldavex.feature.login.domain.usecase.login.SubmitLoginUseCase;
import com.jaldavex.feature.payment.domain.usecase.ResetPaymentFlow;
import com.jaldavex.feature.payment.domain.usecase.SyncLastPaymentDate;
import com.jaldavex.feature.personalinformation.domain.usecase.ClearPersonalInformation;
import com.jaldavex.feature.register.domain.RegisterPresenter;
import com.jaldavex.fingerprint.FingerprintUseCase;
import com.jaldavex.poker.usecase.ShutdownFlutterEngineUseCase;
import com.jaldavex.user.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.webview.cookie.CookieManagerProvider;

import deeplink.DeeplinkRelay;

import dagger.internal.Factory;

import app.format.CurrencyManager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import localization.CountryCodeRepository;
import localization.LanguageCodeRepository;
import localization.SiteCodeRepository;

import app.loginstate.LoginFlagStore;

import error.logging.ErrorReporter;

import mapping.UserMapper;

import app.login.metrics.LoginMetricsUseCase;

import dagger.internal.Provider;

import push.PushManager;

import app.coroutines4.ReferralStateReset;

import streaming.intro.StreamingIntroHider;

import app.userstate.UserHandledStateStore;

/**
 * A trailing comment on a field gives the newLoginStateMachine parameter it fills. For fields
 * without one, the matching cast in get() gives the type and position.
 */
public final class StatesFactory implements Factory {
    /**
     * This is a Provider whose result is cast to ErrorReporter, the first argument. It is not the
     * SessionFactory class from the parent package.
     */
    private final Provider sessionFactory; // errorReporter
    /**
     * Yields FirebaseCrashlytics, the second argument.
     */
    private final Provider crashlyticsProvider;
    /**
     * Yields BalanceManager. The SessionManager argument comes from userProvider, seventeenth in
     * order.
     */
    private final Provider sessionManagerProvider; // balanceManager
    private final Provider registerRequestProvider; // countryCodeRepository
    private final Provider sportProvider; // currencyManager
    private final Provider appConfigProvider; // deeplinkBridge
    /**
     * Yields DocumentManager, the seventh argument.
     */
    private final Provider documentManagerProvider;
    private final Provider fingerprintManagerProvider; // fingerprintManager
    private final Provider registerStateProvider; // languageCodeRepository
    private final Provider ratingProvider; // cookieManagerProvider
    private final Provider bonusProvider; // pushManager
    private final Provider registerUseCaseProvider; // registerPresenter
    private final Provider profileProvider; // userHandledStateStore
    private final Provider registerValidatorProvider; // siteCodeRepository
    /**
     * Yields ClearFeatureFlipsUseCase, the fifteenth argument. featureFlagProvider is a separate
     * binding that yields InvalidateFeatureFlipsUseCase, so the two must not be swapped.
     */
    private final Provider featureFlagUseCaseProvider; // clearFeatureFlipsUseCase
    private final Provider trackingServiceProvider; // sportsAnalyticsTracker
    private final Provider userProvider; // sessionManager
    private final Provider navigationProvider; // userMapper
    private final Provider sdkLifecycleProvider; // bannerCloser
    /**
     * Yields ClearPersonalInformation, the twentieth argument.
     */
    private final Provider personalInfoUseCaseProvider;
    private final Provider paymentUseCaseProvider; // synchronizeLastSuccessfulPayment
    private final Provider exclusionUseCaseProvider; // clearExclusionUseCase
    private final Provider loginUseCaseProvider; // observeLoginUseCase
    private final Provider loginHelperProvider; // logoutUseCase
    /**
     * Must yield an ObserveLoginValidatedInfoUseCase.
     */
    private final Provider passwordLoginUseCaseProvider;
    /**
     * Despite its name, its result is cast to LoginUserUseCase, the twenty-sixth argument.
     */
    private final Provider otpUseCaseProvider;
    /**
     * Yields com.jaldavex.feature.login.domain.usecase.LoginUseCase, the twenty-seventh argument.
     * That type is always written fully qualified, because the simple name LoginUseCase in this
     * file means the imported core authentication type, which authUseCaseProvider supplies as the
     * thirty-ninth argument.
     */
    private final Provider loginRepositoryProvider; // loginUseCase
    /**
     * Yields DigestFlowUseCase, the twenty-eighth argument. DigestEventUseCase is a separate type
     * that comes from digestRequestProvider at position thirty-five.
     */
    private final Provider digestUseCaseProvider; // digestFlowUseCase
    /**
     * Its result is cast to ResetPaymentFlow and passed as resetWalletStatusUseCase, the
     * twenty-ninth argument.
     */
    private final Provider depositUseCaseProvider;
    /**
     * Yields ReferralStateReset, the thirtieth argument.
     */
    private final Provider dataStoreProvider;
    /**
     * Must yield a ResetRestrictedAccessRightsUseCase, not the ClearExclusionUseCase held by
     * exclusionUseCaseProvider. They are separate types, so swapping the two bindings still wires
     * up and fails only at get().
     */
    private final Provider exclusionQueryProvider;
    private final Provider limitProvider; // streamingIntroHider
    private final Provider pokerUseCaseProvider; // shutdownFlutterEngineUseCase
    private final Provider loginSessionProvider; // submitLoginUseCase
    private final Provider digestRequestProvider; // digestEventUseCase
    /**
     * Its result is cast to LoginFlagStore, the thirty-sixth argument.
     */
    private final Provider cookieProvider;
    /**
     * Its result is cast to LoginMetricsUseCase, the thirty-seventh argument.
     */
    private final Provider analyticsProvider;
    /**
     * Yields InvalidateFeatureFlipsUseCase, the thirty-eighth argument. It is not the
     * ClearFeatureFlipsUseCase from featureFlagUseCaseProvider.
     */
    private final Provider featureFlagProvider;
    /**
     * Yields the core authentication LoginUseCase, the type named by the unqualified import. It
     * fills authLoginUseCase at position thirty-nine. Binding the feature login LoginUseCase here
     * would still compile and would fail only at the cast.
     */
    private final Provider authUseCaseProvider; // authLoginUseCase
    /**
     * Yields SaveLoginInfoUseCase, the fortieth argument.
     */
    private final Provider authRepositoryProvider;
    /**
     * Must yield a ClearGalsaVexUseCase.
     */
    private final Provider walletHelperProvider;
    /**
     * Despite its name, its result is cast to ForceLogoutHandler, the forty-second argument.
     */
    private final Provider syncUseCaseProvider;
    /**
     * Yields GetValidLoginInfo, the forty-third argument. SessionFactory takes this same type as
     * the first argument of LoginInfoLogger.
     */
    private final Provider authProvider; // getValidLoginInfo
    private final Provider walletProvider; // authenticatedLoginUseCase
    /**
     * Must yield a CoroutineDispatcher, which newLoginStateMachine takes just before the CoroutineScope.
     */
    private final Provider dispatcherProvider;
    /**
     * Must yield an CoroutineScope.
     */
    private final Provider scopeProvider;
    /**
     * Its result is cast to AppEnvironment, the forty-seventh argument. That is the second-to-last
     * position, just before AppBuildMode from cashbackHelperProvider.
     */
    private final Provider cashbackProvider;
    private final Provider cashbackHelperProvider; // appBuildMode

    /**
     * Only stores the providers and calls none of them, so a wrong or missing binding is not
     * detected here but at the first get(). Parameter order must match the field order, because
     * get() reads the fields by name and relies on each holding the binding for its position.
     */
    public StatesFactory(Provider sessionFactory, Provider crashlyticsProvider, Provider sessionManagerProvider, Provider registerRequestProvider, Provider sportProvider, Provider appConfigProvider, Provider documentManagerProvider, Provider fingerprintManagerProvider, Provider registerStateProvider, Provider ratingProvider, Provider bonusProvider, Provider registerUseCaseProvider, Provider profileProvider, Provider registerValidatorProvider, Provider featureFlagUseCaseProvider, Provider trackingServiceProvider, Provider userProvider, Provider navigationProvider, Provider sdkLifecycleProvider, Provider personalInfoUseCaseProvider, Provider paymentUseCaseProvider, Provider exclusionUseCaseProvider, Provider loginUseCaseProvider, Provider loginHelperProvider, Provider passwordLoginUseCaseProvider, Provider otpUseCaseProvider, Provider loginRepositoryProvider, Provider digestUseCaseProvider, Provider depositUseCaseProvider, Provider dataStoreProvider, Provider exclusionQueryProvider, Provider limitProvider, Provider pokerUseCaseProvider, Provider loginSessionProvider, Provider digestRequestProvider, Provider cookieProvider, Provider analyticsProvider, Provider featureFlagProvider, Provider authUseCaseProvider, Provider authRepositoryProvider, Provider walletHelperProvider, Provider syncUseCaseProvider, Provider authProvider, Provider walletProvider, Provider dispatcherProvider, Provider scopeProvider, Provider cashbackProvider, Provider cashbackHelperProvider) {
        this.sessionFactory = sessionFactory;
        this.crashlyticsProvider = crashlyticsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.sportProvider = sportProvider;
        this.appConfigProvider = appConfigProvider;
        this.documentManagerProvider = documentManagerProvider;
        this.fingerprintManagerProvider = fingerprintManagerProvider;
        this.registerStateProvider = registerStateProvider;
        this.ratingProvider = ratingProvider;
        this.bonusProvider = bonusProvider;
        this.registerUseCaseProvider = registerUseCaseProvider;
        this.profileProvider = profileProvider;
        this.registerValidatorProvider = registerValidatorProvider;
        this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.userProvider = userProvider;
        this.navigationProvider = navigationProvider;
        this.sdkLifecycleProvider = sdkLifecycleProvider;
        this.personalInfoUseCaseProvider = personalInfoUseCaseProvider;
        this.paymentUseCaseProvider = paymentUseCaseProvider;
        this.exclusionUseCaseProvider = exclusionUseCaseProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.loginHelperProvider = loginHelperProvider;
        this.passwordLoginUseCaseProvider = passwordLoginUseCaseProvider;
        this.otpUseCaseProvider = otpUseCaseProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.digestUseCaseProvider = digestUseCaseProvider;
        this.depositUseCaseProvider = depositUseCaseProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.exclusionQueryProvider = exclusionQueryProvider;
        this.limitProvider = limitProvider;
        this.pokerUseCaseProvider = pokerUseCaseProvider;
        this.loginSessionProvider = loginSessionProvider;
        this.digestRequestProvider = digestRequestProvider;
        this.cookieProvider = cookieProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.walletHelperProvider = walletHelperProvider;
        this.syncUseCaseProvider = syncUseCaseProvider;
        this.authProvider = authProvider;
        this.walletProvider = walletProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
        this.cashbackProvider = cashbackProvider;
        this.cashbackHelperProvider = cashbackHelperProvider;
    }

    /**
     * Static entry point that forwards every provider to the constructor in the same order. A
     * caller passing providers positionally must follow the newLoginStateMachine parameter order,
     * since the field names do not reveal it.
     */
    public static StatesFactory create(Provider sessionFactory, Provider crashlyticsProvider, Provider sessionManagerProvider, Provider registerRequestProvider, Provider sportProvider, Provider appConfigProvider, Provider documentManagerProvider, Provider fingerprintManagerProvider, Provider registerStateProvider, Provider ratingProvider, Provider bonusProvider, Provider registerUseCaseProvider, Provider profileProvider, Provider registerValidatorProvider, Provider featureFlagUseCaseProvider, Provider trackingServiceProvider, Provider userProvider, Provider navigationProvider, Provider sdkLifecycleProvider, Provider personalInfoUseCaseProvider, Provider paymentUseCaseProvider, Provider exclusionUseCaseProvider, Provider loginUseCaseProvider, Provider loginHelperProvider, Provider passwordLoginUseCaseProvider, Provider otpUseCaseProvider, Provider loginRepositoryProvider, Provider digestUseCaseProvider, Provider depositUseCaseProvider, Provider dataStoreProvider, Provider exclusionQueryProvider, Provider limitProvider, Provider pokerUseCaseProvider, Provider loginSessionProvider, Provider digestRequestProvider, Provider cookieProvider, Provider analyticsProvider, Provider featureFlagProvider, Provider authUseCaseProvider, Provider authRepositoryProvider, Provider walletHelperProvider, Provider syncUseCaseProvider, Provider authProvider, Provider walletProvider, Provider dispatcherProvider, Provider scopeProvider, Provider cashbackProvider, Provider cashbackHelperProvider) {
        return new StatesFactory(sessionFactory, crashlyticsProvider, sessionManagerProvider, registerRequestProvider, sportProvider, appConfigProvider, documentManagerProvider, fingerprintManagerProvider, registerStateProvider, ratingProvider, bonusProvider, registerUseCaseProvider, profileProvider, registerValidatorProvider, featureFlagUseCaseProvider, trackingServiceProvider, userProvider, navigationProvider, sdkLifecycleProvider, personalInfoUseCaseProvider, paymentUseCaseProvider, exclusionUseCaseProvider, loginUseCaseProvider, loginHelperProvider, passwordLoginUseCaseProvider, otpUseCaseProvider, loginRepositoryProvider, digestUseCaseProvider, depositUseCaseProvider, dataStoreProvider, exclusionQueryProvider, limitProvider, pokerUseCaseProvider, loginSessionProvider, digestRequestProvider, cookieProvider, analyticsProvider, featureFlagProvider, authUseCaseProvider, authRepositoryProvider, walletHelperProvider, syncUseCaseProvider, authProvider, walletProvider, dispatcherProvider, scopeProvider, cashbackProvider, cashbackHelperProvider);
    }

    /**
     * Passes all forty-eight arguments to the LoginStateMachine constructor in the same order.
     * get() is one caller, and code that already holds the instances can call it directly without
     * a factory. Here the CoroutineDispatcher comes just before the CoroutineScope, the reverse of
     * newSportCore in SportCoreFactory, so call sites cannot be copied between the two.
     */
    public static LoginStateMachine newLoginStateMachine(ErrorReporter errorReporter, FirebaseCrashlytics crashlytics, BalanceManager balanceManager, CountryCodeRepository countryCodeRepository, CurrencyManager currencyManager, DeeplinkRelay deeplinkBridge, DocumentManager documentManager, FingerprintUseCase fingerprintManager, LanguageCodeRepository languageCodeRepository, CookieManagerProvider cookieManagerProvider, PushManager pushManager, RegisterPresenter registerPresenter, UserHandledStateStore userHandledStateStore, SiteCodeRepository siteCodeRepository, ClearFeatureFlipsUseCase clearFeatureFlipsUseCase, SportsAnalyticsTracker sportsAnalyticsTracker, SessionManager sessionManager, UserMapper userMapper, BannerCloser bannerCloser, ClearPersonalInformation clearPersonalInformation, SyncLastPaymentDate synchronizeLastSuccessfulPayment, ClearExclusionUseCase clearExclusionUseCase, ObserveLoginUseCase observeLoginUseCase, LogoutUseCase logoutUseCase, ObserveLoginValidatedInfoUseCase authenticationEventsFlow, LoginUserUseCase loginUserUseCase, com.jaldavex.feature.login.domain.usecase.LoginUseCase loginUseCase, DigestFlowUseCase digestFlowUseCase, ResetPaymentFlow resetWalletStatusUseCase, ReferralStateReset referralStateReset, ResetRestrictedAccessRightsUseCase resetRestrictedAccessRightsUseCase, StreamingIntroHider streamingIntroHider, ShutdownFlutterEngineUseCase shutdownFlutterEngineUseCase, SubmitLoginUseCase submitLoginUseCase, DigestEventUseCase digestEventUseCase, LoginFlagStore loginFlagStore, LoginMetricsUseCase loginMetricsUseCase, InvalidateFeatureFlipsUseCase invalidateFeatureFlipsUseCase, LoginUseCase authLoginUseCase, SaveLoginInfoUseCase saveLoginInfoUseCase, ClearGalsaVexUseCase clearGalsaVexUseCase, ForceLogoutHandler forceLogoutHandler, GetValidLoginInfo getValidLoginInfo, AuthenticatedLoginUseCase authenticatedLoginUseCase, CoroutineDispatcher coroutineDispatcher, CoroutineScope coroutineScope, AppEnvironment appEnvironment, AppBuildMode appBuildMode) {
        // A new instance is built on every call. No checks are made on the arguments here, so any
        // validation belongs to LoginStateMachine.
        return new LoginStateMachine(errorReporter, crashlytics, balanceManager, countryCodeRepository, currencyManager, deeplinkBridge, documentManager, fingerprintManager, languageCodeRepository, cookieManagerProvider, pushManager, registerPresenter, userHandledStateStore, siteCodeRepository, clearFeatureFlipsUseCase, sportsAnalyticsTracker, sessionManager, userMapper, bannerCloser, clearPersonalInformation, synchronizeLastSuccessfulPayment, clearExclusionUseCase, observeLoginUseCase, logoutUseCase, authenticationEventsFlow, loginUserUseCase, loginUseCase, digestFlowUseCase, resetWalletStatusUseCase, referralStateReset, resetRestrictedAccessRightsUseCase, streamingIntroHider, shutdownFlutterEngineUseCase, submitLoginUseCase, digestEventUseCase, loginFlagStore, loginMetricsUseCase, invalidateFeatureFlipsUseCase, authLoginUseCase, saveLoginInfoUseCase, clearGalsaVexUseCase, forceLogoutHandler, getValidLoginInfo, authenticatedLoginUseCase, coroutineDispatcher, coroutineScope, appEnvironment, appBuildMode);
    }

    /**
     * Because the fields use the raw Provider type, the compiler accepts any binding. The casts
     * below are the only type check, and a mismatched binding throws ClassCastException on the
     * first get() rather than at wiring time.
     */
    @Override
    public LoginStateMachine get() {
        // Every call builds a new LoginStateMachine and calls all forty-eight providers, left to
        // right. A failed cast stops the chain after the earlier providers have already been
        // called. The cast list is the binding contract: a cast's position is the constructor
        // argument it fills. For example, the twenty-fifth cast, ObserveLoginValidatedInfoUseCase, reads
        // passwordLoginUseCaseProvider. Adding, removing or moving a parameter of
        // newLoginStateMachine means changing the field, the constructor, create and this cast at
        // the same position.
        return newLoginStateMachine((ErrorReporter) this.sessionFactory.get(), (FirebaseCrashlytics) this.crashlyticsProvider.get(), (BalanceManager) this.sessionManagerProvider.get(), (CountryCodeRepository) this.registerRequestProvider.get(), (CurrencyManager) this.sportProvider.get(), (DeeplinkRelay) this.appConfigProvider.get(), (DocumentManager) this.documentManagerProvider.get(), (FingerprintUseCase) this.fingerprintManagerProvider.get(), (LanguageCodeRepository) this.registerStateProvider.get(), (CookieManagerProvider) this.ratingProvider.get(), (PushManager) this.bonusProvider.get(), (RegisterPresenter) this.registerUseCaseProvider.get(), (UserHandledStateStore) this.profileProvider.get(), (SiteCodeRepository) this.registerValidatorProvider.get(), (ClearFeatureFlipsUseCase) this.featureFlagUseCaseProvider.get(), (SportsAnalyticsTracker) this.trackingServiceProvider.get(), (SessionManager) this.userProvider.get(), (UserMapper) this.navigationProvider.get(), (BannerCloser) this.sdkLifecycleProvider.get(), (ClearPersonalInformation) this.personalInfoUseCaseProvider.get(), (SyncLastPaymentDate) this.paymentUseCaseProvider.get(), (ClearExclusionUseCase) this.exclusionUseCaseProvider.get(), (ObserveLoginUseCase) this.loginUseCaseProvider.get(), (LogoutUseCase) this.loginHelperProvider.get(), (ObserveLoginValidatedInfoUseCase) this.passwordLoginUseCaseProvider.get(), (LoginUserUseCase) this.otpUseCaseProvider.get(), (com.jaldavex.feature.login.domain.usecase.LoginUseCase) this.loginRepositoryProvider.get(), (DigestFlowUseCase) this.digestUseCaseProvider.get(), (ResetPaymentFlow) this.depositUseCaseProvider.get(), (ReferralStateReset) this.dataStoreProvider.get(), (ResetRestrictedAccessRightsUseCase) this.exclusionQueryProvider.get(), (StreamingIntroHider) this.limitProvider.get(), (ShutdownFlutterEngineUseCase) this.pokerUseCaseProvider.get(), (SubmitLoginUseCase) this.loginSessionProvider.get(), (DigestEventUseCase) this.digestRequestProvider.get(), (LoginFlagStore) this.cookieProvider.get(), (LoginMetricsUseCase) this.analyticsProvider.get(), (InvalidateFeatureFlipsUseCase) this.featureFlagProvider.get(), (LoginUseCase) this.authUseCaseProvider.get(), (SaveLoginInfoUseCase) this.authRepositoryProvider.get(), (ClearGalsaVexUseCase) this.walletHelperProvider.get(), (ForceLogoutHandler) this.syncUseCaseProvider.get(), (GetValidLoginInfo) this.authProvider.get(), (AuthenticatedLoginUseCase) this.walletProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (CoroutineScope) this.scopeProvider.get(), (AppEnvironment) this.cashbackProvider.get(), (AppBuildMode) this.cashbackHelperProvider.get());
    }
}

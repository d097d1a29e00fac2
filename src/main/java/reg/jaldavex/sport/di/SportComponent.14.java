package reg.jaldavex.sport.di;

import android.content.Context;
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity;
import com.jaldavex.account.features.exclusion.ui.GarriRioExclusionActivity;
import com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivity;
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity;
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity;
import com.jaldavex.pelladex.ui.PellaDexActivity;
import com.jaldavex.camera.ui.permissions.PermissionsFragment;
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity;
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity;
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity;
import com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2Activity;
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity;
import com.jaldavex.feature.contentcenter.ui.ContentCenterActivity;
import com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity;
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity;
import com.jaldavex.feature.login.ui.login.LoginActivity;
import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity;
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivity;
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity;
import com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity;
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity;
import com.jaldavex.feature.register.ui.RegisterActivity;
import com.jaldavex.feature.register.ui.address.RegisterAddressFragment;
import com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment;
import com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragment;
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragment;
import com.jaldavex.feature.register.ui.optin.RegisterOptinFragment;
import com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragment;
import com.jaldavex.feature.register.ui.promo.RegisterPromoFragment;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment;
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity;
import com.jaldavex.feature.settings.ui.SettingsActivity;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity;
import com.jaldavex.feature.winnings.ui.WinningsActivity;
import com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivity;
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2FullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenActivity;
import com.jaldavex.inappmessage.ui.html.PriteFenActivity;
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity;
import com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity;
import com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivity;
import com.jaldavex.poker.ui.PokerActivity;
import com.jaldavex.serverstate.ui.ServerStateActivity;
import com.jaldavex.toolbar.MainHeaderContainer;
import com.jaldavex.toolbar.MainHeaderViewModel;
import com.jaldavex.toolbar.HeaderViewModel;
import com.jaldavex.update.ui.MandatoryUpdateActivity;

import java.util.Set;

import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity;
import reg.jaldavex.sport.navigation.MainActivity;
import reg.jaldavex.sport.navigation.MainPresenterFactory;

/**
 * Outer holder for the component implementation. It declares no members of its own, so all binding
 * state lives in the nested class.
 */
public abstract class SportComponent {

    /**
     * Fulfils AppComponent in two ways. Each public inject(X) forwards to a private injectX that
     * sets members on the instance it is given, and each accessor hands out one binding. Every
     * provider field must be assigned before any accessor or inject call. A field still null at
     * that point throws NullPointerException at its get() call.
     */
    private static final class SportComponentImpl implements AppComponent {
        private mo0.f_2 bindingProvider1;
        private mo0.f_2 bindingProvider2;
        private mo0.f_2 bindingProvider3;
        private mo0.f_2 bindingProvider4;
        private mo0.f_2 userManagerProvider;
        private mo0.f_2 bindingProvider5;
        private mo0.f_2 bindingProvider6;
        private mo0.f_2 bindingProvider7;
        private mo0.f_2 bindingProvider8;
        private mo0.f_2 bindingProvider9;
        private mo0.f_2 bindingProvider10;
        private mo0.f_2 bindingProvider11;
        private mo0.f_2 bindingProvider12;
        private mo0.f_2 authenticationRepositoryProvider;
        private mo0.f_2 bindingProvider13;
        private mo0.f_2 bindingProvider14;
        private mo0.f_2 bindingProvider15;
        private mo0.f_2 bindingProvider16;
        private mo0.f_2 bindingProvider17;
        private mo0.f_2 bindingProvider18;
        private mo0.f_2 bindingProvider19;
        private mo0.f_2 bindingProvider20;
        private mo0.f_2 ratingRepositoryProvider;
        private mo0.f_2 bindingProvider21;
        private mo0.f_2 freespinImmediateViewModelFactoryProvider;
        private mo0.f_2 preferencesManagerProvider;
        private mo0.f_2 bindingProvider22;
        private mo0.f_2 bindingProvider23;
        private mo0.f_2 bindingProvider24;
        private mo0.f_2 bindingProvider25;
        private mo0.f_2 bindingProvider26;
        private mo0.f_2 bindingProvider27;
        private mo0.f_2 bindingProvider28;
        private mo0.f_2 bindingProvider29;
        private mo0.f_2 bindingProvider30;
        private mo0.f_2 bindingProvider31;
        private mo0.f_2 bindingProvider32;
        private mo0.f_2 liveMatchViewModelFactoryProvider;
        private mo0.f_2 bindingProvider33;
        private mo0.f_2 bindingProvider34;
        private mo0.f_2 bindingProvider35;
        private mo0.f_2 bindingProvider36;
        private mo0.f_2 bindingProvider37;
        private mo0.f_2 bindingProvider38;
        private mo0.f_2 bindingProvider39;
        private mo0.f_2 toolbarViewModelFactoryProvider;
        private mo0.f_2 addressViewModelFactoryProvider;
        private mo0.f_2 zennozaLobbyViewModelFactoryProvider;
        private mo0.f_2 preChatViewModelFactoryProvider;
        private mo0.f_2 bindingProvider40;
        private mo0.f_2 bindingProvider41;
        private mo0.f_2 bindingProvider42;
        private overlay.OverlayController overlayController;
        private mo0.f_2 bindingProvider43;
        private mo0.f_2 bindingProvider44;
        private mo0.f_2 bindingProvider45;
        private mo0.f_2 registerAddressViewModelFactoryProvider;
        private mo0.f_2 bindingProvider46;
        private mo0.f_2 bindingProvider47;
        private mo0.f_2 bindingProvider48;
        private mo0.f_2 bindingProvider49;
        private mo0.f_2 bindingProvider50;
        private mo0.f_2 melneToViewModelFactoryProvider;
        private mo0.f_2 bindingProvider51;
        private mo0.f_2 bindingProvider52;
        private mo0.f_2 bindingProvider53;
        private mo0.f_2 bindingProvider54;
        private mo0.f_2 bindingProvider55;
        private mo0.f_2 bindingProvider56;
        private mo0.f_2 registerViewModelFactoryProvider;
        private mo0.f_2 bindingProvider57;
        private mo0.f_2 bindingProvider58;
        private mo0.f_2 bindingProvider59;
        private mo0.f_2 bindingProvider60;
        private mo0.f_2 bindingProvider61;
        private mo0.f_2 bindingProvider62;
        private mo0.f_2 bindingProvider63;
        private mo0.f_2 bindingProvider64;
        private mo0.f_2 scoreboardViewModelFactoryProvider;
        private mo0.f_2 bindingProvider65;
        private mo0.f_2 bindingProvider66;
        private mo0.f_2 bindingProvider67;
        private mo0.f_2 evtaVioViewModelFactoryProvider;
        private mo0.f_2 bindingProvider68;
        private mo0.f_2 bindingProvider69;
        private mo0.f_2 bindingProvider70;
        private mo0.f_2 bindingProvider71;
        private mo0.f_2 bindingProvider72;
        private mo0.f_2 bindingProvider73;
        private mo0.f_2 bindingProvider74;
        private mo0.f_2 bindingProvider75;
        private mo0.f_2 bindingProvider76;
        private mo0.f_2 referralQrCodeViewModelFactoryProvider;
        private mo0.f_2 bindingProvider77;
        private mo0.f_2 regularCompetitionViewModelFactoryProvider;
        private mo0.f_2 mainHeaderViewModelFactoryProvider;
        private mo0.f_2 bindingProvider78;
        private mo0.f_2 bindingProvider79;
        private mo0.f_2 bindingProvider80;
        private mo0.f_2 bindingProvider81;
        private mo0.f_2 headerViewModelFactoryProvider;
        private mo0.f_2 bindingProvider82;
        private mo0.f_2 matchDetailViewModelFactoryProvider;
        private mo0.f_2 analyticsManagerProvider;
        private mo0.f_2 deeplinkManagerProvider;
        private mo0.f_2 bindingProvider83;
        private mo0.f_2 registerBirthdateViewModelFactoryProvider;
        private mo0.f_2 bindingProvider84;
        private reg.jaldavex.sport.features.bottombar.BottomBarViewModel bottomBarViewModel;
        private mo0.f_2 bindingProvider85;
        private mo0.f_2 bindingProvider86;
        private mo0.f_2 bindingProvider87;
        private mo0.f_2 bindingProvider88;
        private mo0.f_2 bindingProvider89;
        private mo0.f_2 bindingProvider90;
        private mo0.f_2 norvaLioViewModelFactoryProvider;
        private mo0.f_2 outrightsViewModelFactoryProvider;
        private mo0.f_2 bindingProvider91;
        private mo0.f_2 screenViewModelFactoryProvider;
        private mo0.f_2 meldaLioRepositoryProvider;
        private mo0.f_2 bindingProvider92;
        private mo0.f_2 bindingProvider93;
        private mo0.f_2 freespinDepositViewModelFactoryProvider;
        private mo0.f_2 sportsViewModelFactoryProvider;
        private mo0.f_2 bindingProvider94;
        private mo0.f_2 bindingProvider95;
        private mo0.f_2 bindingProvider96;
        private MainPresenterFactory mainPresenterFactory;
        private mo0.f_2 appLifecycleObserverProvider;
        private webview.WebViewConfig webViewConfig;
        private mo0.f_2 bindingProvider97;
        private mo0.f_2 bindingProvider98;
        private mo0.f_2 bindingProvider99;
        private mo0.f_2 bindingProvider100;
        private mo0.f_2 bindingProvider101;
        private mo0.f_2 bindingProvider102;
        private mo0.f_2 bindingProvider103;
        private mo0.f_2 bindingProvider104;
        private mo0.f_2 bindingProvider105;
        private mo0.f_2 bindingProvider106;
        /**
         * Kept as given to this component. appContextProvider() wraps this same Context on every
         * call.
         */
        private final Context context;

        /**
         * Builds a new use case on every call, and nothing here caches it. Two callers get
         * distinct use case objects backed by whatever authenticationRepositoryProvider returns.
         */
        private com.jaldavex.core.authentication.domain.usecase.AuthenticationUseCase authenticationUseCase() {
            return new com.jaldavex.core.authentication.domain.usecase.AuthenticationUseCase(
                    (authstore.AuthenticationRepository) authenticationRepositoryProvider.get());
        }

        /**
         * Returns the same fragment it was handed, so callers can inject and use the result in one
         * expression. The cast must match the type bound to screenViewModelFactoryProvider. A
         * mismatch surfaces only at runtime as ClassCastException, not at compile time.
         */
        private screen.ScreenFragment injectScreenFragment(screen.ScreenFragment fragment) {
            screen.ScreenFragment_MembersInjector.injectViewModelFactory(fragment,
                    (screen.ScreenViewModel.Factory) screenViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Sets two independent factories. Both must be in place before the activity first reads
         * either one, or it sees an unset member.
         */
        private ReferralQrCodeActivity injectReferralQrCodeActivity(ReferralQrCodeActivity activity) {
            com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity_MembersInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModel.Factory) referralQrCodeViewModelFactoryProvider.get());
            com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity_MembersInjector.injectHeaderViewModelFactory(activity,
                    (HeaderViewModel.Factory) headerViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * A new RatingPromptUseCase per call, sharing the repository binding with
         * ratingStateUseCase().
         */
        private com.jaldavex.feature.rating.domain.usecase.RatingPromptUseCase ratingPromptUseCase() {
            return new com.jaldavex.feature.rating.domain.usecase.RatingPromptUseCase(
                    (ratingstore.RatingRepository) ratingRepositoryProvider.get());
        }

        /**
         * A new MeldaLioUseCase per call over meldaLioRepositoryProvider. Nothing is
         * memoised here.
         */
        private com.jaldavex.core.meldalio.domain.usecase.MeldaLioUseCase meldaLioUseCase() {
            return new com.jaldavex.core.meldalio.domain.usecase.MeldaLioUseCase(
                    (featureflipstore.MeldaLioRepository) meldaLioRepositoryProvider.get());
        }

        /**
         * Fills seven members on the activity, one injector call each. The four factories come
         * from provider fields. The two navigators come from helper methods, and the
         * ScreenNavigator is built with new on every injection, so no two activities share one.
         */
        private ZennozaActivity injectZennozaActivity(ZennozaActivity activity) {
            zennoza.ZennozaActivity_MembersInjector.injectLobbyViewModelFactory(activity,
                    (com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyViewModel.Factory) zennozaLobbyViewModelFactoryProvider.get());
            zennoza.ZennozaActivity_MembersInjector.injectNorvaLioViewModelFactory(activity,
                    (com.jaldavex.feature.norvalio.ui.NorvaLioViewModel.Factory) norvaLioViewModelFactoryProvider.get());
            zennoza.ZennozaActivity_MembersInjector.injectMelneToViewModelFactory(activity,
                    (com.jaldavex.feature.melneto.ui.MelneToViewModel.Factory) melneToViewModelFactoryProvider.get());
            zennoza.ZennozaActivity_MembersInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            zennoza.ZennozaActivity_MembersInjector.injectZennozaNavigator(activity, zennozaNavigator());
            zennoza.ZennozaActivity_MembersInjector.injectScreenNavigator(activity,
                    new reg.jaldavex.sport.navigation.ScreenNavigator());
            zennoza.ZennozaActivity_MembersInjector.injectNavigator(activity, navigator());
            return activity;
        }

        /**
         * The RegisterViewModel.Factory set here comes from the same provider field used by
         * injectRegisterAddressFragment and injectRegisterBirthdateFragment. Whether they receive
         * one shared instance depends on how that provider is scoped.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
            com.jaldavex.feature.register.ui.RegisterActivity_MembersInjector.injectRegisterViewModelFactory(activity,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.RegisterActivity_MembersInjector.injectRegisterNavigator(activity, registerNavigator());
            return activity;
        }

        /**
         * A new AppContextProvider on each call, always over the component's own context.
         */
        private appcontext.AppContextProvider appContextProvider() {
            return new appcontext.AppContextProvider(context);
        }

        /**
         * Injection order here is navigator, then toolbar factory, then view-model factory. Each
         * call sets a different member, so the order only matters if an injector reads another
         * member.
         */
        private FreespinDepositFullscreenActivity injectFreespinDepositFullscreenActivity(FreespinDepositFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity_MembersInjector.injectNavigator(activity, navigator());
            com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity_MembersInjector.injectToolbarViewModelFactory(activity,
                    (com.jaldavex.toolbar.ToolbarViewModel.Factory) toolbarViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity_MembersInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositViewModel.Factory) freespinDepositViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Three factories are set: address, register-address, and the shared RegisterViewModel
         * one. If the registerViewModelFactoryProvider binding changes type, this cast and the
         * ones in injectRegisterActivity and injectRegisterBirthdateFragment all have to change
         * together.
         */
        private RegisterAddressFragment injectRegisterAddressFragment(RegisterAddressFragment fragment) {
            com.jaldavex.feature.register.ui.address.RegisterAddressFragment_MembersInjector.injectAddressViewModelFactory(fragment,
                    (address.AddressViewModel.Factory) addressViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.address.RegisterAddressFragment_MembersInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.address.RegisterAddressViewModel.Factory) registerAddressViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.address.RegisterAddressFragment_MembersInjector.injectRegisterViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Same repository source as authenticationUseCase(), but a separate object per call.
         */
        private com.jaldavex.core.authentication.domain.usecase.AuthenticationStatusUseCase authenticationStatusUseCase() {
            return new com.jaldavex.core.authentication.domain.usecase.AuthenticationStatusUseCase(
                    (authstore.AuthenticationRepository) authenticationRepositoryProvider.get());
        }

        /**
         * Pairs with ratingPromptUseCase(). Both read ratingRepositoryProvider, so they see
         * whatever instance that provider yields.
         */
        private com.jaldavex.feature.rating.domain.usecase.RatingStateUseCase ratingStateUseCase() {
            return new com.jaldavex.feature.rating.domain.usecase.RatingStateUseCase(
                    (ratingstore.RatingRepository) ratingRepositoryProvider.get());
        }

        /**
         * Sets only the view-model factory. Any navigator or toolbar members this activity has are
         * not set here.
         */
        private FreespinImmediateFullscreenActivity injectFreespinImmediateFullscreenActivity(FreespinImmediateFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenActivity_MembersInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateViewModel.Factory) freespinImmediateViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Birthdate step. It takes its own factory plus the RegisterViewModel.Factory shared with
         * the other registration screens.
         */
        private RegisterBirthdateFragment injectRegisterBirthdateFragment(RegisterBirthdateFragment fragment) {
            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment_MembersInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateViewModel.Factory) registerBirthdateViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment_MembersInjector.injectRegisterViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * chatRepository() is called on each invocation, so each ChatUseCase gets whatever that
         * helper returns at that moment.
         */
        private com.jaldavex.feature.chat.domain.usecase.ChatUseCase chatUseCase() {
            return new com.jaldavex.feature.chat.domain.usecase.ChatUseCase(chatRepository());
        }

        /**
         * The inject overloads are chosen at compile time by the argument's static type. A
         * fragment passed through a variable of a wider type will not reach this overload.
         */
        @Override
        public void inject(com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingFragment fragment) {
            injectSuperSubOnboardingFragment(fragment);
        }

        @Override
        public void inject(WinningsActivity activity) {
            injectWinningsActivity(activity);
        }

        /**
         * Wraps the value from EnvironmentModule.provideEnvironment() in a new EnvironmentProvider
         * on every call.
         */
        @Override
        public environment.EnvironmentProvider environmentProvider() {
            return new environment.EnvironmentProvider(EnvironmentModule.provideEnvironment());
        }

        /**
         * Accessors like this one return the provider's current value cast to the declared factory
         * type. A wrongly bound provider fails here with ClassCastException rather than at build
         * time.
         */
        @Override
        public com.jaldavex.feature.melneto.ui.MelneToViewModel.Factory melneToViewModelFactory() {
            return (com.jaldavex.feature.melneto.ui.MelneToViewModel.Factory) melneToViewModelFactoryProvider.get();
        }

        // Set multibinding of the activity lifecycle callbacks registered on the application
        @Override
        public Set activityLifecycleCallbacks() {
            // ImmutableSet keeps insertion order, so callbacks iterate as tracking, screen, then
            // session. Equal elements collapse to one, and a null element throws
            // NullPointerException. The set cannot be modified by callers. Its declared return
            // type is raw, so elements come out as Object.
            return com.google.common.collect.ImmutableSet.of(trackingLifecycleCallbacks(), screenLifecycleCallbacks(),
                    sessionLifecycleCallbacks());
        }

        @Override
        public scoreboard.ScoreboardViewModel.Factory scoreboardViewModelFactory() {
            return (scoreboard.ScoreboardViewModel.Factory) scoreboardViewModelFactoryProvider.get();
        }

        @Override
        public void inject(PellaDexActivity activity) {
            injectPellaDexActivity(activity);
        }

        @Override
        public matchdetail.MatchDetailViewModel.Factory matchDetailViewModelFactory() {
            return (matchdetail.MatchDetailViewModel.Factory) matchDetailViewModelFactoryProvider.get();
        }

        @Override
        public void inject(NotificationOnboardingActivity activity) {
            injectNotificationOnboardingActivity(activity);
        }

        @Override
        public void inject(CydeTroFullscreenActivity activity) {
            injectCydeTroFullscreenActivity(activity);
        }

        @Override
        public void inject(CydeTroV2FullscreenActivity activity) {
            injectCydeTroV2FullscreenActivity(activity);
        }

        @Override
        public void inject(cashout.CashoutFragment fragment) {
            injectCashoutFragment(fragment);
        }

        @Override
        public evtavio.EvtaVioViewModel.Factory evtaVioViewModelFactory() {
            return (evtavio.EvtaVioViewModel.Factory) evtaVioViewModelFactoryProvider.get();
        }

        @Override
        public com.jaldavex.feature.chat.ui.prechat.PreChatViewModel.Factory preChatViewModelFactory() {
            return (com.jaldavex.feature.chat.ui.prechat.PreChatViewModel.Factory) preChatViewModelFactoryProvider.get();
        }

        @Override
        public com.jaldavex.offer.sports.ui.SportsViewModel.Factory sportsViewModelFactory() {
            return (com.jaldavex.offer.sports.ui.SportsViewModel.Factory) sportsViewModelFactoryProvider.get();
        }

        @Override
        public void inject(GarriRioExclusionActivity activity) {
            injectGarriRioExclusionActivity(activity);
        }

        @Override
        public livematch.LiveMatchViewModel.Factory liveMatchViewModelFactory() {
            return (livematch.LiveMatchViewModel.Factory) liveMatchViewModelFactoryProvider.get();
        }

        /**
         * Public entry for the address step. The work, including the shared
         * RegisterViewModel.Factory, is in injectRegisterAddressFragment.
         */
        @Override
        public void inject(RegisterAddressFragment fragment) {
            injectRegisterAddressFragment(fragment);
        }

        @Override
        public void inject(NotificationPreferencesActivity activity) {
            injectNotificationPreferencesActivity(activity);
        }

        @Override
        public void inject(WithdrawActivity activity) {
            injectWithdrawActivity(activity);
        }

        @Override
        public void inject(PermissionsFragment fragment) {
            injectPermissionsFragment(fragment);
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(ForgotPasswordRequestActivity activity) {
            injectForgotPasswordRequestActivity(activity);
        }

        @Override
        public void inject(IncompatibleBuildActivity activity) {
            injectIncompatibleBuildActivity(activity);
        }

        @Override
        public void inject(FreespinImmediateFullscreenActivity activity) {
            injectFreespinImmediateFullscreenActivity(activity);
        }

        @Override
        public void inject(MelsaTraFullscreenActivity activity) {
            injectMelsaTraFullscreenActivity(activity);
        }

        @Override
        public void inject(ServerStateActivity activity) {
            injectServerStateActivity(activity);
        }

        @Override
        public void inject(TutorialFirstBetPopInActivity activity) {
            injectTutorialFirstBetPopInActivity(activity);
        }

        @Override
        public com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightsViewModel.Factory outrightsViewModelFactory() {
            return (com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightsViewModel.Factory) outrightsViewModelFactoryProvider.get();
        }

        @Override
        public void inject(AddressVerificationActivity activity) {
            injectAddressVerificationActivity(activity);
        }

        @Override
        public analytics.AnalyticsManager analyticsManager() {
            return (analytics.AnalyticsManager) analyticsManagerProvider.get();
        }

        @Override
        public void inject(RegisterProofOfAddressDocumentTypeFragment fragment) {
            injectRegisterProofOfAddressDocumentTypeFragment(fragment);
        }

        @Override
        public void inject(limits.LimitsFragment fragment) {
            injectLimitsFragment(fragment);
        }

        @Override
        public void inject(GarveLixPage2Activity activity) {
            injectGarveLixPage2Activity(activity);
        }

        @Override
        public void inject(ZenvazaActivity activity) {
            injectZenvazaActivity(activity);
        }

        @Override
        public deeplink.DeeplinkManager deeplinkManager() {
            return (deeplink.DeeplinkManager) deeplinkManagerProvider.get();
        }

        @Override
        public void inject(ContentCenterActivity activity) {
            injectContentCenterActivity(activity);
        }

        @Override
        public void inject(PreviewPictureActivity activity) {
            injectPreviewPictureActivity(activity);
        }

        @Override
        public void inject(PaymentMethodsActivity activity) {
            injectPaymentMethodsActivity(activity);
        }

        @Override
        public com.jaldavex.sdk.lifecycle.AppLifecycleObserver appLifecycleObserver() {
            return (com.jaldavex.sdk.lifecycle.AppLifecycleObserver) appLifecycleObserverProvider.get();
        }

        @Override
        public void inject(RegisterPromoFragment fragment) {
            injectRegisterPromoFragment(fragment);
        }

        @Override
        public void inject(ElraRexFullscreenActivity activity) {
            injectElraRexFullscreenActivity(activity);
        }

        /**
         * Returns whatever defaultLinkHandler() builds. This accessor adds nothing of its own.
         */
        @Override
        public links.LinkHandler linkHandler() {
            return defaultLinkHandler();
        }

        /**
         * Forwards to injectRegisterActivity, which sets the view-model factory before the
         * navigator.
         */
        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        @Override
        public void inject(ElmeMexImmediateFullscreenActivity activity) {
            injectElmeMexImmediateFullscreenActivity(activity);
        }

        @Override
        public void inject(MissionOnboardingPopinActivity activity) {
            injectMissionOnboardingPopinActivity(activity);
        }

        @Override
        public com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel.Factory regularCompetitionViewModelFactory() {
            return (com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel.Factory) regularCompetitionViewModelFactoryProvider.get();
        }

        @Override
        public void inject(missions.MissionsFragment fragment) {
            injectMissionsFragment(fragment);
        }

        @Override
        public void inject(MainHeaderContainer container) {
            injectMainHeaderContainer(container);
        }

        @Override
        public user.UserManager userManager() {
            return (user.UserManager) userManagerProvider.get();
        }

        @Override
        public void inject(share.ShareFragment fragment) {
            injectShareFragment(fragment);
        }

        @Override
        public void inject(TutorialFirstBetActivity activity) {
            injectTutorialFirstBetActivity(activity);
        }

        @Override
        public preferences.PreferencesManager preferencesManager() {
            return (preferences.PreferencesManager) preferencesManagerProvider.get();
        }

        @Override
        public void inject(PokerActivity activity) {
            injectPokerActivity(activity);
        }

        @Override
        public void inject(DocumentsIdentityActivity activity) {
            injectDocumentsIdentityActivity(activity);
        }

        @Override
        public void inject(MasterMissionActivity activity) {
            injectMasterMissionActivity(activity);
        }

        @Override
        public void inject(matchlist.MatchListFragment fragment) {
            injectMatchListFragment(fragment);
        }

        @Override
        public void inject(DigestLoginActivity activity) {
            injectDigestLoginActivity(activity);
        }

        @Override
        public void inject(TransactionsActivity activity) {
            injectTransactionsActivity(activity);
        }

        @Override
        public void inject(RegisterFirstNamesFragment fragment) {
            injectRegisterFirstNamesFragment(fragment);
        }

        /**
         * Forwards to injectZennozaActivity, which also creates a fresh ScreenNavigator for this
         * activity.
         */
        @Override
        public void inject(ZennozaActivity activity) {
            injectZennozaActivity(activity);
        }

        /**
         * Delegates straight to SchedulerModule.provideSchedulerProvider() on each call, with no
         * provider field in between.
         */
        @Override
        public schedulers.SchedulerProvider schedulerProvider() {
            return SchedulerModule.provideSchedulerProvider();
        }

        /**
         * Same cast pattern as the other accessors. The returned object is whatever
         * balanceManagerProvider yields at call time.
         */
        @Override
        public balance.BalanceManager balanceManager() {
            return (balance.BalanceManager) balanceManagerProvider.get();
        }

        /**
         * Public entry for MainActivity. All member setting happens in injectMainActivity.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(PriteFenActivity activity) {
            injectPriteFenActivity(activity);
        }

        @Override
        public void inject(BonusVelriRaActivity activity) {
            injectBonusVelriRaActivity(activity);
        }

        @Override
        public void inject(RegisterBirthplaceFragment fragment) {
            injectRegisterBirthplaceFragment(fragment);
        }

        @Override
        public void inject(RegisterOptinFragment fragment) {
            injectRegisterOptinFragment(fragment);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * Cast must match the type bound to allBetsViewModelFactoryProvider, or it throws
         * ClassCastException at runtime.
         */
        @Override
        public com.jaldavex.offer.allbets.ui.AllBetsViewModel.Factory allBetsViewModelFactory() {
            return (com.jaldavex.offer.allbets.ui.AllBetsViewModel.Factory) allBetsViewModelFactoryProvider.get();
        }

        @Override
        public void inject(AddressModificationActivity activity) {
            injectAddressModificationActivity(activity);
        }

        @Override
        public void inject(RegisterPhoneNumberFragment fragment) {
            injectRegisterPhoneNumberFragment(fragment);
        }

        @Override
        public void inject(ExclusionEndOfFlowActivity activity) {
            injectExclusionEndOfFlowActivity(activity);
        }

        @Override
        public void inject(ChatbotWebActivity activity) {
            injectChatbotWebActivity(activity);
        }

        /**
         * Cast must match the type bound to searchViewModelFactoryProvider, or it throws
         * ClassCastException at runtime.
         */
        @Override
        public com.jaldavex.search.ui.SearchViewModel.Factory searchViewModelFactory() {
            return (com.jaldavex.search.ui.SearchViewModel.Factory) searchViewModelFactoryProvider.get();
        }

        @Override
        public void inject(tutorial.TutorialFragment fragment) {
            injectTutorialFragment(fragment);
        }

        @Override
        public void inject(updates.UpdatesFragment fragment) {
            injectUpdatesFragment(fragment);
        }

        @Override
        public void inject(MandatoryUpdateActivity activity) {
            injectMandatoryUpdateActivity(activity);
        }

        /**
         * Takes the fully qualified RatingFragment type. Overload choice depends on that exact
         * static type.
         */
        @Override
        public void inject(com.jaldavex.feature.rating.ui.RatingFragment fragment) {
            injectRatingFragment(fragment);
        }
    }
}

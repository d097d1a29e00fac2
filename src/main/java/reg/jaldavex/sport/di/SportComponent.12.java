package reg.jaldavex.sport.di;
import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment;
import com.jaldavex.update.ui.MandatoryUpdateActivity;

// This file holds one part of the class SportComponent: the nested SportComponentImpl with its fields and
// injection helpers. The rest of the class lives in other files.
// Declared in other parts, used here:
//   public reg.jaldavex.sport.navigation.JaldavexNavigator jaldavexNavigator()
public abstract class SportComponent {

  /**
   * Holds the provider graph for this component. Most fields are typed mo0.f_2; the *_Factory
   * fields keep their concrete types so they can be passed where a typed factory is expected.
   * Fields are only useful once the initialization method has assigned them.
   */
  private static final class SportComponentImpl implements ExtendedAppComponent {
    private final Context context;

    private mo0.f_2 httpClientProvider;

    private mo0.f_2 sessionManagerProvider;

    /**
     * Each *ViewModel_Factory field is also wrapped by the matching *FactoryProvider field, which
     * is the one handed out for injection.
     */
    private casinobonusmessage.ElmeMexDepositViewModel_Factory elmeMexDepositViewModelFactory;

    private mo0.f_2 footerLegalUseCaseProvider;

    private mo0.f_2 registerNavigatorProvider;

    private mo0.f_2 elmeMexDepositFactoryProvider;

    private com.jaldavex.feature.footer.ui.FooterViewModel_Factory footerViewModelFactory;

    private mo0.f_2 mandatoryUpdateFactoryProvider;

    private mo0.f_2 retrofitProvider;

    private welcomerecapmessage.TalroRoViewModel_Factory talroRoViewModelFactory;

    private mo0.f_2 footerFactoryProvider;

    private mo0.f_2 inAppMessageRepositoryProvider;

    private mo0.f_2 talroRoFactoryProvider;

    private mo0.f_2 digestConsentUseCaseProvider;

    private freespinsmessage.LanmenoDepositViewModel_Factory lanmenoDepositViewModelFactory;

    private mo0.f_2 digestViewModelProvider;

    private mo0.f_2 userManagerProvider;

    private mo0.f_2 missionTimerProvider;

    private mo0.f_2 lanmenoDepositFactoryProvider;

    private missionclaim.MissionClaimViewModel_Factory missionClaimViewModelFactory;

    private mo0.f_2 eventTrackerProvider;

    private mo0.f_2 missionClaimFactoryProvider;

    private mo0.f_2 messageNavigatorProvider;

    private rewardgamemessage.MelsaTraViewModel_Factory melsaTraViewModelFactory;

    private mo0.f_2 missionManagerProvider;

    private com.jaldavex.toolbar.ToolbarViewModel_Factory toolbarViewModelFactory;

    private mo0.f_2 melsaTraFactoryProvider;

    private mo0.f_2 toolbarFactoryProvider;

    private mo0.f_2 cyroVanMapperProvider;

    private mo0.f_2 acknowledgeMessageDisplayUseCaseProvider;

    private welcomeoffermessage.CyroVanPtViewModel_Factory cyroVanPtViewModelFactory;

    private mo0.f_2 acknowledgeMessageActionUseCaseProvider;

    private mo0.f_2 cyroVanPtFactoryProvider;

    private mo0.f_2 dismissMessageUseCaseProvider;

    private mo0.f_2 fingerprintAvailabilityProvider;

    private mo0.f_2 urlHandlerProvider;

    private mo0.f_2 crashReporterProvider;

    private mo0.f_2 remoteConfigProvider;

    private mo0.f_2 connectivityProvider;

    private mo0.f_2 localeProvider;

    private mo0.f_2 genericMessageMapperProvider;

    private mo0.f_2 fingerprintManagerProvider;

    private mo0.f_2 themeProvider;

    private genericmessage.GenericFullscreenViewModel_Factory genericFullscreenViewModelFactory;

    private mo0.f_2 loginApiClientProvider;

    private mo0.f_2 registerFactoryProvider;

    private mo0.f_2 genericFullscreenFactoryProvider;

    private mo0.f_2 keystoreManagerProvider;

    private mo0.f_2 referralApiProvider;

    private mo0.f_2 securePreferencesProvider;

    private mo0.f_2 referralPreferencesProvider;

    private mo0.f_2 credentialsStorageProvider;

    private mo0.f_2 referralMapperProvider;

    private mo0.f_2 fingerprintPreferencesProvider;

    private mo0.f_2 referralRepositoryProvider;

    private mo0.f_2 fingerprintLoginManagerProvider;

    private mo0.f_2 referralStatusUseCaseProvider;

    private mo0.f_2 loginResponseMapperProvider;

    private mo0.f_2 godfatherEligibilityUseCaseProvider;

    private mo0.f_2 loginRepositoryProvider;

    private godfathermessage.ElraRexViewModel_Factory elraRexViewModelFactory;

    private mo0.f_2 loginUseCaseProvider;

    private mo0.f_2 rewardMapperProvider;

    private mo0.f_2 elraRexFactoryProvider;

    private mo0.f_2 fingerprintLoginUseCaseProvider;

    private mo0.f_2 amountFormatterProvider;

    private mo0.f_2 documentsApiClientProvider;

    private mo0.f_2 loginPreferencesProvider;

    private mo0.f_2 documentsMapperProvider;

    private mo0.f_2 userSessionStoreProvider;

    private mo0.f_2 httpHeadersBuilderProvider;

    private mo0.f_2 autoLoginUseCaseProvider;

    private mo0.f_2 registerProofOfIdFactoryProvider;

    private mo0.f_2 documentsManagerProvider;

    private mo0.f_2 logoutUseCaseProvider;

    private mo0.f_2 documentsStatusUseCaseProvider;

    private mo0.f_2 observeLoginStateUseCaseProvider;

    private accountactivationmessage.CydeTroViewModel_Factory cydeTroViewModelFactory;

    private mo0.f_2 saveCredentialsUseCaseProvider;

    private mo0.f_2 exceptionLoggerProvider;

    private mo0.f_2 analyticsProvider;

    private mo0.f_2 cydeTroFactoryProvider;

    private mo0.f_2 storedCredentialsUseCaseProvider;

    private mo0.f_2 contextProvider;

    private mo0.f_2 cydeTroV2MapperProvider;

    private mo0.f_2 clearCredentialsUseCaseProvider;

    private mo0.f_2 deepLinkManagerProvider;

    private accountactivationmessagev2.CydeTroV2ViewModel_Factory cydeTroV2ViewModelFactory;

    private mo0.f_2 digestApiClientProvider;

    private mo0.f_2 cydeTroV2FactoryProvider;

    private mo0.f_2 digestRepositoryProvider;

    private mo0.f_2 missionConfigurationProvider;

    private mo0.f_2 richContentMapperProvider;

    private mo0.f_2 digestLoginUseCaseProvider;

    private mo0.f_2 sharedPreferencesProvider;

    private pritefen.PriteFenViewModel_Factory priteFenViewModelFactory;

    private mo0.f_2 lastLoginUseCaseProvider;

    private mo0.f_2 biometricManagerProvider;

    private mo0.f_2 abTestConfigProvider;

    private mo0.f_2 priteFenFactoryProvider;

    private mo0.f_2 observeLastLoginUseCaseProvider;

    private imagefullscreen.ImageFullscreenViewModel_Factory imageFullscreenViewModelFactory;

    private mo0.f_2 refreshSessionUseCaseProvider;

    private mo0.f_2 imageFullscreenFactoryProvider;

    private mo0.f_2 loginStatusUseCaseProvider;

    private mo0.f_2 loginNavigatorProvider;

    private freespinsmessage.LanmenoViewModel_Factory lanmenoViewModelFactory;

    private mo0.f_2 loginErrorFormatterProvider;

    private mo0.f_2 appVersionProvider;

    private mo0.f_2 lanmenoFactoryProvider;

    private mo0.f_2 abTestManagerProvider;

    private mo0.f_2 dataStoreProvider;

    private birthdaymessage.BirthdayViewModel_Factory birthdayViewModelFactory;

    private com.jaldavex.feature.login.ui.login.LoginViewModel_Factory loginViewModelFactory;

    private mo0.f_2 birthdayFactoryProvider;

    private mo0.f_2 loginFactoryProvider;

    private mo0.f_2 applicationProvider;

    private mo0.f_2 missionFormatterProvider;

    private mo0.f_2 footerTimeFormatterProvider;

    private mo0.f_2 urlOpenerProvider;

    private mo0.f_2 missionStoreProvider;

    private mo0.f_2 featureApiClientProvider;

    private mo0.f_2 observeMissionStoreUseCaseProvider;

    private mo0.f_2 featureRepositoryProvider;

    private mo0.f_2 missionNavigationHelperProvider;

    private mo0.f_2 footerLinksUseCaseProvider;

    private com.jaldavex.mission.ui.mastermission.MasterMissionViewModel_Factory masterMissionViewModelFactory;

    private mo0.f_2 sessionDurationUseCaseProvider;

    private mo0.f_2 baseUrlProvider;

    private mo0.f_2 masterMissionFactoryProvider;

    private mo0.f_2 footerUseCaseProvider;

    private mo0.f_2 featureCacheProvider;

    private casinobonusmessage.ElmeMexImmediateViewModel_Factory elmeMexImmediateViewModelFactory;

    private mo0.f_2 lastLoginDateUseCaseProvider;

    private mo0.f_2 elmeMexImmediateFactoryProvider;

    private mo0.f_2 footerSessionInfoUseCaseProvider;

    // Wires the in-app message, mission, login and footer providers.
    private void initializeMessageAndLoginProviders(coremodule.CoreModule coreModule, networkmodule.NetworkModule networkModule,
        sessionmodule.SessionModule sessionModule, featuremodule.FeatureModule featureModule, ContentResolver resolver,
        Context context) {
      // Java passes the current value of a provider field, so the order of these assignments
      // matters. A provider must be assigned before any later create call reads it. If a read is
      // moved above its assignment, that factory captures null. Fields read here but never
      // assigned here must already hold their providers before this method runs. These include
      // contextProvider, messageNavigatorProvider, analyticsProvider,
      // inAppMessageRepositoryProvider, retrofitProvider, sharedPreferencesProvider and
      // userManagerProvider.
      toolbarFactoryProvider = com.jaldavex.toolbar.ToolbarViewModel_AssistedFactory.createFactoryProvider(
          toolbarViewModelFactory = com.jaldavex.toolbar.ToolbarViewModel_Factory.create(contextProvider));
      // These three message use cases must be assigned before the first message view model below.
      // Nearly every message view model takes all three.
      acknowledgeMessageDisplayUseCaseProvider = inappmessagedomain.AcknowledgeMessageDisplayUseCase_Factory.create(
          inAppMessageRepositoryProvider, analyticsProvider);
      acknowledgeMessageActionUseCaseProvider = inappmessagedomain.AcknowledgeMessageActionUseCase_Factory.create(
          inAppMessageRepositoryProvider, analyticsProvider);
      dismissMessageUseCaseProvider = inappmessagedomain.DismissMessageUseCase_Factory.create(inAppMessageRepositoryProvider);
      // The assignment expression has the field's type, mo0.f_2. The cast restores the concrete
      // factory type for the typed parameter of the generic view model's create. The local and the
      // field hold the same object.
      inappmessagemapping.GenericMessageMapper_Factory genericMessageMapperFactory =
          (inappmessagemapping.GenericMessageMapper_Factory) (genericMessageMapperProvider =
              inappmessagemapping.GenericMessageMapper_Factory.create(AppConfigurationFactory.create()));
      // Many arguments here share the type mo0.f_2. A swapped position therefore still compiles,
      // and argument order must follow each create signature exactly.
      genericFullscreenFactoryProvider = com.jaldavex.inappmessage.ui.generic.GenericFullscreenViewModel_AssistedFactory.createFactoryProvider(
          genericFullscreenViewModelFactory = genericmessage.GenericFullscreenViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider, genericMessageMapperFactory));
      // Must come before the repository below, which reads referralApiProvider and
      // referralPreferencesProvider.
      referralApiProvider = referralapi.ReferralApiClient_Factory.create(retrofitProvider);
      referralPreferencesProvider = mo0.b_2.a(referralstorage.ReferralPreferences_Factory.create(sharedPreferencesProvider));
      referralMapperProvider = referralmapping.ReferralMapper_Factory.create(AppConfigurationFactory.create());
      // This nested chain evaluates innermost first. It assigns referralRepositoryProvider, then
      // referralStatusUseCaseProvider, then godfatherEligibilityUseCaseProvider, all in one
      // expression. The outer local keeps the concrete type for the godfather view model.
      godfather.GodfatherEligibilityUseCase_Factory godfatherEligibilityUseCaseFactory =
          (godfather.GodfatherEligibilityUseCase_Factory) (godfatherEligibilityUseCaseProvider =
              godfather.GodfatherEligibilityUseCase_Factory.create(referralStatusUseCaseProvider =
                  referraldomain.GetReferralStatusUseCase_Factory.create(referralRepositoryProvider = mo0.b_2.a(
                      referralrepository.ReferralRepository_Factory.create(referralApiProvider, userManagerProvider,
                          referralPreferencesProvider, referralconversion.ReferralDtoMapper_Factory.create(),
                          referralMapperProvider, referralconversion.ReferralErrorMapper_Factory.create())))));
      // Receives the eligibility use case through the typed local, not through the mo0.f_2 field.
      elraRexFactoryProvider = com.jaldavex.inappmessage.ui.elrarex.ElraRexViewModel_AssistedFactory.createFactoryProvider(
          elraRexViewModelFactory = godfathermessage.ElraRexViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, godfatherEligibilityUseCaseFactory,
              acknowledgeMessageDisplayUseCaseProvider, acknowledgeMessageActionUseCaseProvider,
              dismissMessageUseCaseProvider));
      // Must precede the documents manager, which reads documentsApiClientProvider.
      documentsApiClientProvider = com.jaldavex.documents.data.api.DocumentsApiClient_Factory.create(retrofitProvider,
          httpClientProvider, ApiErrorConverterFactory.create(), httpheaders.UploadHeaders_Factory.create());
      documentsMapperProvider = documentsmapping.DocumentsMapper_Factory.create(AppConfigurationFactory.create());
      // Assigned here so that both the documents manager and, later, the digest API client read a
      // non-null header builder.
      httpHeadersBuilderProvider = httpheaders.HttpHeadersBuilder_Factory.create(deviceinfo.DeviceInfo_Factory.create(),
          httpheaders.AppVersionHeader_Factory.create(), httpheaders.DeviceHeader_Factory.create());
      // As with the referral chain, documentsManagerProvider is assigned first and
      // documentsStatusUseCaseProvider second. The local is what the account activation reminder
      // consumes.
      documentsdomain.GetDocumentsStatusUseCase_Factory documentsStatusUseCaseFactory =
          (documentsdomain.GetDocumentsStatusUseCase_Factory) (documentsStatusUseCaseProvider =
              documentsdomain.GetDocumentsStatusUseCase_Factory.create(documentsManagerProvider = mo0.b_2.a(
                  com.jaldavex.documents.manager.DocumentsManager_Factory.create(documentsApiClientProvider,
                      userManagerProvider, documentsMapperProvider, files.FileCompressor_Factory.create(),
                      timeprovider.TimeProvider_Factory.create(), httpHeadersBuilderProvider,
                      deviceinfo.DeviceInfo_Factory.create(), DispatcherFactory.create()))));
      // This is the only message view model here that depends on the documents status.
      cydeTroFactoryProvider = com.jaldavex.inappmessage.ui.cydetro.CydeTroViewModel_AssistedFactory.createFactoryProvider(
          cydeTroViewModelFactory = accountactivationmessage.CydeTroViewModel_Factory.create(
              contextProvider, messageNavigatorProvider, analyticsProvider, documentsStatusUseCaseFactory,
              acknowledgeMessageDisplayUseCaseProvider, acknowledgeMessageActionUseCaseProvider,
              dismissMessageUseCaseProvider));
      accountactivationmessagev2.CydeTroV2Mapper_Factory cydeTroV2MapperFactory =
          (accountactivationmessagev2.CydeTroV2Mapper_Factory) (cydeTroV2MapperProvider =
              accountactivationmessagev2.CydeTroV2Mapper_Factory.create(contextProvider,
                  inappmessagedomain.MessageTextFormatter_Factory.create()));
      // Here the action use case comes before the display use case, opposite to most sibling view
      // models. The positions follow this factory's create signature.
      cydeTroV2FactoryProvider = com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2ViewModel_AssistedFactory.createFactoryProvider(
          cydeTroV2ViewModelFactory = accountactivationmessagev2.CydeTroV2ViewModel_Factory.create(
              contextProvider, messageNavigatorProvider, analyticsProvider, acknowledgeMessageActionUseCaseProvider,
              acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider,
              cydeTroV2MapperFactory));
      // One mapper object is shared by the HTML and image fullscreen view models. One receives the
      // typed local, the other the field.
      richcontent.RichContentMapper_Factory richContentMapperFactory =
          (richcontent.RichContentMapper_Factory) (richContentMapperProvider =
              richcontent.RichContentMapper_Factory.create(markup.MarkupParser_Factory.create()));
      priteFenFactoryProvider = com.jaldavex.inappmessage.ui.html.PriteFenViewModel_AssistedFactory.createFactoryProvider(
          priteFenViewModelFactory = pritefen.PriteFenViewModel_Factory.create(contextProvider,
              inAppMessageRepositoryProvider, analyticsProvider, richContentMapperFactory, urlHandlerProvider));
      imageFullscreenFactoryProvider = com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModel_AssistedFactory.createFactoryProvider(
          imageFullscreenViewModelFactory = imagefullscreen.ImageFullscreenViewModel_Factory.create(contextProvider,
              inAppMessageRepositoryProvider, analyticsProvider, richContentMapperProvider));
      lanmenoFactoryProvider = com.jaldavex.inappmessage.ui.lanmeno.LanmenoViewModel_AssistedFactory.createFactoryProvider(
          lanmenoViewModelFactory = freespinsmessage.LanmenoViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider));
      birthdayFactoryProvider = com.jaldavex.inappmessage.ui.birthday.BirthdayViewModel_AssistedFactory.createFactoryProvider(
          birthdayViewModelFactory = birthdaymessage.BirthdayViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, userManagerProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider));
      // amountFormatterProvider is read here, and again in the mission claim view model, without
      // being assigned in this method.
      missionFormatterProvider = missionformat.MissionFormatter_Factory.create(AppConfigurationFactory.create(),
          amountFormatterProvider);
      // Assigns missionStoreProvider inline, then the use case that observes it. The typed local
      // feeds the navigation helper.
      missionstoredomain.ObserveMissionStoreUseCase_Factory observeMissionStoreUseCaseFactory =
          (missionstoredomain.ObserveMissionStoreUseCase_Factory) (observeMissionStoreUseCaseProvider =
              missionstoredomain.ObserveMissionStoreUseCase_Factory.create(missionStoreProvider =
                  mo0.b_2.a(missionstore.MissionStore_Factory.create())));
      // Must precede the master mission view model, which reads missionNavigationHelperProvider.
      missionNavigationHelperProvider = missionnavigation.MissionNavigationHelper_Factory.create(missionManagerProvider,
          messageNavigatorProvider, observeMissionStoreUseCaseFactory, missionrules.MissionRulesMapper_Factory.create());
      masterMissionFactoryProvider = com.jaldavex.mission.ui.mastermission.MasterMissionViewModel_AssistedFactory.createFactoryProvider(
          masterMissionViewModelFactory = com.jaldavex.mission.ui.mastermission.MasterMissionViewModel_Factory.create(
              contextProvider, messageNavigatorProvider, missionConfigurationProvider, missionManagerProvider,
              eventTrackerProvider, missionTimerProvider, missionFormatterProvider,
              imageloading.ImageLoader_Factory.create(), missionNavigationHelperProvider));
      elmeMexImmediateFactoryProvider = com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateViewModel_AssistedFactory.createFactoryProvider(
          elmeMexImmediateViewModelFactory = casinobonusmessage.ElmeMexImmediateViewModel_Factory.create(
              contextProvider, messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider));
      elmeMexDepositFactoryProvider = com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositViewModel_AssistedFactory.createFactoryProvider(
          elmeMexDepositViewModelFactory = casinobonusmessage.ElmeMexDepositViewModel_Factory.create(
              contextProvider, messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider));
      talroRoFactoryProvider = com.jaldavex.inappmessage.ui.talroro.TalroRoViewModel_AssistedFactory.createFactoryProvider(
          talroRoViewModelFactory = welcomerecapmessage.TalroRoViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider));
      lanmenoDepositFactoryProvider = com.jaldavex.inappmessage.ui.lanmeno.LanmenoDepositViewModel_AssistedFactory.createFactoryProvider(
          lanmenoDepositViewModelFactory = freespinsmessage.LanmenoDepositViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider));
      missionClaimFactoryProvider = missionclaim.MissionClaimViewModel_AssistedFactory.createFactoryProvider(
          missionClaimViewModelFactory = missionclaim.MissionClaimViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, missionManagerProvider, eventTrackerProvider, applicationProvider,
              amountFormatterProvider, rewardMapperProvider));
      melsaTraFactoryProvider = com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraViewModel_AssistedFactory.createFactoryProvider(
          melsaTraViewModelFactory = rewardgamemessage.MelsaTraViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider,
              rewardgamemessage.MelsaTraMapper_Factory.create()));
      welcomeoffermessage.CyroVanMapper_Factory cyroVanMapperFactory =
          (welcomeoffermessage.CyroVanMapper_Factory) (cyroVanMapperProvider =
              welcomeoffermessage.CyroVanMapper_Factory.create(inappmessagedomain.MessageTextFormatter_Factory.create()));
      cyroVanPtFactoryProvider = com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPtViewModel_AssistedFactory.createFactoryProvider(
          cyroVanPtViewModelFactory = welcomeoffermessage.CyroVanPtViewModel_Factory.create(contextProvider,
              messageNavigatorProvider, analyticsProvider, acknowledgeMessageDisplayUseCaseProvider,
              acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider, cyroVanMapperFactory));
      // The typed local is passed to the fingerprint manager. The field keeps the same object as
      // mo0.f_2.
      com.jaldavex.fingerprint.FingerprintAvailability_Factory fingerprintAvailabilityFactory =
          (com.jaldavex.fingerprint.FingerprintAvailability_Factory) (fingerprintAvailabilityProvider =
              com.jaldavex.fingerprint.FingerprintAvailability_Factory.create(biometricManagerProvider));
      // biometricManagerProvider must be set before this method for the availability check above
      // to receive it.
      fingerprintManagerProvider = mo0.b_2.a(com.jaldavex.fingerprint.FingerprintManager_Factory.create(contextProvider,
          fingerprintAvailabilityFactory));
      loginApiClientProvider = com.jaldavex.feature.login.data.api.LoginApiClient_Factory.create(retrofitProvider,
          ApiErrorConverterFactory.create());
      // The local and keystoreManagerProvider refer to the same object. Secure preferences depend
      // on it, so it must be built first.
      mo0.f_2 keystore = keystoreManagerProvider = mo0.b_2.a(com.jaldavex.sdk.secure.KeystoreManager_Factory.create(
          applicationProvider));
      com.jaldavex.sdk.secure.SecurePreferences_Factory securePreferencesFactory =
          (com.jaldavex.sdk.secure.SecurePreferences_Factory) (securePreferencesProvider =
              com.jaldavex.sdk.secure.SecurePreferences_Factory.create(sharedPreferencesProvider, keystore));
      // Credentials storage depends on secure preferences. Fingerprint login and the login
      // repository later depend on credentials storage.
      credentialsStorageProvider = mo0.b_2.a(com.jaldavex.user.CredentialsStorage_Factory.create(sharedPreferencesProvider,
          securePreferencesFactory));
      com.jaldavex.fingerprint.FingerprintPreferences_Factory fingerprintPreferencesFactory =
          (com.jaldavex.fingerprint.FingerprintPreferences_Factory) (fingerprintPreferencesProvider =
              com.jaldavex.fingerprint.FingerprintPreferences_Factory.create(sharedPreferencesProvider));
      // Needs fingerprintManagerProvider and credentialsStorageProvider from the lines above.
      fingerprintLoginManagerProvider = mo0.b_2.a(com.jaldavex.fingerprint.FingerprintLoginManager_Factory.create(
          credentialsStorageProvider, fingerprintPreferencesFactory, fingerprintManagerProvider, userManagerProvider));
      loginmapping.LoginResponseMapper_Factory loginResponseMapperFactory =
          (loginmapping.LoginResponseMapper_Factory) (loginResponseMapperProvider =
              loginmapping.LoginResponseMapper_Factory.create(errormapping.ApiErrorMapper_Factory.create(),
                  loginmapping.LoginErrorMapper_Factory.create(), loginmapping.LoginDtoMapper_Factory.create()));
      // Assigns loginRepositoryProvider inline. Every login use case below reads that field, as do
      // the digest repository and the digest consent use case, so this line must stay before them.
      loginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.LoginUseCase_Factory.create(
          loginRepositoryProvider = mo0.b_2.a(com.jaldavex.feature.login.data.repository.LoginRepository_Factory.create(
              userManagerProvider, loginApiClientProvider, fingerprintLoginManagerProvider, sessionManagerProvider,
              credentialsStorageProvider, loginResponseMapperFactory, fingerprintPreferencesProvider,
              timeprovider.TimeProvider_Factory.create(), DispatcherFactory.create())));
      // Each of these use cases wraps the same login repository provider.
      fingerprintLoginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.FingerprintLoginUseCase_Factory.create(
          loginRepositoryProvider);
      loginPreferencesProvider = mo0.b_2.a(loginpreferences.LoginPreferences_Factory.create(dataStoreProvider));
      userSessionStoreProvider = mo0.b_2.a(usersession.UserSessionStore_Factory.create(userManagerProvider));
      autoLoginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.AutoLoginUseCase_Factory.create(
          loginRepositoryProvider);
      logoutUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase_Factory.create(
          loginRepositoryProvider);
      observeLoginStateUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCase_Factory.create(
          loginRepositoryProvider);
      saveCredentialsUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.SaveCredentialsUseCase_Factory.create(
          loginRepositoryProvider);
      storedCredentialsUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.GetStoredCredentialsUseCase_Factory.create(
          loginRepositoryProvider);
      clearCredentialsUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.ClearCredentialsUseCase_Factory.create(
          loginRepositoryProvider);
      // Reads httpHeadersBuilderProvider, which was assigned earlier for the documents manager.
      digestApiClientProvider = com.jaldavex.feature.login.data.api.DigestApiClient_Factory.create(retrofitProvider,
          httpHeadersBuilderProvider, ApiErrorConverterFactory.create());
      // Assigns digestRepositoryProvider inline. The digest consent use case at the end of this
      // method reads it.
      digestLoginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.digest.DigestLoginUseCase_Factory.create(
          digestRepositoryProvider = mo0.b_2.a(com.jaldavex.feature.login.data.repository.DigestRepository_Factory.create(
              DispatcherFactory.create(), digestApiClientProvider, loginmapping.DigestMapper_Factory.create(),
              loginResponseMapperProvider, loginRepositoryProvider, userManagerProvider)));
      // lastLoginUseCaseProvider is assigned inline, and the observing use case is built on it.
      observeLastLoginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.ObserveLastLoginUseCase_Factory.create(
          lastLoginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.GetLastLoginUseCase_Factory.create(
              loginRepositoryProvider));
      refreshSessionUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.RefreshSessionUseCase_Factory.create(
          loginRepositoryProvider);
      loginStatusUseCaseProvider = com.jaldavex.feature.login.domain.usecase.LoginStatusUseCase_Factory.create(
          loginRepositoryProvider);
      loginErrorFormatterProvider = com.jaldavex.feature.login.ui.login.LoginErrorFormatter_Factory.create(contextProvider);
      abTestManagerProvider = abtesting.AbTestManager_Factory.create(abTestConfigProvider);
      // The login view model takes about thirty dependencies. All of them must be assigned by this
      // point, including registerNavigatorProvider, deepLinkManagerProvider and
      // exceptionLoggerProvider, which this method only reads.
      loginFactoryProvider = com.jaldavex.feature.login.ui.login.LoginViewModel_AssistedFactory.createFactoryProvider(
          loginViewModelFactory = com.jaldavex.feature.login.ui.login.LoginViewModel_Factory.create(
              LoginConfigurationFactory.create(), contextProvider, ErrorMessageFactory.create(), loginUseCaseProvider,
              fingerprintLoginUseCaseProvider, AppConfigurationFactory.create(), loginNavigatorProvider,
              applicationProvider, loginPreferencesProvider, eventTrackerProvider, fingerprintManagerProvider,
              deepLinkManagerProvider, fingerprintLoginManagerProvider, exceptionLoggerProvider,
              userSessionStoreProvider, passwordvalidation.PasswordValidator_Factory.create(),
              autoLoginUseCaseProvider, registerNavigatorProvider, logoutUseCaseProvider,
              observeLoginStateUseCaseProvider, saveCredentialsUseCaseProvider, storedCredentialsUseCaseProvider,
              clearCredentialsUseCaseProvider, digestLoginUseCaseProvider, observeLastLoginUseCaseProvider,
              refreshSessionUseCaseProvider, loginStatusUseCaseProvider, loginErrorFormatterProvider,
              abTestManagerProvider, timeprovider.TimeProvider_Factory.create()));
      footerTimeFormatterProvider = footerformat.FooterTimeFormatter_Factory.create(AppConfigurationFactory.create());
      // Assigns featureApiClientProvider inline before the repository that wraps it. The local and
      // featureRepositoryProvider refer to the same object. The footer links use case and the
      // footer legal use case receive it through the local and the field respectively.
      mo0.f_2 featureRepository = featureRepositoryProvider = mo0.b_2.a(
          com.jaldavex.feature.data.repository.FeatureRepository_Factory.create(featureApiClientProvider = mo0.b_2.a(
              com.jaldavex.feature.data.api.FeatureApiClient_Factory.create(baseUrlProvider, retrofitProvider,
                  ApiErrorConverterFactory.create())), AppConfigurationFactory.create(), featureCacheProvider,
              featuremapping.FeatureMapper_Factory.create(), DispatcherFactory.create()));
      footerLinksUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.GetFooterLinksUseCase_Factory.create(
          userManagerProvider, featureRepository, DispatcherFactory.create());
      // The typed local feeds the footer use case. The field feeds the session info use case, and
      // both refer to the same object.
      com.jaldavex.feature.footer.domain.usecase.GetSessionDurationUseCase_Factory sessionDurationUseCaseFactory =
          (com.jaldavex.feature.footer.domain.usecase.GetSessionDurationUseCase_Factory) (sessionDurationUseCaseProvider =
              com.jaldavex.feature.footer.domain.usecase.GetSessionDurationUseCase_Factory.create(userManagerProvider,
                  sessionManagerProvider, timeformat.DurationFormatter_Factory.create(), DispatcherFactory.create()));
      footerUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.GetFooterUseCase_Factory.create(
          footerLinksUseCaseProvider, sessionDurationUseCaseFactory);
      // lastLoginDateUseCaseProvider is assigned inline as the first argument. Fresh date and
      // duration formatter factories are created for each call.
      footerSessionInfoUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.GetFooterSessionInfoUseCase_Factory.create(
          lastLoginDateUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.GetLastLoginDateUseCase_Factory.create(
              userManagerProvider, sessionManagerProvider, timeformat.DateFormatter_Factory.create()),
          sessionDurationUseCaseProvider, timeformat.DateFormatter_Factory.create(),
          timeformat.DurationFormatter_Factory.create(), DispatcherFactory.create());
      footerLegalUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.GetFooterLegalUseCase_Factory.create(
          featureRepositoryProvider);
      // Must come after the three footer use cases, since the footer view model reads all of them.
      footerFactoryProvider = com.jaldavex.feature.footer.ui.FooterViewModel_AssistedFactory.createFactoryProvider(
          footerViewModelFactory = com.jaldavex.feature.footer.ui.FooterViewModel_Factory.create(contextProvider,
              urlOpenerProvider, AppConfigurationFactory.create(), appVersionProvider,
              FooterConfigurationFactory.create(), footerTimeFormatterProvider, footerUseCaseProvider,
              footerSessionInfoUseCaseProvider, footerLegalUseCaseProvider));
      // Must stay after both the digest and login repositories have been assigned.
      digestConsentUseCaseProvider = com.jaldavex.feature.login.domain.usecase.digest.DigestConsentUseCase_Factory.create(
          digestRepositoryProvider, loginRepositoryProvider);
      digestViewModelProvider = com.jaldavex.feature.login.ui.digest.DigestViewModel_Factory.create(contextProvider,
          ErrorMessageFactory.create());
    }

    /**
     * Reads mandatoryUpdateFactoryProvider, which this method does not assign, and casts get() to
     * the view model factory type. The provider must be set before injection. The same activity is
     * returned so callers can chain.
     */
    private MandatoryUpdateActivity injectMandatoryUpdateActivity(MandatoryUpdateActivity activity) {
      com.jaldavex.update.ui.MandatoryUpdateActivity_MembersInjector.injectViewModelFactory(activity,
          (com.jaldavex.update.ui.MandatoryUpdateViewModel.Factory) mandatoryUpdateFactoryProvider.get());
      return activity;
    }

    /**
     * Injects two factories into one fragment: the proof-of-id factory and the register flow
     * factory. registerProofOfIdFactoryProvider and registerFactoryProvider must both be assigned
     * beforehand.
     */
    private RegisterProofOfIdFragment injectRegisterProofOfIdFragment(RegisterProofOfIdFragment fragment) {
      com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment_MembersInjector.injectViewModelFactory(fragment,
          (com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdViewModel.Factory) registerProofOfIdFactoryProvider.get());
      com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment_MembersInjector.injectRegisterViewModelFactory(fragment,
          (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerFactoryProvider.get());
      return fragment;
    }

    /**
     * Builds a new instance on every call, so callers do not share state between them.
     */
    private background.BackgroundBehaviour backgroundBehaviour() {
      return new background.BackgroundBehaviour(AppConfigurationFactory.provideConfiguration());
    }

    /**
     * Creates a new list navigator on every call, wrapping whatever jaldavexNavigator() returns at
     * that moment.
     */
    private reg.jaldavex.sport.navigation.BetListNavigator betListNavigator() {
      return new reg.jaldavex.sport.navigation.BetListNavigator(jaldavexNavigator());
    }
  }
}

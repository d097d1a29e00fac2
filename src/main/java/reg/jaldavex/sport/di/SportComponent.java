package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.account.features.exclusion.ui.ExclusionViewModelDelegateFactory;
import com.jaldavex.account.features.exclusion.ui.SelfExclusionViewModelFactory;
import com.jaldavex.account.features.myaccount.ui.MyAccountViewModelFactory;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModelDelegateFactory;
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelFactory;
import com.jaldavex.feature.chat.ui.status.ChatStatusViewModelFactory;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModelDelegateFactory;
import com.jaldavex.feature.settings.ui.SettingsViewModelFactory;
import com.jaldavex.offer.match.ui.MatchViewModelFactory3;

/**
 * Holds no state of its own. The only way in is newComponentFactory, and the concrete component
 * type stays private, so callers only ever see it as ExtendedAppComponent.
 */
public abstract class SportComponent {
    /**
     * Returns a new factory on every call. The factory has no fields, so any two factories behave
     * the same. It is each create call, not each factory, that yields a separate component.
     */
    public static ExtendedAppComponent.Factory newComponentFactory() {
        return new ComponentFactory();
    }

    /**
     * Stateless, so one instance can be kept and used for any number of create calls without one
     * call affecting another.
     */
    private static final class ComponentFactory implements ExtendedAppComponent.Factory {
        /**
         * Builds a new component around the given content resolver and context. Both must be
         * non-null. Every call also constructs its own AppModule, BettingDependencies,
         * AppDependencies and SearchModule, so components from separate calls never share these
         * objects.
         */
        @Override
        public ExtendedAppComponent create(ContentResolver contentResolver, Context context) {
            // Both arguments are checked before anything is constructed, so a null fails here and
            // not later, when something inside the component first uses it. contentResolver is
            // checked first, so when both are null the failure reports that one.
            inject.Preconditions.checkNotNull(contentResolver);
            inject.Preconditions.checkNotNull(context);
            // The four module and dependency objects come first and the two caller arguments come
            // last, in the same order as create's parameters. ContentResolver and Context are
            // unrelated types, so swapping the last two is a compile error rather than a silent
            // miswiring.
            return new SportComponentImpl(new app.di5.AppModule(), new app.betting.di.BettingDependencies(), new dependencies.AppDependencies(), new app.search.di.SearchModule(), contentResolver, context);
        }
    }

    /**
     * Private and nested, so instances only come from ComponentFactory.create. It implements
     * ExtendedAppComponent, so every member of that interface has to be met here.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * Every numbered provider field has the same type, inject.FactoryProvider, and they differ
         * only by their numeric suffix. The type system cannot stop one being assigned or read
         * where another is meant, so any change must match them by exact name. The fields are
         * private and not final, so only code inside this class can set them, and each stays null
         * until it is assigned.
         */
        private inject.FactoryProvider provider1;
        private inject.FactoryProvider provider2;
        private inject.FactoryProvider provider3;
        private inject.FactoryProvider provider4;
        private inject.FactoryProvider provider5;
        private inject.FactoryProvider provider6;
        private inject.FactoryProvider provider7;
        private inject.FactoryProvider provider8;
        private inject.FactoryProvider provider9;
        private inject.FactoryProvider provider10;
        /**
         * Unlike the numbered providers, each named factory field has its own declared type, so
         * putting the wrong object into one is caught at compile time.
         */
        private entry.EntryViewModelFactory entryViewModelFactory;
        private inject.FactoryProvider provider11;
        private inject.FactoryProvider provider12;
        private inject.FactoryProvider provider13;
        private inject.FactoryProvider provider14;
        private inject.FactoryProvider provider15;
        private inject.FactoryProvider provider16;
        private inject.FactoryProvider provider17;
        private inject.FactoryProvider provider18;
        private presentation.ScreenViewModelFactory screenViewModelFactory;
        private inject.FactoryProvider provider19;
        private inject.FactoryProvider provider20;
        private com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactory personalInformationViewModelFactory;
        private inject.FactoryProvider provider21;
        private inject.FactoryProvider provider22;
        private inject.FactoryProvider provider23;
        private inject.FactoryProvider provider24;
        private inject.FactoryProvider provider25;
        private inject.FactoryProvider provider26;
        private inject.FactoryProvider provider27;
        private inject.FactoryProvider provider28;
        private inject.FactoryProvider provider29;
        private inject.FactoryProvider provider30;
        private inject.FactoryProvider provider31;
        private inject.FactoryProvider provider32;
        private inject.FactoryProvider provider33;
        private inject.FactoryProvider provider34;
        private WelritroNotificationViewModelDelegateFactory welritroNotificationViewModelDelegateFactory;
        private com.jaldavex.feature.rating.ui.RatingPresenterFactory ratingPresenterFactory;
        private inject.FactoryProvider provider35;
        private com.jaldavex.feature.footer.ui.FooterViewModelFactory footerViewModelFactory;
        private content.ContentViewModelFactory contentViewModelFactory;
        private inject.FactoryProvider provider36;
        private inject.FactoryProvider provider37;
        private inject.FactoryProvider provider38;
        private inject.FactoryProvider provider39;
        private inject.FactoryProvider provider40;
        private promo.PromoViewModelFactory promoViewModelFactory;
        private inject.FactoryProvider provider41;
        private inject.FactoryProvider provider42;
        private inject.FactoryProvider provider43;
        private inject.FactoryProvider provider44;
        private com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewModelFactory activityDashboardViewModelFactory;
        private inject.FactoryProvider provider45;
        private inject.FactoryProvider provider46;
        private inject.FactoryProvider provider47;
        private inject.FactoryProvider provider48;
        private inject.FactoryProvider provider49;
        private inject.FactoryProvider provider50;
        private inject.FactoryProvider provider51;
        private inject.FactoryProvider provider52;
        private inject.FactoryProvider provider53;
        private inject.FactoryProvider provider54;
        private inject.FactoryProvider provider55;
        private inject.FactoryProvider provider56;
        private inject.FactoryProvider provider57;
        private inject.FactoryProvider provider58;
        private inject.FactoryProvider provider59;
        private offer.OfferViewModelFactory offerViewModelFactory;
        private inject.FactoryProvider provider60;
        private inject.FactoryProvider provider61;
        private inject.FactoryProvider provider62;
        private inject.FactoryProvider provider63;
        private inject.FactoryProvider provider64;
        private com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ViewModelDelegateFactory garveLixPage2ViewModelDelegateFactory;
        private inject.FactoryProvider provider65;
        private inject.FactoryProvider provider66;
        private presentation.ScreenPresenterFactory screenPresenterFactory;
        private tracking.TrackingDelegateFactory trackingDelegateFactory;
        private inject.FactoryProvider provider67;
        private payment.PaymentViewModelFactory paymentViewModelFactory;
        private inject.FactoryProvider provider68;
        private inject.FactoryProvider provider69;
        private inject.FactoryProvider provider70;
        private inject.FactoryProvider provider71;
        private inject.FactoryProvider provider72;
        private inject.FactoryProvider provider73;
        private inject.FactoryProvider provider74;
        private inject.FactoryProvider provider75;
        private inject.FactoryProvider provider76;
        private inject.FactoryProvider provider77;
        private inject.FactoryProvider provider78;
        private inject.FactoryProvider provider79;
        private inject.FactoryProvider provider80;
        private inject.FactoryProvider provider81;
        private inject.FactoryProvider provider82;
        private com.jaldavex.mission.ui.onboarding.popin.OnboardingPopinFactory onboardingPopinFactory;
        private inject.FactoryProvider provider83;
        private inject.FactoryProvider provider84;
        private inject.FactoryProvider provider85;
        private inject.FactoryProvider provider86;
        private inject.FactoryProvider provider87;
        private inject.FactoryProvider provider88;
        private inject.FactoryProvider provider89;
        private inject.FactoryProvider provider90;
        private inject.FactoryProvider provider91;
        private inject.FactoryProvider provider92;
        private inject.FactoryProvider provider93;
        private inject.FactoryProvider provider94;
        private inject.FactoryProvider provider95;
        private inject.FactoryProvider provider96;
        private inject.FactoryProvider provider97;
        private inject.FactoryProvider provider98;
        private inject.FactoryProvider provider99;
        private ChatStatusViewModelFactory chatStatusViewModelFactory;
        private inject.FactoryProvider provider100;
        private inject.FactoryProvider provider101;
        private inject.FactoryProvider provider102;
        private inject.FactoryProvider provider103;
        private inject.FactoryProvider provider104;
        private inject.FactoryProvider provider105;
        private inject.FactoryProvider provider106;
        private inject.FactoryProvider provider107;
        private inject.FactoryProvider provider108;
        private inject.FactoryProvider provider109;
        private inject.FactoryProvider provider110;
        private identity.IdentityViewModelFactory identityViewModelFactory;
        private inject.FactoryProvider provider111;
        private inject.FactoryProvider provider112;
        private inject.FactoryProvider provider113;
        private inject.FactoryProvider provider114;
        private inject.FactoryProvider provider115;
        /**
         * The trailing 2 is part of the type name AddressVerificationViewModelFactory2, not a
         * count of fields. Renaming the field does not change which type it holds.
         */
        private com.jaldavex.documents.ui.addressverification.AddressVerificationViewModelFactory2 addressVerificationViewModelFactory2;
        private inject.FactoryProvider provider116;
        private inject.FactoryProvider provider117;
        private inject.FactoryProvider provider118;
        private inject.FactoryProvider provider119;
        private inject.FactoryProvider provider120;
        private inject.FactoryProvider provider121;
        private inject.FactoryProvider provider122;
        private inject.FactoryProvider provider123;
        private inject.FactoryProvider provider124;
        private inject.FactoryProvider provider125;
        private inject.FactoryProvider provider126;
        private inject.FactoryProvider provider127;
        private inject.FactoryProvider provider128;
        private inject.FactoryProvider provider129;
        private inject.FactoryProvider provider130;
        private inject.FactoryProvider provider131;
        private inject.FactoryProvider provider132;
        private inject.FactoryProvider provider133;
        private inject.FactoryProvider provider134;
        private inject.FactoryProvider provider135;
        private inject.FactoryProvider provider136;
        private inject.FactoryProvider provider137;
        private inject.FactoryProvider provider138;
        private com.jaldavex.feature.login.ui.digest.DigestViewModelFactory digestViewModelFactory;
        private inject.FactoryProvider provider139;
        private inject.FactoryProvider provider140;
        private inject.FactoryProvider provider141;
        private inject.FactoryProvider provider142;
        private inject.FactoryProvider provider143;
        private inject.FactoryProvider provider144;
        private inject.FactoryProvider provider145;
        private inject.FactoryProvider provider146;
        private inject.FactoryProvider provider147;
        /**
         * This is a Creator type, not a Factory. Search for it by its own type name, because it
         * does not follow the ViewModelFactory naming of most neighbouring fields.
         */
        private com.jaldavex.feature.splash.ui.error.SplashErrorViewModelCreator splashErrorViewModelCreator;
        /**
         * The field name drops the underscore that appears in its type,
         * AddressModificationViewModel_Factory. Look this field up by its type, because a search
         * for the field name will not match the type.
         */
        private com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModel_Factory addressModificationViewModelFactory;
        private inject.FactoryProvider provider148;
        private inject.FactoryProvider provider149;
        private inject.FactoryProvider provider150;
        private inject.FactoryProvider provider151;
        private inject.FactoryProvider provider152;
        private inject.FactoryProvider provider153;
        private inject.FactoryProvider provider154;
        private inject.FactoryProvider provider155;
        private inject.FactoryProvider provider156;
        private inject.FactoryProvider provider157;
        private inject.FactoryProvider provider158;
        private inject.FactoryProvider provider159;
        private inject.FactoryProvider provider160;
        private inject.FactoryProvider provider161;
        private inject.FactoryProvider provider162;
        private inject.FactoryProvider provider163;
        private insight.InsightViewModelFactory insightViewModelFactory;
        private inject.FactoryProvider provider164;
        private inject.FactoryProvider provider165;
        private inject.FactoryProvider provider166;
        private inject.FactoryProvider provider167;
        private inject.FactoryProvider provider168;
        private inject.FactoryProvider provider169;
        private inject.FactoryProvider provider170;
        private inject.FactoryProvider provider171;
        private inject.FactoryProvider provider172;
        private com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelDelegateFactory optInViewModelDelegateFactory;
        private inject.FactoryProvider provider173;
        private inject.FactoryProvider provider174;
        private inject.FactoryProvider provider175;
        private inject.FactoryProvider provider176;
        private inject.FactoryProvider provider177;
        private inject.FactoryProvider provider178;
        private inject.FactoryProvider provider179;
        private inject.FactoryProvider provider180;
        private inject.FactoryProvider provider181;
        private inject.FactoryProvider provider182;
        private inject.FactoryProvider provider183;
        private inject.FactoryProvider provider184;
        private inject.FactoryProvider provider185;
        private presentation.ScreenDelegateFactory screenDelegateFactory;
        private inject.FactoryProvider provider186;
        private inject.FactoryProvider provider187;
        private inject.FactoryProvider provider188;
        private profile.ProfileViewModelFactory profileViewModelFactory;
        private inject.FactoryProvider provider189;
        private inject.FactoryProvider provider190;
        private inject.FactoryProvider provider191;
        private inject.FactoryProvider provider192;
        private inject.FactoryProvider provider193;
        private MyAccountViewModelFactory myAccountViewModelFactory;
        private com.jaldavex.documents.ui.bankaccount.BankAccountViewModelDependencyFactory bankAccountViewModelDependencyFactory;
        private inject.FactoryProvider provider194;
        private inject.FactoryProvider provider195;
        private inject.FactoryProvider provider196;
        private inject.FactoryProvider provider197;
        private inject.FactoryProvider provider198;
        private inject.FactoryProvider provider199;
        private inject.FactoryProvider provider200;
        private inject.FactoryProvider provider201;
        private inject.FactoryProvider provider202;
        private quest.QuestViewModelFactory questViewModelFactory;
        private inject.FactoryProvider provider203;
        private inject.FactoryProvider provider204;
        private inject.FactoryProvider provider205;
        private inject.FactoryProvider provider206;
        private inject.FactoryProvider provider207;
        private inject.FactoryProvider provider208;
        private inject.FactoryProvider provider209;
        private inject.FactoryProvider provider210;
        private inject.FactoryProvider provider211;
        private inject.FactoryProvider provider212;
        private inject.FactoryProvider provider213;
        private inject.FactoryProvider provider214;
        private history.HistoryViewModelFactory historyViewModelFactory;
        private inject.FactoryProvider provider215;
        private inject.FactoryProvider provider216;
        private inject.FactoryProvider provider217;
        private inject.FactoryProvider provider218;
        private inject.FactoryProvider provider219;
        private inject.FactoryProvider provider220;
        private inject.FactoryProvider provider221;
        private inject.FactoryProvider provider222;
        private inject.FactoryProvider provider223;
        private inject.FactoryProvider provider224;
        private inject.FactoryProvider provider225;
        private inject.FactoryProvider provider226;
        private com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModelFactory notificationPreferencesViewModelFactory;
        private inject.FactoryProvider provider227;
        private inject.FactoryProvider provider228;
        private inject.FactoryProvider provider229;
        private inject.FactoryProvider provider230;
        private inject.FactoryProvider provider231;
        private inject.FactoryProvider provider232;
        private inject.FactoryProvider provider233;
        private inject.FactoryProvider provider234;
        private inject.FactoryProvider provider235;
        private inject.FactoryProvider provider236;
        private inject.FactoryProvider provider237;
        /**
         * Although the name ends in Provider, this field is declared as
         * AlriTorPresenterProvider, a separate type from inject.FactoryProvider. It is not part
         * of the numbered provider series and does not count toward it.
         */
        private com.jaldavex.feature.alritor.ui.AlriTorPresenterProvider alriTorPresenterProvider;
        private inject.FactoryProvider provider238;
        private FastBetViewModelDelegateFactory fastBetViewModelDelegateFactory;
        /**
         * Like the bet banner field, ToolbarViewModelProvider is its own declared type. It sits
         * among the numbered providers in declaration order only and is not one of them.
         */
        private com.jaldavex.toolbar.ToolbarViewModelProvider toolbarViewModelProvider;
        private inject.FactoryProvider provider239;
        private inject.FactoryProvider provider240;
        private inject.FactoryProvider provider241;
        private inject.FactoryProvider provider242;
        private payment.PaymentDelegateFactory paymentDelegateFactory;
        private inject.FactoryProvider provider243;
        private inject.FactoryProvider provider244;
        private inject.FactoryProvider provider245;
        private inject.FactoryProvider provider246;
        private inject.FactoryProvider provider247;
        private inject.FactoryProvider provider248;
        private inject.FactoryProvider provider249;
        private inject.FactoryProvider provider250;
        private inject.FactoryProvider provider251;
        private com.jaldavex.feature.missionfreequest.ui.lobby.LobbyViewModelFactory lobbyViewModelFactory;
        private inject.FactoryProvider provider252;
        private inject.FactoryProvider provider253;
        private com.jaldavex.feature.chat.ui.prechat.PrechatViewModelFactory prechatViewModelFactory;
        private inject.FactoryProvider provider254;
        private inject.FactoryProvider provider255;
        private inject.FactoryProvider provider256;
        private inject.FactoryProvider provider257;
        private inject.FactoryProvider provider258;
        private inject.FactoryProvider provider259;
        private inject.FactoryProvider provider260;
        private inject.FactoryProvider provider261;
        private inject.FactoryProvider provider262;
        private inject.FactoryProvider provider263;
        private inject.FactoryProvider provider264;
        private inject.FactoryProvider provider265;
        private com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewStateFactory digestBirthdateViewStateFactory;
        private inject.FactoryProvider provider266;
        private inject.FactoryProvider provider267;
        private inject.FactoryProvider provider268;
        private ExclusionViewModelDelegateFactory exclusionViewModelDelegateFactory;
        private inject.FactoryProvider provider269;
        private inject.FactoryProvider provider270;
        private inject.FactoryProvider provider271;
        private inject.FactoryProvider provider272;
        private com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenterFactory scorerSelectionPresenterFactory;
        private inject.FactoryProvider provider273;
        private inject.FactoryProvider provider274;
        private inject.FactoryProvider provider275;
        private inject.FactoryProvider provider276;
        private inject.FactoryProvider provider277;
        private com.jaldavex.offer.sports.ui.details.SportDetailsViewModelFactory sportDetailsViewModelFactory;
        private inject.FactoryProvider provider278;
        private inject.FactoryProvider provider279;
        private inject.FactoryProvider provider280;
        private inject.FactoryProvider provider281;
        private inject.FactoryProvider provider282;
        private inject.FactoryProvider provider283;
        private inject.FactoryProvider provider284;
        private inject.FactoryProvider provider285;
        private journey.JourneyViewModelFactory journeyViewModelFactory;
        private inject.FactoryProvider provider286;
        private inject.FactoryProvider provider287;
        private inject.FactoryProvider provider288;
        private navigation.NavigationViewModelFactory navigationViewModelFactory;
        private inject.FactoryProvider provider289;
        private inject.FactoryProvider provider290;
        private inject.FactoryProvider provider291;
        private com.jaldavex.feature.register.ui.address.AddressPresenterDelegateFactory addressPresenterDelegateFactory;
        private inject.FactoryProvider provider292;
        private inject.FactoryProvider provider293;
        private inject.FactoryProvider provider294;
        private inject.FactoryProvider provider295;
        private inject.FactoryProvider provider296;
        private inject.FactoryProvider provider297;
        private inject.FactoryProvider provider298;
        private PopularStepViewModelFactory popularStepViewModelFactory;
        private inject.FactoryProvider provider299;
        private inject.FactoryProvider provider300;
        private inject.FactoryProvider provider301;
        private inject.FactoryProvider provider302;
        private inject.FactoryProvider provider303;
        private inject.FactoryProvider provider304;
        private inject.FactoryProvider provider305;
        private inject.FactoryProvider provider306;
        private inject.FactoryProvider provider307;
        private inject.FactoryProvider provider308;
        private inject.FactoryProvider provider309;
        private inject.FactoryProvider provider310;
        private inject.FactoryProvider provider311;
        private inject.FactoryProvider provider312;
        private inject.FactoryProvider provider313;
        private inject.FactoryProvider provider314;
        private inject.FactoryProvider provider315;
        private inject.FactoryProvider provider316;
        private inject.FactoryProvider provider317;
        private inject.FactoryProvider provider318;
        private inject.FactoryProvider provider319;
        private inject.FactoryProvider provider320;
        private inject.FactoryProvider provider321;
        private inject.FactoryProvider provider322;
        private inject.FactoryProvider provider323;
        private inject.FactoryProvider provider324;
        private inject.FactoryProvider provider325;
        private inject.FactoryProvider provider326;
        private inject.FactoryProvider provider327;
        private inject.FactoryProvider provider328;
        private com.jaldavex.feature.melneto.ui.MelneToViewModelFactory melneToViewModelFactory;
        private inject.FactoryProvider provider329;
        private inject.FactoryProvider provider330;
        private inject.FactoryProvider provider331;
        private inject.FactoryProvider provider332;
        private inject.FactoryProvider provider333;
        private inject.FactoryProvider provider334;
        private inject.FactoryProvider provider335;
        private inject.FactoryProvider provider336;
        private inject.FactoryProvider provider337;
        private inject.FactoryProvider provider338;
        private inject.FactoryProvider provider339;
        private inject.FactoryProvider provider340;
        private inject.FactoryProvider provider341;
        private inject.FactoryProvider provider342;
        private inject.FactoryProvider provider343;
        private inject.FactoryProvider provider344;
        private inject.FactoryProvider provider345;
        private inject.FactoryProvider provider346;
        private inject.FactoryProvider provider347;
        private inject.FactoryProvider provider348;
        private inject.FactoryProvider provider349;
        private inject.FactoryProvider provider350;
        private inject.FactoryProvider provider351;
        private inject.FactoryProvider provider352;
        private inject.FactoryProvider provider353;
        private inject.FactoryProvider provider354;
        private inject.FactoryProvider provider355;
        private inject.FactoryProvider provider356;
        private inject.FactoryProvider provider357;
        private inject.FactoryProvider provider358;
        private inject.FactoryProvider provider359;
        private inject.FactoryProvider provider360;
        private inject.FactoryProvider provider361;
        private inject.FactoryProvider provider362;
        private inject.FactoryProvider provider363;
        private inject.FactoryProvider provider364;
        private inject.FactoryProvider provider365;
        private inject.FactoryProvider provider366;
        private inject.FactoryProvider provider367;
        private inject.FactoryProvider provider368;
        private inject.FactoryProvider provider369;
        private inject.FactoryProvider provider370;
        private inject.FactoryProvider provider371;
        private inject.FactoryProvider provider372;
        private inject.FactoryProvider provider373;
        private inject.FactoryProvider provider374;
        private com.jaldavex.feature.register.ui.RegisterViewModelFactory registerViewModelFactory;
        private messaging.MessagingViewModelFactory messagingViewModelFactory;
        private inject.FactoryProvider provider375;
        private inject.FactoryProvider provider376;
        private inject.FactoryProvider provider377;
        private SettingsViewModelFactory settingsViewModelFactory;
        /**
         * PellaDexViewModelCreator is a Creator type like the splash error and register
         * godfather fields. Its name does not follow the Factory suffix of most typed fields.
         */
        private com.jaldavex.pelladex.ui.PellaDexViewModelCreator pellaDexViewModelCreator;
        private inject.FactoryProvider provider378;
        private inject.FactoryProvider provider379;
        private com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelFactory evtaVioStepViewModelFactory;
        private report.ReportViewModelFactory reportViewModelFactory;
        private inject.FactoryProvider provider380;
        private inject.FactoryProvider provider381;
        private inject.FactoryProvider provider382;
        private inject.FactoryProvider provider383;
        private inject.FactoryProvider provider384;
        private inject.FactoryProvider provider385;
        private inject.FactoryProvider provider386;
        private inject.FactoryProvider provider387;
        private inject.FactoryProvider provider388;
        private inject.FactoryProvider provider389;
        private inject.FactoryProvider provider390;
        private inject.FactoryProvider provider391;
        private com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleFactory galsaVexSingleFactory;
        private inject.FactoryProvider provider392;
        private jackpot.JackpotViewModelFactory jackpotViewModelFactory;
        private inject.FactoryProvider provider393;
        private com.jaldavex.feature.login.ui.digest.gatherconsent.GatherConsentViewModelDelegateFactory gatherConsentViewModelDelegateFactory;
        private inject.FactoryProvider provider394;
        private inject.FactoryProvider provider395;
        private inject.FactoryProvider provider396;
        private inject.FactoryProvider provider397;
        private inject.FactoryProvider provider398;
        private inject.FactoryProvider provider399;
        private inject.FactoryProvider provider400;
        private inject.FactoryProvider provider401;
        private inject.FactoryProvider provider402;
        private com.jaldavex.feature.splash.ui.SplashPresenterFactory splashPresenterFactory;
        private inject.FactoryProvider provider403;
        private inject.FactoryProvider provider404;
        private inject.FactoryProvider provider405;
        private inject.FactoryProvider provider406;
        private inject.FactoryProvider provider407;
        /**
         * ChatViewModelProvider is its own declared type, separate from inject.FactoryProvider,
         * even though it sits between numbered providers.
         */
        private com.jaldavex.feature.chat.ui.chat.ChatViewModelProvider chatViewModelProvider;
        private inject.FactoryProvider provider408;
        private inject.FactoryProvider provider409;
        private inject.FactoryProvider provider410;
        private inject.FactoryProvider provider411;
        private inject.FactoryProvider provider412;
        private inject.FactoryProvider provider413;
        private inject.FactoryProvider provider414;
        private inject.FactoryProvider provider415;
        private inject.FactoryProvider provider416;
        private inject.FactoryProvider provider417;
        private inject.FactoryProvider provider418;
        private inject.FactoryProvider provider419;
        private inject.FactoryProvider provider420;
        private inject.FactoryProvider provider421;
        private inject.FactoryProvider provider422;
        private inject.FactoryProvider provider423;
        private SelfExclusionViewModelFactory selfExclusionViewModelFactory;
        private inject.FactoryProvider provider424;
        private inject.FactoryProvider provider425;
        private inject.FactoryProvider provider426;
        private inject.FactoryProvider provider427;
        private inject.FactoryProvider provider428;
        private inject.FactoryProvider provider429;
        private inject.FactoryProvider provider430;
        private inject.FactoryProvider provider431;
        private inject.FactoryProvider provider432;
        private inject.FactoryProvider provider433;
        private leaderboard.LeaderboardViewModelFactory leaderboardViewModelFactory;
        private inject.FactoryProvider provider434;
        private inject.FactoryProvider provider435;
        private inject.FactoryProvider provider436;
        private inject.FactoryProvider provider437;
        private inject.FactoryProvider provider438;
        private inject.FactoryProvider provider439;
        private inject.FactoryProvider provider440;
        private inject.FactoryProvider provider441;
        private inject.FactoryProvider provider442;
        private inject.FactoryProvider provider443;
        private inject.FactoryProvider provider444;
        private inject.FactoryProvider provider445;
        private inject.FactoryProvider provider446;
        private inject.FactoryProvider provider447;
        private inject.FactoryProvider provider448;
        private inject.FactoryProvider provider449;
        private com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewModelCreator registerGodfatherViewModelCreator;
        private inject.FactoryProvider provider450;
        private inject.FactoryProvider provider451;
        private inject.FactoryProvider provider452;
        private limit.LimitViewModelFactory limitViewModelFactory;
        private inject.FactoryProvider provider453;
        private inject.FactoryProvider provider454;
        private user.UserViewModelFactory userViewModelFactory;
        private inject.FactoryProvider provider455;
        private inject.FactoryProvider provider456;
        private inject.FactoryProvider provider457;
        private inject.FactoryProvider provider458;
        private inject.FactoryProvider provider459;
        private inject.FactoryProvider provider460;
        private inject.FactoryProvider provider461;
        private inject.FactoryProvider provider462;
        private locale.LocaleViewModelFactory localeViewModelFactory;
        private inject.FactoryProvider provider463;
        private inject.FactoryProvider provider464;
        private inject.FactoryProvider provider465;
        private inject.FactoryProvider provider466;
        private inject.FactoryProvider provider467;
        private inject.FactoryProvider provider468;
        private inject.FactoryProvider provider469;
        private inject.FactoryProvider provider470;
        private inject.FactoryProvider provider471;
        private inject.FactoryProvider provider472;
        private inject.FactoryProvider provider473;
        private inject.FactoryProvider provider474;
        private inject.FactoryProvider provider475;
        private inject.FactoryProvider provider476;
        private inject.FactoryProvider provider477;
        /**
         * The trailing 3 belongs to the imported type name MatchViewModelFactory3. No
         * MatchViewModelFactory or MatchViewModelFactory2 field is declared in this class.
         */
        private MatchViewModelFactory3 matchViewModelFactory3;
        private inject.FactoryProvider provider478;
        private inject.FactoryProvider provider479;
        private inject.FactoryProvider provider480;
        private inject.FactoryProvider provider481;
        private inject.FactoryProvider provider482;
        private inject.FactoryProvider provider483;
        private inject.FactoryProvider provider484;
        private inject.FactoryProvider provider485;
        private inject.FactoryProvider provider486;
        private kyc.KycViewModelFactory kycViewModelFactory;
        private inject.FactoryProvider provider487;
        private inject.FactoryProvider provider488;
        private inject.FactoryProvider provider489;
        private inject.FactoryProvider provider490;
        private inject.FactoryProvider provider491;
        private inject.FactoryProvider provider492;
        private inject.FactoryProvider provider493;
        private inject.FactoryProvider provider494;
        private inject.FactoryProvider provider495;
        private inject.FactoryProvider provider496;
        private inject.FactoryProvider provider497;
        private inject.FactoryProvider provider498;
        private inject.FactoryProvider provider499;
        private inject.FactoryProvider provider500;
        private inject.FactoryProvider provider501;
        private inject.FactoryProvider provider502;
        private inject.FactoryProvider provider503;
        private inject.FactoryProvider provider504;
        /**
         * The numbered providers run from provider1 to provider505 with no gaps, and the typed
         * fields in between do not consume numbers. A new provider in this series would be
         * provider506, and reusing an existing number is a duplicate-field compile error.
         */
        private inject.FactoryProvider provider505;
    }
}

package reg.jaldavex.sport.di;

import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionViewModelFactory;
import com.jaldavex.account.features.exclusion.ui.SelfExclusionModalViewModelFactory;
import com.jaldavex.mission.ui.MissionUiFactory;
import com.jaldavex.offer.match.ui.MatchViewModelFactory2;
import com.jaldavex.offer.popular.ui.PopularViewModelFactory;
import com.jaldavex.toolbar.HeaderViewModelProvider;
import com.jaldavex.toolbar.ToolbarFactoryDependencies;

/**
 * The class is abstract and declares nothing but the nested class, so it can never be instantiated
 * itself. The nested class is static, so creating it needs no instance of this class.
 */
abstract public class SportComponent {

    // Providers and factories of the dependency graph.
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * Every field here is a private instance field with no initializer and no final or
         * volatile modifier. Each one therefore reads as null until something assigns it. Each
         * SportComponentImpl instance holds its own set, and nothing is shared between instances
         * through these fields. Without final or volatile, the Java memory model gives another
         * thread no guarantee of seeing a write to these fields. That holds unless the instance
         * reaches that thread through a synchronizing action.
         */
        private feature01.ViewModelFactory feature01ViewModelFactory;
        /**
         * Every field typed mo0.f_2 has the same static type, so the compiler accepts any of them
         * in place of another. Swapping provider12 and provider21 in an assignment or read still
         * compiles. Only the number in the name tells them apart. The numbers run from 1 to 493 in
         * declaration order with no gaps, interleaved with the separately typed factories.
         */
        private mo0.f_2 provider1;
        private mo0.f_2 provider2;
        /**
         * All 25 featureNN types share the simple name ViewModelFactory. Java cannot
         * single-type-import two classes with the same simple name, so every one of them is
         * written with its package prefix. The field name's featureNN matches the package of its
         * type in each case.
         */
        private feature02.ViewModelFactory feature02ViewModelFactory;
        private mo0.f_2 provider3;
        private mo0.f_2 provider4;
        private mo0.f_2 provider5;
        private mo0.f_2 provider6;
        private mo0.f_2 provider7;
        private mo0.f_2 provider8;
        private mo0.f_2 provider9;
        private mo0.f_2 provider10;
        private mo0.f_2 provider11;
        private mo0.f_2 provider12;
        private mo0.f_2 provider13;
        private mo0.f_2 provider14;
        private mo0.f_2 provider15;
        private mo0.f_2 provider16;
        private mo0.f_2 provider17;
        private mo0.f_2 provider18;
        private mo0.f_2 provider19;
        private mo0.f_2 provider20;
        private mo0.f_2 provider21;
        private mo0.f_2 provider22;
        private mo0.f_2 provider23;
        private mo0.f_2 provider24;
        /**
         * This type and SelfExclusionModalViewModelFactory are imported.
         * SelfExclusionViewModelFactory and ExclusionViewModelFactory come from the same exclusion
         * UI package but are written out in full further down. These are four distinct types in
         * four separate fields, so the compiler rejects assigning one to another's field.
         */
        private JustifiedSelfExclusionViewModelFactory justifiedSelfExclusionViewModelFactory;
        private mo0.f_2 provider25;
        private mo0.f_2 provider26;
        private mo0.f_2 provider27;
        private feature03.ViewModelFactory feature03ViewModelFactory;
        /**
         * The zenvaza types come from separate UI packages: bet, period selection, scorer details,
         * rules, match ended and result. Each has its own field and type.
         */
        private com.jaldavex.feature.zenvaza.ui.bet.ZenvazaBetViewModelFactory zenvazaBetViewModelFactory;
        private mo0.f_2 provider28;
        private mo0.f_2 provider29;
        private com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelFactory marketTooltipViewModelFactory;
        private mo0.f_2 provider30;
        private mo0.f_2 provider31;
        private mo0.f_2 provider32;
        private feature04.ViewModelFactory feature04ViewModelFactory;
        private mo0.f_2 provider33;
        private mo0.f_2 provider34;
        private mo0.f_2 provider35;
        private mo0.f_2 provider36;
        private mo0.f_2 provider37;
        private mo0.f_2 provider38;
        private mo0.f_2 provider39;
        private mo0.f_2 provider40;
        private mo0.f_2 provider41;
        private mo0.f_2 provider42;
        private mo0.f_2 provider43;
        private mo0.f_2 provider44;
        private mo0.f_2 provider45;
        private mo0.f_2 provider46;
        private mo0.f_2 provider47;
        /**
         * Each register step type has its own UI package: promo, gender, first names, name,
         * birthdate, username and outro. Each gets its own field, so the compiler catches a mix-up
         * between steps.
         */
        private com.jaldavex.feature.register.ui.promo.RegisterPromoViewModelFactory registerPromoViewModelFactory;
        private mo0.f_2 provider48;
        private mo0.f_2 provider49;
        private mo0.f_2 provider50;
        private mo0.f_2 provider51;
        private mo0.f_2 provider52;
        private mo0.f_2 provider53;
        private mo0.f_2 provider54;
        private mo0.f_2 provider55;
        private mo0.f_2 provider56;
        private mo0.f_2 provider57;
        private mo0.f_2 provider58;
        private mo0.f_2 provider59;
        private mo0.f_2 provider60;
        private mo0.f_2 provider61;
        private mo0.f_2 provider62;
        private mo0.f_2 provider63;
        private mo0.f_2 provider64;
        private mo0.f_2 provider65;
        private mo0.f_2 provider66;
        private mo0.f_2 provider67;
        private mo0.f_2 provider68;
        private mo0.f_2 provider69;
        private mo0.f_2 provider70;
        private mo0.f_2 provider71;
        private mo0.f_2 provider72;
        private mo0.f_2 provider73;
        private mo0.f_2 provider74;
        private mo0.f_2 provider75;
        private mo0.f_2 provider76;
        private mo0.f_2 provider77;
        private mo0.f_2 provider78;
        private mo0.f_2 provider79;
        private feature05.ViewModelFactory feature05ViewModelFactory;
        private mo0.f_2 provider80;
        private mo0.f_2 provider81;
        private mo0.f_2 provider82;
        /**
         * ForgotPasswordRequestViewModelFactory and ForgotPasswordConfirmationViewModelFactory
         * come from different forgot-password packages, so they are distinct types held in
         * separate fields.
         */
        private com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModelFactory forgotPasswordRequestViewModelFactory;
        private mo0.f_2 provider83;
        private mo0.f_2 provider84;
        private mo0.f_2 provider85;
        private mo0.f_2 provider86;
        private mo0.f_2 provider87;
        private mo0.f_2 provider88;
        private mo0.f_2 provider89;
        private mo0.f_2 provider90;
        private mo0.f_2 provider91;
        private mo0.f_2 provider92;
        private mo0.f_2 provider93;
        private mo0.f_2 provider94;
        private mo0.f_2 provider95;
        private mo0.f_2 provider96;
        private mo0.f_2 provider97;
        private feature06.ViewModelFactory feature06ViewModelFactory;
        private mo0.f_2 provider98;
        private mo0.f_2 provider99;
        private mo0.f_2 provider100;
        private com.jaldavex.feature.register.ui.gender.RegisterGenderViewModelFactory registerGenderViewModelFactory;
        private mo0.f_2 provider101;
        private mo0.f_2 provider102;
        private mo0.f_2 provider103;
        private mo0.f_2 provider104;
        private mo0.f_2 provider105;
        private mo0.f_2 provider106;
        private mo0.f_2 provider107;
        private mo0.f_2 provider108;
        private mo0.f_2 provider109;
        private mo0.f_2 provider110;
        private mo0.f_2 provider111;
        private mo0.f_2 provider112;
        private mo0.f_2 provider113;
        private mo0.f_2 provider114;
        private mo0.f_2 provider115;
        private mo0.f_2 provider116;
        private mo0.f_2 provider117;
        private mo0.f_2 provider118;
        private mo0.f_2 provider119;
        private mo0.f_2 provider120;
        private mo0.f_2 provider121;
        private mo0.f_2 provider122;
        private mo0.f_2 provider123;
        private mo0.f_2 provider124;
        private mo0.f_2 provider125;
        private mo0.f_2 provider126;
        private mo0.f_2 provider127;
        private mo0.f_2 provider128;
        private mo0.f_2 provider129;
        private mo0.f_2 provider130;
        private mo0.f_2 provider131;
        private mo0.f_2 provider132;
        private mo0.f_2 provider133;
        /**
         * DepositViewModelFactory and DepositFormViewModelFactory are different types from the
         * same deposit UI package, each kept in its own field.
         */
        private com.jaldavex.feature.payment.ui.deposit.DepositViewModelFactory depositViewModelFactory;
        private com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterViewModelFactory referralCenterViewModelFactory;
        private mo0.f_2 provider134;
        private mo0.f_2 provider135;
        private mo0.f_2 provider136;
        private feature07.ViewModelFactory feature07ViewModelFactory;
        private mo0.f_2 provider137;
        private mo0.f_2 provider138;
        private mo0.f_2 provider139;
        private mo0.f_2 provider140;
        private mo0.f_2 provider141;
        private mo0.f_2 provider142;
        private mo0.f_2 provider143;
        private mo0.f_2 provider144;
        private mo0.f_2 provider145;
        private mo0.f_2 provider146;
        private mo0.f_2 provider147;
        private mo0.f_2 provider148;
        private mo0.f_2 provider149;
        private mo0.f_2 provider150;
        private mo0.f_2 provider151;
        private mo0.f_2 provider152;
        private mo0.f_2 provider153;
        private mo0.f_2 provider154;
        private mo0.f_2 provider155;
        private mo0.f_2 provider156;
        private mo0.f_2 provider157;
        private mo0.f_2 provider158;
        private mo0.f_2 provider159;
        private mo0.f_2 provider160;
        private mo0.f_2 provider161;
        private com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionViewModelFactory periodSelectionViewModelFactory;
        private mo0.f_2 provider162;
        private mo0.f_2 provider163;
        private mo0.f_2 provider164;
        private mo0.f_2 provider165;
        private mo0.f_2 provider166;
        private mo0.f_2 provider167;
        private mo0.f_2 provider168;
        private mo0.f_2 provider169;
        private mo0.f_2 provider170;
        private mo0.f_2 provider171;
        private mo0.f_2 provider172;
        private mo0.f_2 provider173;
        private mo0.f_2 provider174;
        private mo0.f_2 provider175;
        private mo0.f_2 provider176;
        private mo0.f_2 provider177;
        private mo0.f_2 provider178;
        private mo0.f_2 provider179;
        private mo0.f_2 provider180;
        private mo0.f_2 provider181;
        private mo0.f_2 provider182;
        private mo0.f_2 provider183;
        private feature08.ViewModelFactory feature08ViewModelFactory;
        private com.jaldavex.account.features.exclusion.ui.SelfExclusionViewModelFactory selfExclusionViewModelFactory;
        private mo0.f_2 provider184;
        private mo0.f_2 provider185;
        private mo0.f_2 provider186;
        private com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModelFactory referralQrCodeViewModelFactory;
        private mo0.f_2 provider187;
        private mo0.f_2 provider188;
        private com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmationViewModelFactory forgotPasswordConfirmationViewModelFactory;
        private mo0.f_2 provider189;
        private mo0.f_2 provider190;
        private mo0.f_2 provider191;
        private mo0.f_2 provider192;
        private mo0.f_2 provider193;
        private mo0.f_2 provider194;
        private mo0.f_2 provider195;
        private mo0.f_2 provider196;
        private mo0.f_2 provider197;
        private mo0.f_2 provider198;
        private mo0.f_2 provider199;
        private mo0.f_2 provider200;
        private mo0.f_2 provider201;
        private mo0.f_2 provider202;
        private mo0.f_2 provider203;
        private mo0.f_2 provider204;
        private mo0.f_2 provider205;
        private mo0.f_2 provider206;
        private mo0.f_2 provider207;
        private com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesViewModelFactory registerFirstNamesViewModelFactory;
        private mo0.f_2 provider208;
        private mo0.f_2 provider209;
        private mo0.f_2 provider210;
        /**
         * The field name has no numeric suffix, but its type is the imported
         * MatchViewModelFactory2. Code assigning this field must supply that class, and changing
         * the type means changing the import as well.
         */
        private MatchViewModelFactory2 matchViewModelFactory;
        /**
         * WithdrawalViewModelFactory and WithdrawalDetailsViewModelFactory are different types
         * from the same withdrawal UI package, each kept in its own field.
         */
        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawalViewModelFactory withdrawalViewModelFactory;
        private mo0.f_2 provider211;
        private mo0.f_2 provider212;
        private mo0.f_2 provider213;
        private mo0.f_2 provider214;
        private mo0.f_2 provider215;
        private mo0.f_2 provider216;
        private mo0.f_2 provider217;
        private mo0.f_2 provider218;
        private mo0.f_2 provider219;
        private mo0.f_2 provider220;
        private mo0.f_2 provider221;
        private mo0.f_2 provider222;
        private mo0.f_2 provider223;
        private mo0.f_2 provider224;
        private mo0.f_2 provider225;
        private mo0.f_2 provider226;
        private mo0.f_2 provider227;
        private mo0.f_2 provider228;
        private mo0.f_2 provider229;
        private mo0.f_2 provider230;
        private mo0.f_2 provider231;
        private mo0.f_2 provider232;
        private com.jaldavex.evtavio.ui.EvtaVioViewModelFactory evtaVioViewModelFactory;
        private mo0.f_2 provider233;
        private mo0.f_2 provider234;
        private mo0.f_2 provider235;
        private com.jaldavex.streaming.pip.PipViewModelFactory pipViewModelFactory;
        private mo0.f_2 provider236;
        private mo0.f_2 provider237;
        private feature09.ViewModelFactory feature09ViewModelFactory;
        private com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModelFactory scorerDetailsViewModelFactory;
        private mo0.f_2 provider238;
        private mo0.f_2 provider239;
        private mo0.f_2 provider240;
        /**
         * MissionUiFactory is imported from the mission UI package. Its type name differs from the
         * ViewModelFactory pattern most other fields follow.
         */
        private MissionUiFactory missionUiFactory;
        private mo0.f_2 provider241;
        private com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelFactory regularCompetitionViewModelFactory;
        private mo0.f_2 provider242;
        private mo0.f_2 provider243;
        private mo0.f_2 provider244;
        private mo0.f_2 provider245;
        private mo0.f_2 provider246;
        /**
         * HeaderViewModelProvider and ToolbarFactoryDependencies are the two imported toolbar
         * types. They are the only fields here that come from the toolbar package.
         */
        private HeaderViewModelProvider headerViewModelProvider;
        private mo0.f_2 provider247;
        private mo0.f_2 provider248;
        private mo0.f_2 provider249;
        private mo0.f_2 provider250;
        private mo0.f_2 provider251;
        private mo0.f_2 provider252;
        private mo0.f_2 provider253;
        private mo0.f_2 provider254;
        private mo0.f_2 provider255;
        private mo0.f_2 provider256;
        private mo0.f_2 provider257;
        private feature10.ViewModelFactory feature10ViewModelFactory;
        private SelfExclusionModalViewModelFactory selfExclusionModalViewModelFactory;
        private mo0.f_2 provider258;
        private feature11.ViewModelFactory feature11ViewModelFactory;
        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawalDetailsViewModelFactory withdrawalDetailsViewModelFactory;
        private mo0.f_2 provider259;
        private mo0.f_2 provider260;
        private mo0.f_2 provider261;
        private mo0.f_2 provider262;
        private mo0.f_2 provider263;
        private mo0.f_2 provider264;
        private mo0.f_2 provider265;
        private mo0.f_2 provider266;
        private mo0.f_2 provider267;
        private mo0.f_2 provider268;
        private mo0.f_2 provider269;
        private mo0.f_2 provider270;
        private mo0.f_2 provider271;
        private mo0.f_2 provider272;
        private mo0.f_2 provider273;
        private mo0.f_2 provider274;
        private mo0.f_2 provider275;
        private mo0.f_2 provider276;
        private mo0.f_2 provider277;
        private feature12.ViewModelFactory feature12ViewModelFactory;
        private mo0.f_2 provider278;
        /**
         * The IBAN, limits and TnC digest types live in separate login digest packages, and each
         * one has its own field.
         */
        private com.jaldavex.feature.login.ui.digest.iban.IbanDigestViewModelFactory ibanDigestViewModelFactory;
        private mo0.f_2 provider279;
        private com.jaldavex.feature.register.ui.name.RegisterNameViewModelFactory registerNameViewModelFactory;
        private mo0.f_2 provider280;
        private mo0.f_2 provider281;
        private feature13.ViewModelFactory feature13ViewModelFactory;
        private mo0.f_2 provider282;
        private mo0.f_2 provider283;
        private mo0.f_2 provider284;
        private mo0.f_2 provider285;
        private mo0.f_2 provider286;
        private mo0.f_2 provider287;
        private mo0.f_2 provider288;
        private mo0.f_2 provider289;
        private PopularViewModelFactory popularViewModelFactory;
        private mo0.f_2 provider290;
        private mo0.f_2 provider291;
        private mo0.f_2 provider292;
        private mo0.f_2 provider293;
        private mo0.f_2 provider294;
        private mo0.f_2 provider295;
        private ToolbarFactoryDependencies toolbarFactoryDependencies;
        private mo0.f_2 provider296;
        private mo0.f_2 provider297;
        private mo0.f_2 provider298;
        private mo0.f_2 provider299;
        private com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexViewModelFactory multipleGalsaVexViewModelFactory;
        private mo0.f_2 provider300;
        private mo0.f_2 provider301;
        private mo0.f_2 provider302;
        private mo0.f_2 provider303;
        private mo0.f_2 provider304;
        private mo0.f_2 provider305;
        private feature14.ViewModelFactory feature14ViewModelFactory;
        private com.jaldavex.account.features.exclusion.ui.ExclusionViewModelFactory exclusionViewModelFactory;
        private mo0.f_2 provider306;
        private feature15.ViewModelFactory feature15ViewModelFactory;
        private mo0.f_2 provider307;
        private mo0.f_2 provider308;
        private com.jaldavex.feature.zenvaza.ui.rules.ZenvazaRulesViewModelFactory zenvazaRulesViewModelFactory;
        private mo0.f_2 provider309;
        private mo0.f_2 provider310;
        private mo0.f_2 provider311;
        private feature16.ViewModelFactory feature16ViewModelFactory;
        private mo0.f_2 provider312;
        /**
         * PriroRoViewModelFactory, OutrightsViewModelFactory and
         * RegularCompetitionViewModelFactory are three distinct types under the regular
         * competition UI package, each in its own field.
         */
        private com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModelFactory priroRoViewModelFactory;
        private mo0.f_2 provider313;
        private mo0.f_2 provider314;
        private mo0.f_2 provider315;
        private mo0.f_2 provider316;
        private mo0.f_2 provider317;
        private mo0.f_2 provider318;
        private mo0.f_2 provider319;
        private mo0.f_2 provider320;
        private mo0.f_2 provider321;
        private mo0.f_2 provider322;
        private mo0.f_2 provider323;
        private mo0.f_2 provider324;
        private mo0.f_2 provider325;
        private mo0.f_2 provider326;
        private mo0.f_2 provider327;
        private mo0.f_2 provider328;
        private mo0.f_2 provider329;
        private mo0.f_2 provider330;
        private mo0.f_2 provider331;
        private mo0.f_2 provider332;
        private mo0.f_2 provider333;
        private mo0.f_2 provider334;
        private mo0.f_2 provider335;
        private mo0.f_2 provider336;
        private mo0.f_2 provider337;
        private mo0.f_2 provider338;
        private mo0.f_2 provider339;
        private mo0.f_2 provider340;
        private mo0.f_2 provider341;
        private mo0.f_2 provider342;
        private mo0.f_2 provider343;
        private mo0.f_2 provider344;
        private mo0.f_2 provider345;
        private mo0.f_2 provider346;
        private mo0.f_2 provider347;
        private mo0.f_2 provider348;
        private mo0.f_2 provider349;
        private mo0.f_2 provider350;
        private mo0.f_2 provider351;
        private mo0.f_2 provider352;
        private mo0.f_2 provider353;
        private mo0.f_2 provider354;
        private feature17.ViewModelFactory feature17ViewModelFactory;
        private mo0.f_2 provider355;
        private mo0.f_2 provider356;
        private mo0.f_2 provider357;
        private com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateViewModelFactory registerBirthdateViewModelFactory;
        private feature18.ViewModelFactory feature18ViewModelFactory;
        private mo0.f_2 provider358;
        private mo0.f_2 provider359;
        /**
         * This field is typed Factory from this file's own package, not from the feature15
         * package. It is a separate field from feature15ViewModelFactory, which has an unrelated
         * type, and each is assigned and read independently.
         */
        private reg.jaldavex.sport.di.Factory feature15Factory;
        private mo0.f_2 provider360;
        private mo0.f_2 provider361;
        private mo0.f_2 provider362;
        private com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactory leaderboardViewModelFactory;
        private mo0.f_2 provider363;
        private mo0.f_2 provider364;
        private mo0.f_2 provider365;
        private mo0.f_2 provider366;
        private mo0.f_2 provider367;
        private mo0.f_2 provider368;
        private mo0.f_2 provider369;
        private mo0.f_2 provider370;
        private mo0.f_2 provider371;
        private mo0.f_2 provider372;
        private com.jaldavex.androidsportmodule.features.chatbot.ChatbotViewModelFactory chatbotViewModelFactory;
        private mo0.f_2 provider373;
        private mo0.f_2 provider374;
        private mo0.f_2 provider375;
        private mo0.f_2 provider376;
        private mo0.f_2 provider377;
        private mo0.f_2 provider378;
        private mo0.f_2 provider379;
        private mo0.f_2 provider380;
        private com.jaldavex.feature.login.ui.digest.limits.LimitsDigestViewModelFactory limitsDigestViewModelFactory;
        private com.jaldavex.feature.telmevel.ui.TelmeVelViewModelFactory telmeVelViewModelFactory;
        private mo0.f_2 provider381;
        private mo0.f_2 provider382;
        private mo0.f_2 provider383;
        private mo0.f_2 provider384;
        private mo0.f_2 provider385;
        private com.jaldavex.feature.payment.ui.deposit.DepositFormViewModelFactory depositFormViewModelFactory;
        private mo0.f_2 provider386;
        private com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelFactory matchEndedViewModelFactory;
        private mo0.f_2 provider387;
        private mo0.f_2 provider388;
        private mo0.f_2 provider389;
        private mo0.f_2 provider390;
        private mo0.f_2 provider391;
        private mo0.f_2 provider392;
        private mo0.f_2 provider393;
        private mo0.f_2 provider394;
        private mo0.f_2 provider395;
        private mo0.f_2 provider396;
        private mo0.f_2 provider397;
        private mo0.f_2 provider398;
        private mo0.f_2 provider399;
        private mo0.f_2 provider400;
        /**
         * This type comes from this application's own features package, not a shared feature
         * module, and is written out in full rather than imported.
         */
        private reg.jaldavex.sport.features.bottombar.BottomBarViewModelFactory bottomBarViewModelFactory;
        private mo0.f_2 provider401;
        private mo0.f_2 provider402;
        private mo0.f_2 provider403;
        private mo0.f_2 provider404;
        private mo0.f_2 provider405;
        private mo0.f_2 provider406;
        private mo0.f_2 provider407;
        private mo0.f_2 provider408;
        private mo0.f_2 provider409;
        private mo0.f_2 provider410;
        private com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModelFactory superSubOnboardingViewModelFactory;
        private mo0.f_2 provider411;
        private mo0.f_2 provider412;
        private mo0.f_2 provider413;
        private mo0.f_2 provider414;
        private mo0.f_2 provider415;
        private mo0.f_2 provider416;
        private mo0.f_2 provider417;
        private mo0.f_2 provider418;
        private mo0.f_2 provider419;
        private mo0.f_2 provider420;
        private mo0.f_2 provider421;
        private mo0.f_2 provider422;
        private mo0.f_2 provider423;
        private mo0.f_2 provider424;
        private mo0.f_2 provider425;
        private feature19.ViewModelFactory feature19ViewModelFactory;
        private mo0.f_2 provider426;
        private mo0.f_2 provider427;
        private mo0.f_2 provider428;
        private mo0.f_2 provider429;
        private mo0.f_2 provider430;
        private mo0.f_2 provider431;
        private feature20.ViewModelFactory feature20ViewModelFactory;
        private mo0.f_2 provider432;
        private mo0.f_2 provider433;
        private mo0.f_2 provider434;
        private mo0.f_2 provider435;
        private mo0.f_2 provider436;
        private mo0.f_2 provider437;
        private mo0.f_2 provider438;
        private mo0.f_2 provider439;
        private mo0.f_2 provider440;
        private mo0.f_2 provider441;
        private mo0.f_2 provider442;
        private mo0.f_2 provider443;
        private com.jaldavex.feature.norvalio.ui.NorvaLioViewModelFactory norvaLioViewModelFactory;
        private mo0.f_2 provider444;
        private mo0.f_2 provider445;
        private mo0.f_2 provider446;
        private com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightsViewModelFactory outrightsViewModelFactory;
        private mo0.f_2 provider447;
        private mo0.f_2 provider448;
        private mo0.f_2 provider449;
        private mo0.f_2 provider450;
        private mo0.f_2 provider451;
        private mo0.f_2 provider452;
        private mo0.f_2 provider453;
        private mo0.f_2 provider454;
        private mo0.f_2 provider455;
        private mo0.f_2 provider456;
        private mo0.f_2 provider457;
        private mo0.f_2 provider458;
        private mo0.f_2 provider459;
        private mo0.f_2 provider460;
        private mo0.f_2 provider461;
        private mo0.f_2 provider462;
        private com.jaldavex.feature.register.ui.username.RegisterUsernameViewModelFactory registerUsernameViewModelFactory;
        private mo0.f_2 provider463;
        private mo0.f_2 provider464;
        private feature21.ViewModelFactory feature21ViewModelFactory;
        private feature22.ViewModelFactory feature22ViewModelFactory;
        private mo0.f_2 provider465;
        private mo0.f_2 provider466;
        private com.jaldavex.feature.zenvaza.ui.result.ZenvazaResultViewModelFactory zenvazaResultViewModelFactory;
        private mo0.f_2 provider467;
        private mo0.f_2 provider468;
        private mo0.f_2 provider469;
        private mo0.f_2 provider470;
        private mo0.f_2 provider471;
        private mo0.f_2 provider472;
        private mo0.f_2 provider473;
        private mo0.f_2 provider474;
        private mo0.f_2 provider475;
        private mo0.f_2 provider476;
        private mo0.f_2 provider477;
        private feature23.ViewModelFactory feature23ViewModelFactory;
        private mo0.f_2 provider478;
        private mo0.f_2 provider479;
        private mo0.f_2 provider480;
        private mo0.f_2 provider481;
        private mo0.f_2 provider482;
        private mo0.f_2 provider483;
        private feature24.ViewModelFactory feature24ViewModelFactory;
        private mo0.f_2 provider484;
        private com.jaldavex.feature.login.ui.digest.tnc.TncDigestViewModelFactory tncDigestViewModelFactory;
        private mo0.f_2 provider485;
        private mo0.f_2 provider486;
        private com.jaldavex.feature.register.ui.outro.RegisterOutroViewModelFactory registerOutroViewModelFactory;
        private mo0.f_2 provider487;
        private mo0.f_2 provider488;
        private mo0.f_2 provider489;
        private mo0.f_2 provider490;
        private mo0.f_2 provider491;
        private mo0.f_2 provider492;
        private mo0.f_2 provider493;
        private feature25.ViewModelFactory feature25ViewModelFactory;
    }
}

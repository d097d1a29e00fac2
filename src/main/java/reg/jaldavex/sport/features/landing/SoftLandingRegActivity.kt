/*
 * Shows a featured sport event to a signed-out user and pushes them toward registering or logging
 * in. The event comes in as an intent extra and is drawn by showEvent, which sets the background,
 * odds, scoreboard and a static chrono text. onResume starts a once-per-second timer that rewrites
 * the chrono, either as a countdown to the start or as a running live clock, and each timer stops
 * at pause. After a restart the view model may supply a different event, which is redrawn with its
 * timer started right away. From onStart, the screen leaves for the main screen as soon as the
 * session or registration state shows the user is logged in or registered.
 */
package reg.jaldavex.sport.features.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.transition.ChangeBounds
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.jaldavex.androidsportmodule.core.ui.widget.ChronoIconMode
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
import com.jaldavex.androidsportmodule.domain.helper.PeriodTypeHelper
import com.jaldavex.androidsportmodule.domain.models.SportEnum
import com.jaldavex.androidsportmodule.features.landing.SoftLandingActivity
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.androidsportmodule.features.landing.model.LiveFeaturedSportEvent
import com.jaldavex.androidsportmodule.features.landing.model.PreLiveFeaturedSportEvent
import com.jaldavex.common.text.StringNormalizer
import com.jaldavex.core.extension.ContextColors
import com.jaldavex.core.extension.disposeOnDestroy
import com.jaldavex.feature.register.domain.RegisterPresenter as RegisterManager
import com.jaldavex.user.SessionManager as UserManager
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_soft_landing.*
import app.sport.reg.di.activityComponent
import app.account.RegistrationState
import reg.jaldavex.sport.R

/**
 * Activity responsible for displaying the landing screen for an anonymous user.
 * It displays a featured sport event with scores and odds as well as promotional content.
 */
class SoftLandingRegActivity : SoftLandingActivity() {

    /**
     * The colors and spans are lazy because property initializers run before the activity has a
     * context to resolve resources; they are first read after onCreate.
     */
    private val blackColor by lazy { ContextCompat.getColor(this, R.color.black) }
    private val whiteColor by lazy { ContextCompat.getColor(this, R.color.white) }
    private val redColor by lazy { ContextCompat.getColor(this, R.color.red) }
    private val startInTextColor by lazy { ContextCompat.getColor(this, R.color.whiteAlpha70) }

    private val startInColorSpan by lazy { ForegroundColorSpan(startInTextColor) }
    private val whiteColorSpan by lazy { ForegroundColorSpan(whiteColor) }
    private val liveColorSpan by lazy { ForegroundColorSpan(blackColor) }
    private val redColorSpan by lazy { ForegroundColorSpan(redColor) }
    private val remainingTimeText by lazy { getString(R.string.forcedregister_contextualised_startin) }
    private val liveText by lazy { getString(R.string.forcedregister_contextualised_live) }

    /**
     * Tension 1.5 makes the shared element slightly pass its final bounds before settling, over
     * 500 ms.
     */
    private val sharedElementTransition = ChangeBounds().apply {
        interpolator = OvershootInterpolator(1.5f)
        duration = 500L
    }

    companion object IntentFactory {
        /**
         * The extra key must match the one read in onCreate, or the event is lost and the screen
         * shows no event.
         */
        fun newIntent(context: Context, event: FeaturedSportEvent): Intent {
            val intent = Intent(context, SoftLandingRegActivity::class.java)
            intent.putExtra("featuredSportEvent", event)
            return intent
        }
    }

    @Inject lateinit var softLandingViewModel: SoftLandingViewModel
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var registerManager: RegisterManager

    private var featuredEvent: FeaturedSportEvent? = null
    private var chronoSubscription: Disposable? = null
    private lateinit var scoreboardView: ScoreboardView

    override fun getThemeResource(): Int = R.style.JaldavexTheme

    override fun injectDependencies() {
        activityComponent(this).inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_soft_landing)

        // With no enter transition, only the shared element animates into place.
        window.enterTransition = null
        window.sharedElementEnterTransition = sharedElementTransition

        // The safe cast gives null if the extra is missing or of another type; then nothing is
        // drawn here and onResume starts no timer.
        featuredEvent = intent.getParcelableExtra<Parcelable>("featuredSportEvent") as? FeaturedSportEvent

        featuredEvent?.let {
            showEvent(it)
        }

        soft_landing_hint_text.text =
                StringNormalizer.normalize(
                        getString(R.string.forcedregister_contextualised_ctalabel).uppercase(),
                        value = "b",
                        withFont = ContextColors.consume(this, R.font.extra_bold, applySize = true))

        // The dimension is negated and passed as the additive spacing, so a positive value pulls
        // the lines closer while the multiplier stays at 1.
        soft_landing_hint_text.setLineSpacing(resources.getDimension(R.dimen.softLandingOfferTextNegativeLineSpacing) * -1, 1f)
        soft_landing_offer_text.text =
                StringNormalizer.normalize(getString(R.string.register_new_into_title_bonus).uppercase(),
                        value = "b",
                        size = resources.getDimension(R.dimen.FontHuge).toInt())

        soft_landing_offer_text.setLineSpacing(resources.getDimension(R.dimen.softLandingOfferTextNegativeLineSpacing) * -1, 1f)

        // Login leaves this activity on the back stack, unlike the later button, which finishes
        // it.
        soft_landing_login_button.setOnClickListener {
            mNavigator.goToLogin(this)
        }

        // The register button, both texts, the scoreboard, the chrono and the odds all lead to the
        // same registration screen.
        soft_landing_register_button.setOnClickListener {
            goToRegister()
        }

        soft_landing_hint_text.setOnClickListener {
            goToRegister()
        }

        soft_landing_offer_text.setOnClickListener {
            goToRegister()
        }

        soft_landing_scoreboard_container.setOnClickListener {
            goToRegister()
        }

        soft_landing_chrono.setOnClickListener {
            goToRegister()
        }

        soft_landing_odds_container.setOnClickListener {
            goToRegister()
        }

        soft_landing_later_button.setOnClickListener {
            mNavigator.goToMain(this)
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()

        // The event may arrive after onResume has already started a timer for the old event, so
        // showEvent is told to start the timer itself; the start methods dispose the old timer
        // first.
        softLandingViewModel.observeFeaturedSportEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe { newEvent: FeaturedSportEvent -> // Activity has been restarted
                    val isNewEvent = (featuredEvent != newEvent)
                    // The comparison uses equals, so an equal event causes no redraw and keeps the
                    // running timer.
                    if (isNewEvent) { // Load this new event if it is not the same as previous one
                        featuredEvent = newEvent
                        showEvent(newEvent, true)
                    }
                }.disposeOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Start a new chrono
        val activityEvent = featuredEvent
        // Only these two event types get a timer; any other FeaturedSportEvent keeps the static
        // text set by showEvent.
        if (activityEvent is PreLiveFeaturedSportEvent) {
            startPreLiveTimer(activityEvent)
        } else if (activityEvent is LiveFeaturedSportEvent) {
            startLiveTimer(activityEvent)
        }
    }

    override fun onStart() {
        super.onStart()

        // combineLatest emits nothing until both the session source and the registration state
        // have emitted at least once; after that, each change re-evaluates the OR.
        Observable.combineLatest(
                        userManager.observeSessionChanges(),
                        registerManager.stateRelay.map { it is RegistrationState.Registered },
                        BiFunction<Boolean, Boolean, Boolean> { userLogged: Boolean, userRegistered: Boolean ->
                            userLogged || userRegistered
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe {
                    // The check runs again on every emission, so logging in or registering from
                    // another screen closes this one when it is started again.
                    isLoggedOrRegistered: Boolean ->
                        if (isLoggedOrRegistered) {
                            mNavigator.goToMain(this)
                            finish()
                        }
                }.disposeOnDestroy()
    }

    private fun startLiveTimer(liveFeaturedSportEvent: LiveFeaturedSportEvent) {
        // If the view model reports no running chrono, the static text from showLiveChrono stays
        // on screen.
        // Any previous timer is disposed first so that two intervals never write to
        // soft_landing_chrono together.
        chronoSubscription?.dispose()
        if (softLandingViewModel.hasRunningChrono(liveFeaturedSportEvent)) {
            // Ticks start at 0 and the first arrives after one second, so the shown time is
            // elapsedTime plus the tick value plus one. For example, with elapsedTime 600 the third
            // tick (value 2) shows 603. The text set by showLiveChrono covers the first second.
            chronoSubscription = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe { timestampSec ->
                        soft_landing_chrono.text = (
                                buildLiveText(
                                        liveFeaturedSportEvent.scoreboard.elapsedTime + timestampSec.toInt() + 1,
                                        liveFeaturedSportEvent.scoreboard.periodType,
                                        liveFeaturedSportEvent.sport.id))
                    }
        }
    }

    /**
     * No check is made here on whether the start time has passed; the text is built from whatever
     * formatRemainingTime returns for startDate.
     */
    private fun startPreLiveTimer(preLiveFeaturedSportEvent: PreLiveFeaturedSportEvent) {
        // Pre-live, preparing a chrono which listen to the start time
        chronoSubscription?.dispose()
        // The first tick comes after one second, so the text from showPreLiveChrono covers the
        // first second; the subscription ends at pause and onResume creates a new one.
        chronoSubscription = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe {
                    soft_landing_chrono.text = (
                            buildPreLiveText(preLiveFeaturedSportEvent))
                }
    }

    /**
     * showChronoOnLoad is false from onCreate, because onResume starts the timer there, and true
     * from onRestart, where the event can arrive after onResume.
     */
    private fun showEvent(newEvent: FeaturedSportEvent, showChronoOnLoad: Boolean = false) {
        // Set the sport specific background
        when (SportEnum.getSportForId(newEvent.sport.id)) {
            // Sports other than these three get the generic background.
            SportEnum.FOOTBALL -> { soft_landing_background_image.setImageDrawable(getDrawable(R.drawable.landing_soccer)) }
            SportEnum.TENNIS -> { soft_landing_background_image.setImageDrawable(getDrawable(R.drawable.landing_tennis)) }
            SportEnum.BASKETBALL -> { soft_landing_background_image.setImageDrawable(getDrawable(R.drawable.landing_basket)) }
            else -> { soft_landing_background_image.setImageDrawable(getDrawable(R.drawable.landing_generic)) }
        }

        soft_landing_odds_container.setSelections(newEvent.selections)
        // Instantiate a new Scoreboard view with the good custom view
        scoreboardView = ScoreboardFactory.create(this, newEvent)
        // The factory picks the scoreboard class from the event, and setData fills it with the
        // same event.
        scoreboardView.setData(newEvent)
        scoreboardView.hideStatusViews()
        // Old views are removed first so the container holds only the scoreboard for the current
        // event.
        soft_landing_scoreboard.removeAllViews()
        soft_landing_scoreboard.addView(scoreboardView)

        // Sets the static chrono text and the scoreboard background before any timer tick.
        if (newEvent is PreLiveFeaturedSportEvent) {
            showPreLiveChrono(newEvent)
        } else if (newEvent is LiveFeaturedSportEvent) {
            showLiveChrono(newEvent)
        }

        // Start a new chrono
        if (showChronoOnLoad) {
            if (newEvent is PreLiveFeaturedSportEvent) {
                startPreLiveTimer(newEvent)
            } else if (newEvent is LiveFeaturedSportEvent) {
                startLiveTimer(newEvent)
            }
        }
    }

    private fun buildPreLiveText(preLiveFeaturedSportEvent: PreLiveFeaturedSportEvent): CharSequence {
        // The remaining time is recomputed from startDate on every call, so each timer tick shows
        // a fresh value.
        val chrono = softLandingViewModel.formatRemainingTime(preLiveFeaturedSportEvent.startDate)
        val startText = String.format("%s %s", remainingTimeText, chrono).uppercase()
        val spannableText = SpannableString(startText)
        // The label gets the translucent white span and the time after the separating space gets
        // the solid white span. For example, with an 8-character label and chrono 02:15, the text
        // is 14 characters long, and the spans are 0 to 8 and 9 to 14.
        spannableText.setSpan(startInColorSpan, 0, remainingTimeText.length, Spanned.SPAN_COMPOSING)
        spannableText.setSpan(whiteColorSpan, remainingTimeText.length + 1, startText.length, Spanned.SPAN_COMPOSING)
        return spannableText
    }

    private fun showLiveChrono(liveEvent: LiveFeaturedSportEvent) {
        // Live events use a black scoreboard background with the icon hidden, and pre-live events
        // use a white background with the icon shown.
        soft_landing_scoreboard.setBackgroundColor(blackColor)
        soft_landing_chrono.applyMode(
                ChronoIconMode.HIDE_ICON,
                buildLiveText(liveEvent.scoreboard.elapsedTime, liveEvent.scoreboard.periodType, liveEvent.sport.id))
    }

    private fun buildLiveText(elapsedTime: Int, periodType: Int, sportId: Int): CharSequence {
        val periodTranslationId = PeriodTypeHelper.getShortTranslationIdForPeriodType(periodType)
        // A period type with no translation id, meaning a non-positive id from the helper, passes
        // null as the short period name to formatLiveChrono.
        val periodTypeShortName: String? = if (periodTranslationId > 0) getString(periodTranslationId) else null
        val liveChrono: String = softLandingViewModel.formatLiveChrono(elapsedTime, periodTypeShortName, sportId)
        val startText = String.format("%s %s", liveText, liveChrono).uppercase()
        val spannableText = SpannableString(startText)
        // The live label is colored black and the clock after the space is colored red, using the
        // same offset rule as buildPreLiveText.
        spannableText.setSpan(liveColorSpan, 0, liveText.length, Spanned.SPAN_COMPOSING)
        spannableText.setSpan(redColorSpan, liveText.length + 1, startText.length, Spanned.SPAN_COMPOSING)
        return spannableText
    }

    private fun showPreLiveChrono(preLiveEvent: PreLiveFeaturedSportEvent) {
        soft_landing_scoreboard.setBackgroundColor(whiteColor)
        soft_landing_chrono.applyMode(
                ChronoIconMode.SHOW_ICON,
                buildPreLiveText(preLiveEvent))
    }

    private fun goToRegister() {
        // One shared entry point used by every registration click target set up in onCreate.
        mNavigator.goToRegister(this)
    }
}

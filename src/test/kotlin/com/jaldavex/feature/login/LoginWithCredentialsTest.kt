package com.jaldavex.feature.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.httpmsg.SyncMethodDescriptors
import betting2.Visibility
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity
import com.jaldavex.feature.login.ui.login.LoginActivity
import com.jaldavex.feature.login.ui.login.LoginModalViewState
import com.jaldavex.feature.login.ui.login.LoginViewModel
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.toolbar.HeaderViewState
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import resources.LoginStrings
import testenv.StubBackend
import testenv.all
import testenv.nodes
import testenv.tagged
import testenv.tap
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * The login from the app's start: the header's login button opens the login screen, the typed credentials go to
 * POST v2/logins (the backend's stand-in answers), and the login state machine saves the tokens, opens the session and
 * closes the login screen; a pending digest is shown first; a forced logout on the sync stream ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class LoginWithCredentialsTest {

    @Test
    fun validCredentialsOpenTheSessionWithTheLoginTokensAndCloseTheLoginScreen() {
        answerSignedInUser()
        val main = startApp()

        val login = logIn(main)

        assertTrue(waitFor { login.isFinishing && app.appComponent.userManager().isAuthenticated() })
        val sent = StubBackend.requests().first { it.path == "/v2/logins" }.body
        assertTrue(sent, sent.contains("\"jdoe\"") && sent.contains("\"s3cret\""))
        // The calls after the login carry the login's access token.
        assertEquals("Bearer $LOGIN_TOKEN", StubBackend.requests().first { it.path == "/v4/me/wallets" }.headers["Authorization"])
        assertTrue(waitFor { main.peekMainHeaderViewModel().currentState.loggedViewState is HeaderViewState.LoggedIn })
    }

    @Test
    fun aWrongPasswordShowsItsMessageAndOpensNoSession() {
        answerSignedInUser()
        StubBackend.answer("POST", "v2/logins", """{"status":"Failed","failed_info":{"reason":"WrongLoginPassword","can_reregister":false}}""")
        val main = startApp()

        val login = logIn(main, password = "wrong")

        val screen = ViewModelProvider(login)[LoginViewModel::class.java]
        assertTrue(waitFor { screen.currentState.modalViewState is Visibility.Visible<*> })
        val modal = (screen.currentState.modalViewState as Visibility.Visible<*>).data as LoginModalViewState
        assertEquals(app.getString(LoginStrings.statusOtherText), modal.contentText.text)
        assertFalse(login.isFinishing)
        assertFalse(app.appComponent.userManager().isAuthenticated())
    }

    /**
     * The login waits on the T&C digest, then the IBAN one: one tap on the T&C's OK sends it once, the IBAN step
     * shows, and its skip ends signed in.
     */
    @Test
    fun aPendingDigestIsShownAndItsValidationEndsSignedIn() {
        answerSignedInUser()
        StubBackend.answer("POST", "v2/logins", """{"status":"DigestToValidate","digest_info":{"login_id":"L1",
            "digest":{"type":"terms_and_conditions","skippable":false,"content":{"popup_text":"New terms"}}}}""")
        StubBackend.answer("POST", "v2/logins/L1/digests/terms_and_conditions", """{"status":"DigestToValidate","digest_info":
            {"login_id":"L1","digest":{"type":"iban","skippable":true}}}""")
        StubBackend.answer("POST", "v2/logins/L1/digests/iban/skip", VALIDATED_LOGIN)
        val main = startApp()

        val login = logIn(main)

        assertTrue(waitFor { login.isFinishing })
        // Robolectric keeps one list of started activities for the whole app: the login's is the digest screen.
        val next = generateSequence { shadowOf(login).nextStartedActivity }.first { it.component?.className == DigestLoginActivity::class.java.name }
        assertFalse(app.appComponent.userManager().isAuthenticated())
        val digest = Robolectric.buildActivity(DigestLoginActivity::class.java, next).setup().get()
        assertTrue(waitFor { digest.tap("TncSwitch") })
        assertTrue(waitFor { digest.tap("DigestSubmitButton") })

        assertTrue(waitFor { digest.node("IbanInputField") != null })
        assertTrue(waitFor { digest.tap("DigestSkipButton") })

        assertTrue(waitFor { digest.isFinishing && app.appComponent.userManager().isAuthenticated() })
        assertEquals(listOf("/v2/logins/L1/digests/terms_and_conditions", "/v2/logins/L1/digests/iban/skip"),
            StubBackend.requests().map { it.path }.filter { it.startsWith("/v2/logins/L1/") })
    }

    /** An event pushed on the sync stream logs the user out on the server and ends the session; the user can log in again. */
    @Test
    fun aForcedLogoutFromTheServerEndsTheSession() {
        answerSignedInUser()
        StubBackend.answer("POST", "v2/me/logout", """{"tokens":{"access_token":"$ANONYMOUS_TOKEN"}}""")
        // The forced-logout topic's stream, which the session opens, tells that the session was revoked.
        StubBackend.answerGrpc("$SYNC@authentication.force_logout", """body: "{\"reason\":\"session_revoked\"}"""")
        val main = startApp()

        logIn(main)

        assertTrue(waitFor(20) { StubBackend.requests().any { it.path == "/v2/me/logout" } && !app.appComponent.userManager().isAuthenticated() })
        assertTrue(StubBackend.requests().any { it.path == "/v2/me/logout" })
        assertTrue(StubBackend.requests().first { it.path == SyncMethodDescriptors.getSyncMethod().fullMethodName }.body.contains("authentication.force_logout"))
        assertTrue(waitFor { main.peekMainHeaderViewModel().currentState.loggedViewState is HeaderViewState.LoggedOut })

        StubBackend.answerGrpc("$SYNC@authentication.force_logout", HEARTBEAT)
        val login = logIn(main)
        assertTrue(waitFor { login.isFinishing && app.appComponent.userManager().isAuthenticated() })
    }

    /** A shared slip's link opened signed out goes to the login; once signed in, the shared selections fill the slip. */
    @Test
    fun aSharedSlipLinkOpenedSignedOutFillsTheSlipAfterTheLogin() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"BrisaVanFrontEnabled","isEnabled":true}]""")
        StubBackend.answer("GET", "v3/bets/share", """[{"sport_id":"1","sport_code":"FOOT","competition_id":3,"competition_name":"L1",
            "match_name":"Lyon - Nice","match_id":5,"match_date_utc":"2030-01-01T20:00:00Z","is_live":false,"contestants":[],
            "is_virtual":false,"selections":[{"selection_id":11,"selection_name":"Lyon","market_name":"Winner","odds":2.5,"status":1,
            "keys":[],"is_outright":false,"is_eligible_boost":true,"is_available_bet_builder":false,"is_single_only":false,"market_id":"m1"}]}]""")

        val login = logIn(launch(Intent(Intent.ACTION_VIEW, Uri.parse("jaldavex://share_my_bets/tok1"))))

        assertTrue(waitFor { login.isFinishing })
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertTrue(waitFor { StubBackend.requests().any { it.path == "/v3/bets/share" } })
        assertTrue(waitFor {
            main.node("GalsaVexSingleList")?.all().orEmpty().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Lyon" }
        })
    }
}

private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

private fun jwt(claims: String) =
    listOf("""{"alg":"none","typ":"JWT"}""", claims).joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

/** The anonymous session's token (the handshake's) and the logged-in user's. */
private val ANONYMOUS_TOKEN = jwt("""{"exp":4102444800}""")
internal val LOGIN_TOKEN = jwt("""{"exp":4102444800,"sub":"7"}""")
internal val VALIDATED_LOGIN = """{"status":"Validated","validated_info":{"is_restricted_access":false,"user_id":7,
    "tokens":{"access_token":"$LOGIN_TOKEN","refresh_token":"r"}}}"""

/**
 * The stand-in's answers for a user who logs in (jdoe): the handshake, the login, the balance and personal information
 * the login state machine reads, and a sync stream with nothing to tell yet. Resets the stand-in first.
 */
fun answerSignedInUser() {
    StubBackend.reset()
    DeviceKeyStore.install()
    StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"$ANONYMOUS_TOKEN"}}""")
    StubBackend.answer("POST", "v2/logins", VALIDATED_LOGIN)
    StubBackend.answer("GET", "v4/me/wallets", """[{"name":"cash","currency":"EUR","balance":12.5}]""")
    StubBackend.answer("GET", "v2/me", """{"username":"jdoe","email":{"address":"jdoe@test"},"identity":{"firstname":"John","lastname":"Doe"}}""")
    StubBackend.answerGrpc(SyncMethodDescriptors.getSyncMethod().fullMethodName, HEARTBEAT)
}

private val SYNC = SyncMethodDescriptors.getSyncMethod().fullMethodName
private const val HEARTBEAT = """body: "{\"type\": \"heartbeat\"}""""

/** The looper and the app's background work run until [done] holds or the deadline passes. */
fun waitFor(seconds: Int = 15, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    // done is asked once more only while it fails: a tap that succeeded is not made again.
    while (!done()) {
        if (System.currentTimeMillis() >= end) return false
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return true
}

/**
 * Runs [block] with Compose windows whose infinite animations wait, as Compose's own tests have them: a popup shown (a
 * field's suggestions) asks for its place on screen at every frame, so the looper would never be idle.
 */
@OptIn(InternalComposeUiApi::class)
fun <R> withoutInfiniteAnimations(block: () -> R): R = WindowRecomposerPolicy.withFactory({ view ->
    view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    })
}, block)

/** The launcher, started by [intent] (a link's VIEW intent) or from the home screen, runs until it hands over: the next screen's intent. */
fun launch(intent: Intent? = null): Intent {
    // Animations off, as on a test device: the loading shimmers would otherwise never let the looper idle.
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    waitFor { splash.isFinishing }
    return shadowOf(splash).nextStartedActivity
}

/** The launcher hands over to the main screen (as in AppStartTest). */
fun startApp(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
    // The app comes to the foreground, as ProcessLifecycleOwner tells it on a device (nothing starts that owner here:
    // the build's manifest has no androidx.startup provider).
    app.appComponent.getAppForegroundObserver().onStart(main)
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** The header's login button opens the login screen, where the credentials are typed and sent. */
fun logIn(main: MainActivity, username: String = "jdoe", password: String = "s3cret"): LoginActivity {
    main.peekMainHeaderViewModel().onLoginClick()
    shadowOf(Looper.getMainLooper()).idle()
    return logIn(shadowOf(main).nextStartedActivity, username, password)
}

/** The login screen opened by [intent], where the credentials are typed and sent. */
fun logIn(intent: Intent, username: String = "jdoe", password: String = "s3cret"): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    val screen = ViewModelProvider(login)[LoginViewModel::class.java]
    screen.onAction(LoginViewModel.ScreenAction.OnUsernameChanged(username))
    screen.onAction(LoginViewModel.ScreenAction.OnPasswordChanged(password))
    screen.onAction(LoginViewModel.ScreenAction.OnLoginClicked)
    return login
}

/** For the tests that need a signed-in user: the app from its start, logged in as jdoe (the stand-in answers the login). */
fun signedInMainScreen(): MainActivity {
    answerSignedInUser()
    val main = startApp()
    val login = logIn(main)
    check(waitFor { login.isFinishing && app.appComponent.userManager().isAuthenticated() }) { "the login did not open a session" }
    return main
}

/** The Compose node with this test tag; null while there is none. */
private fun Activity.node(tag: String): SemanticsNode? = window.decorView.nodes().tagged(tag)

/**
 * The device's keystore (a device stand-in): Robolectric has no AndroidKeyStore, where the secure storage's key pair
 * lives (com.jaldavex.sdk.secure.KeystoreAccessor); this in-memory one, with RSA pairs from the JDK, takes its name.
 */
object DeviceKeyStore : java.security.Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore") {
    private fun readResolve(): Any = DeviceKeyStore
    private val pairs = Collections.synchronizedMap(mutableMapOf<String, KeyPair>())

    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyPairGenerator", "RSA", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    /** Registers it once per JVM. */
    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    private class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
        override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { PublicKeyCertificate(it.public) }
        override fun engineContainsAlias(alias: String) = pairs.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys.toList())
        override fun engineSize() = pairs.size
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsKeyEntry(alias: String) = pairs.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    private class Generator : KeyPairGeneratorSpi() {
        private var alias = ""
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair().also { pairs[alias] = it }
    }

    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "certificate of $key"
        override fun getPublicKey() = key
    }
}

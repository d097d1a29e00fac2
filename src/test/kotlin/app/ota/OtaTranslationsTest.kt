package app.ota

import app.dialog.LocalizedActivity
import app.network.di.NetworkModule
import brimeto.BrimetoSource
import com.jaldavex.brimeto.BrimetoInitializer
import dev.b3nedikt.restring.Restring
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.R
import reg.jaldavex.sport.di.AppModule
import java.util.Locale

/** Job 77: the splash's translation sync fetches this version's strings, and the app's screens then show them. */
@RunWith(RobolectricTestRunner::class)
class OtaTranslationsTest {

    class ScreenActivity : LocalizedActivity()

    private val locale = Restring.locale

    @After
    fun restoreLocale() {
        Restring.locale = locale
    }

    private fun version(name: String, text: String) =
        """{"version":"$name","items":[{"key":"promo_error_expired_code","project":"app","type":"Singular",
            "translations":[{"language":"fr","values":{"one":"$text"}}]}]}"""

    @Test
    fun theStringsOfThisVersionReplaceThePackagedOnes() {
        val paths = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            paths += chain.request().url.encodedPath
            val body = "[${version("0.0.0-old", "Ancien texte")},${version(AppModule.provideBuildConstants().versionName, "Code expiré")}]"
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val translations = OtaTranslationsRepository(
            NetworkModule.provideRetrofitWithMoshi(client, "http://api.test/", AppModule.provideMoshi()),
            AppModule.provideBuildConstants(),
        )

        BrimetoSource(OtaBrimetoRepository(translations)).getBrimetoStream().blockingGet()
        val screen = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        BrimetoInitializer.initialize(screen.applicationContext, Locale.FRENCH)

        assertEquals(listOf("/ota-translations"), paths)
        assertEquals("Code expiré", screen.getString(R.string.promo_error_expired_code))
    }
}

package app.network.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's two HTTP caches, both open at once (the authenticated client's and the cached Retrofit's). */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    @Test
    fun theSmallAndLargeCachesKeepTheirEntriesInFoldersOfTheirOwn() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        val small = NetworkModule.provideSmallHttpCache(context)
        val large = NetworkModule.provideLargeHttpCache(context)

        assertNotEquals(small.directory.canonicalPath, large.directory.canonicalPath)
    }
}

/*
 * Drives two register screens under Robolectric with the app's own application class. The country
 * picker is built from its intent with a three-country list, then its row count and the result
 * returned for a tapped row are checked. The town search runs against StubBackend, which keeps
 * answers and requests between tests, so the town test resets it first. The town test also depends
 * on order: the failing search must have finished, with its loader hidden, before the successful
 * answer is queued for the next typed text.
 */
package com.jaldavex.androidsportmodule.features.register

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.register.country.RegisterCountryActivity
import com.jaldavex.androidsportmodule.features.register.town.TownSearchActivity
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.feature.login.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R as AppR
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/**
 * The legacy register's country picker opened as RegisterNavigation opens
 * it: one letter section per first letter, and a tapped country comes back as the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class RegisterPickerTest {

    /**
     * Three countries with two first letters, F and P, so the picker should add two section rows:
     * 3 + 2 = 5 items.
     */
    private val countries = arrayListOf(
        Country(code = "FR", name = "France"),
        Country(code = "PL", name = "Pologne"),
        Country(code = "PT", name = "Portugal")
    )

    @Test
    fun `countries are listed under their first letters and the tapped one is returned`() {
        val intent = RegisterCountryActivity.createIntent(RuntimeEnvironment.getApplication(), countries, null)
        // setup() takes the activity through create, start and resume, so the adapter is filled
        // before the test reads it.
        val activity = Robolectric.buildActivity(RegisterCountryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.registerGenericPickerRecyclerView)

        // Sections F and P before their countries.
        assertEquals(5, list.adapter!!.itemCount)

        // F, France, P, Pologne, Portugal: position 4 is Portugal.
        val adapter = list.adapter!!
        // Creates and binds only row 4 by hand instead of laying out the list, because the test
        // needs just that row's click listener.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(4))
        adapter.bindViewHolder(row, 4)
        row.itemView.performClick()

        // The picker is expected to call setResult on the click; the shadow exposes the intent and
        // code it set.
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("PT", result.getParcelableExtra<Country>("selectedItem")!!.code)
    }

    @Test
    fun `a town search that failed searches again for the next typed name`() {
        // Clears answers and requests left by earlier tests, so the 500 below is the only answer
        // for this path.
        StubBackend.reset()
        StubBackend.answer("POST", "Register/ExistingCities", "{}", 500)
        val intent = TownSearchActivity.createIntent(RuntimeEnvironment.getApplication(), 26)
        val activity = Robolectric.buildActivity(TownSearchActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(AppR.id.townSearchEditText)
        val loader = activity.findViewById<View>(AppR.id.townSearchLoadingView)

        input.setText("Pa")
        // Waits until the request is recorded and the loading view is gone again, so the failed
        // search has ended before the next answer is queued.
        assertTrue(waitFor { StubBackend.requests().any { it.path.endsWith("Register/ExistingCities") } && loader.visibility == View.GONE })

        // Queued only now, so the search for "Par" gets the one-city answer while "Pa" got the
        // failure.
        StubBackend.answer("POST", "Register/ExistingCities", """[{"cityName":"Paris","postalCode":"75001"}]""")
        input.setText("Par")
        // One city in the answer gives one row, which shows a new search ran after the failed one.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(AppR.id.townSearchRecyclerView).adapter!!.itemCount == 1 })
    }
}

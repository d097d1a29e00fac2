/*
 * Drives the reactivation step adapter inside a ViewPager on a bare activity. Step 1's username
 * and e-mail fields are filled, next is clicked, and the adapter's onNext callback must get step
 * index 0 and a form holding those values. The test then sets a security question through the
 * adapter, moves the pager to page 1, and checks the text shown by step 2.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.jaldavex.androidsportmodule.features.accountreactivation.steps.ReactivationStep1View
import com.jaldavex.androidsportmodule.features.accountreactivation.steps.ReactivationStep2View
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.jaldavex.androidsportmodule.features.register.username.UsernameFieldView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import base.mobile.sport.R
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * Reactivating a closed account through its step pages: what step 1 collects reaches the
 * screen's onNext, and the security question found for it is what step 2 shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class AccountReactivationStepsTest {

    @Test
    fun `step 1 hands on the typed name and e-mail and step 2 shows the account's question`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Records each onNext call as a pair of step index and form. The third lambda ignores its
        // calls.
        val nexts = mutableListOf<Pair<Int, RegisterForm>>()
        val steps = AccountReactivationStepAdapter(activity, { step, form -> nexts += step to form }, { _, _ -> })
        val pager = ViewPager(activity).apply { adapter = steps }
        activity.setContentView(pager)

        // instantiateItem gives the page view for position 0. It is cast to the step-1 view so its
        // fields can be found by id.
        val step1 = steps.instantiateItem(pager, 0) as ReactivationStep1View
        step1.findViewById<UsernameFieldView>(R.id.reactivationFieldUsername).data = "jdupont"
        step1.findViewById<TextFieldView>(R.id.reactivationFieldEmail).data = "j.dupont@example.com"
        // Clicking next is what reads the field data into a RegisterForm and passes it to the
        // callback.
        step1.onNextClicked()

        // single() fails if one click fired next zero times or several times.
        val (step, form) = nexts.single()
        assertEquals(0, step)
        assertEquals("jdupont", form.userName)
        assertEquals("j.dupont@example.com", form.email)

        // The question is handed to the adapter before the pager is moved to page 1.
        steps.setSecurityQuestion(pager, "First pet?")
        steps.setCurrentItem(pager, 1)
        val step2 = steps.instantiateItem(pager, 1) as ReactivationStep2View
        // setCurrentItem is called on the adapter, yet the check is on the pager, so the adapter
        // must move the pager itself.
        assertEquals(1, pager.currentItem)
        assertEquals("First pet?", step2.findViewById<android.widget.TextView>(R.id.reactivationFieldSecurityQuestion).text.toString())
    }
}

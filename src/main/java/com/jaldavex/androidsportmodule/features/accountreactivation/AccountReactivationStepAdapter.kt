package com.jaldavex.androidsportmodule.features.accountreactivation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jaldavex.androidsportmodule.features.accountreactivation.steps.ReactivationStep1View
import com.jaldavex.androidsportmodule.features.accountreactivation.steps.ReactivationStep2View
import com.jaldavex.androidsportmodule.features.accountreactivation.steps.ReactivationStep3View
import com.jaldavex.androidsportmodule.features.accountreactivation.steps.ReactivationStepView
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion

/**
 * The three reactivation steps as pager pages. They share one form: each step writes what it
 * collects into it, and the next step shows what is already known.
 */
class AccountReactivationStepAdapter(
    private val context: Context,
    private val onNext: (Int, RegisterForm) -> Unit,
    private val onReactive: (Int, RegisterForm) -> Unit
) : PagerAdapter() {

    private var registerForm = RegisterForm()

    private val steps: List<ReactivationStepView> by lazy {
        listOf(ReactivationStep1View(context), ReactivationStep2View(context), ReactivationStep3View(context)).onEach { step ->
            step.onNext = onNext
            step.onReactive = onReactive
            step.bindForm(registerForm)
        }
    }

    override fun getCount(): Int = steps.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        steps[position].also { step ->
            (step.parent as? ViewGroup)?.removeView(step)
            container.addView(step)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /** Shows step [position] filled with the form collected so far. */
    fun setCurrentItem(pager: ViewPager, position: Int) {
        stopLoading()
        steps[position].bindForm(registerForm)
        pager.currentItem = position
    }

    /** The security question found by step 1, shown by step 2. */
    fun setSecurityQuestion(pager: ViewPager, question: String) {
        registerForm.securityQuestion = SecurityQuestion(label = question)
        steps[1].bindForm(registerForm)
    }

    /** Back to step 1 with a new form (after an error or a reactivation). */
    fun reset(pager: ViewPager) {
        stopLoading()
        registerForm = RegisterForm()
        steps.forEach { it.bindForm(registerForm) }
        pager.currentItem = 0
    }

    private fun stopLoading() {
        (steps[1] as ReactivationStep2View).stopLoading()
        (steps[2] as ReactivationStep3View).stopLoading()
    }
}

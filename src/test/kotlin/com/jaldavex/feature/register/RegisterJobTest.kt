package com.jaldavex.feature.register

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.account.Gender
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction.NextButtonClicked
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction.ValueChanged
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.birthdate.BirthdateViewModel
import com.jaldavex.feature.register.ui.firstnames.FirstNamesPresenter
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesAction
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesEvent
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesIndexValue
import com.jaldavex.feature.register.ui.gender.GenderAction
import com.jaldavex.feature.register.ui.gender.RegisterGenderViewModel
import com.jaldavex.feature.register.ui.name.RegisterLastnameViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * Job 25, sign up step by step: under the app's Application the sign-up screen opens on the gender
 * step, and each step's answer moves on to the next one, up to the birthplace.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class RegisterJobTest {

    @Test
    fun theSignUpGoesFromTheGenderStepThroughNamesAndBirthDateToTheBirthplace() {
        val app = RuntimeEnvironment.getApplication()
        // Animations off, as on a test device: the steps' loading shimmers would never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // A step that crashes while it draws reports it here (Compose throws through its coroutines).
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val previousHandler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, error -> crashes += error }
        try {
            walkThroughTheFirstSteps(app)
        } finally {
            mainThread.uncaughtExceptionHandler = previousHandler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    private fun walkThroughTheFirstSteps(app: Application) {
        // The intent the app's navigator opens the sign-up with (JaldavexNavigator.createRegisterIntent).
        val intent = RegisterActivity.createIntent(app)
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val navController = activity.findNavController(RegisterConstants.NAV_HOST)
        fun settle() {
            // The field checks run on Rx's computation threads, then post back to the main thread.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun <T : ViewModel> step(type: Class<T>): T {
            val host = activity.supportFragmentManager.findFragmentById(RegisterConstants.NAV_HOST)!!
            return ViewModelProvider(host.childFragmentManager.primaryNavigationFragment as Fragment)[type]
        }
        settle()
        assertEquals(RegisterConstants.GENDER, navController.currentDestination?.id)

        step(RegisterGenderViewModel::class.java).onAction(GenderAction.MaleButtonClicked.INSTANCE)
        settle()
        assertEquals(RegisterConstants.FIRST_NAMES, navController.currentDestination?.id)
        assertEquals(Gender.MALE, ViewModelProvider(activity)[RegisterViewModel::class.java].getGenderEnum())

        val firstNames = step(FirstNamesPresenter::class.java)
        firstNames.dispatch(RegisterFirstNamesAction.FieldsAction(
            RegisterFirstNamesEvent.OnValueChanged(RegisterFirstNamesIndexValue(0, TextFieldValue("Marie")))))
        settle()
        firstNames.dispatch(RegisterFirstNamesAction.NextButtonClicked)
        settle()
        step(RegisterLastnameViewModel::class.java).apply {
            onAction(ValueChanged(TextFieldValue("Dupont")))
            settle()
            onAction(NextButtonClicked)
        }
        settle()
        assertEquals(R.id.registerBirthdateFragment, navController.currentDestination?.id)

        // The date field shows the typed digits through its ##/##/#### mask.
        step(BirthdateViewModel::class.java).apply {
            dispatchAction(ValueChanged(TextFieldValue("01011990")))
            settle()
            dispatchAction(NextButtonClicked)
        }
        settle()
        assertEquals(R.id.registerBirthplaceFragment, navController.currentDestination?.id)
    }
}

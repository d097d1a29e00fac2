package injection

import android.content.Context
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity

/** Injects the personal information screens and the sign-up screen; the app's component implements it. */
interface PersonalInformationInjector {
    fun inject(activity: PersonalInformationActivity)

    fun inject(activity: AddressModificationActivity)

    fun inject(activity: RegisterActivity)
}

/** Implemented by the Application, which hands out its app component. */
interface PersonalInformationInjectorProvider {
    fun personalInformationInjector(): PersonalInformationInjector
}

object Injector {
    /** The app component of the Application that [context] belongs to. */
    fun appComponent(context: Context): PersonalInformationInjector =
        (context.applicationContext as PersonalInformationInjectorProvider).personalInformationInjector()
}

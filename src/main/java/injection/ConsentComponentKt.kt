package injection

import androidx.fragment.app.Fragment
import app.consent2.ConsentDialogFragment

/** Injects the consent dialog; the app component implements it. */
interface ConsentComponent {
    fun inject(fragment: ConsentDialogFragment)
}

/** Implemented by the Application, which hands out its app component. */
interface ConsentComponentProvider {
    fun consentComponent(): ConsentComponent
}

/** The injector of the consent dialog, from the Application that hosts [fragment]. */
fun consentComponent(fragment: Fragment): ConsentComponent =
    (fragment.requireContext().applicationContext as ConsentComponentProvider).consentComponent()

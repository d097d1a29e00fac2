package injection

import android.app.Activity
import evtavio.EvtaVioComponent
import evtavio.EvtaVioComponentProvider

/** The injector of the My Bets screens: the app component, as the Application hands it out. */
fun Activity.injectorFrom(): EvtaVioComponent =
    (application as EvtaVioComponentProvider).evtaVioComponent()

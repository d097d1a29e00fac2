package evtavio

/**
 * Implemented by the Application, which hands out its app component as the evta vio component.
 */
interface EvtaVioComponentProvider {
    fun evtaVioComponent(): EvtaVioComponent
}

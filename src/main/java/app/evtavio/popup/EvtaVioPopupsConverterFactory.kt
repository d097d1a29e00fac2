/*
 * Creates EvtaVioConverter for dependency injection by combining a Context with three popup
 * converters: one for Dradalor, one for insurance modals and a BetReportPopupConverter. get
 * resolves all four providers and passes the values to createPopupsConverter, which forwards them
 * to the EvtaVioConverter constructor in the same order. create builds the factory itself from the
 * providers.
 */
package app.evtavio.popup

import android.content.Context
import dagger.internal.Provider

class EvtaVioPopupsConverterFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val evtaVioDradalorPopupConverter: javax.inject.Provider<DradalorPopupConverter>,
    private val evtaVioInsuranceModalConverter: javax.inject.Provider<InsuranceModalConverter>,
    private val evtaVioCydeRioConverter: javax.inject.Provider<BetReportPopupConverter>
) : Provider<EvtaVioConverter> {
    /**
     * Resolves every provider and builds a new EvtaVioConverter on each call; instances are never
     * cached here.
     */
    override fun get(): EvtaVioConverter = Companion.createPopupsConverter(appContext.get(),
            evtaVioDradalorPopupConverter.get(),
            evtaVioInsuranceModalConverter.get(),
            evtaVioCydeRioConverter.get())

    public companion object {
        // With @JvmStatic, Java callers can call create on the class itself. The providers are
        // only stored, and none of them is resolved until get runs.
        @JvmStatic
        public fun create(appContext: javax.inject.Provider<Context>,
            evtaVioDradalorPopupConverter: javax.inject.Provider<DradalorPopupConverter>,
            evtaVioInsuranceModalConverter: javax.inject.Provider<InsuranceModalConverter>,
            evtaVioCydeRioConverter: javax.inject.Provider<BetReportPopupConverter>): EvtaVioPopupsConverterFactory =
            EvtaVioPopupsConverterFactory(appContext, evtaVioDradalorPopupConverter,
                evtaVioInsuranceModalConverter, evtaVioCydeRioConverter)

        // This calls the constructor directly with the values already resolved, in the order
        // context, Dradalor converter, insurance converter, then bet-report converter.
        public fun createPopupsConverter(
            appContext: Context,
            evtaVioDradalorPopupConverter: DradalorPopupConverter,
            evtaVioInsuranceModalConverter: InsuranceModalConverter,
            evtaVioCydeRioConverter: BetReportPopupConverter
        ): EvtaVioConverter = EvtaVioConverter(appContext, evtaVioDradalorPopupConverter,
            evtaVioInsuranceModalConverter, evtaVioCydeRioConverter)
    }
}

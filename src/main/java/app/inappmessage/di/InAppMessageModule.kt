/*
 * Supplies the in-app message repository and presenter as plain functions. The repository gets
 * exactly one template mapper, built from the document mapper, progress mapper and regulation
 * flags, together with the Retrofit instance, session and system wrapper. The presenter gets
 * exactly one executor, a template router built from the mission navigator, analytics and the
 * regulation check, plus the manager, lock manager and session. Neither function keeps state, so
 * each call builds new objects.
 */
package app.inappmessage.di

import app.inappmessage5.RegulationAllowsInAppMessages
import app.dialog.DebugLockManager
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage4.InAppMessagePresenter
import app.mission.MissionNavigator
import app.platform.SystemWrapper
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.InAppMessageRepository
import com.jaldavex.inappmessage.InAppMessageTemplateMapper
import com.jaldavex.inappmessage.InAppMessageTemplateRouter
import com.jaldavex.user.SessionManager
import offer.DocumentTypeMapper
import offer.CyroVanProgressMapper
import regulation2.RegulationFlags
import retrofit2.Retrofit

object InAppMessageModule {

    fun provideInAppMessageRepository(
        retrofit: Retrofit,
        userManager: SessionManager,
        systemWrapper: SystemWrapper,
        documentMapper: DocumentTypeMapper,
        cyroVanPTProgressMapper: CyroVanProgressMapper,
        missionRegulationBehavior: RegulationFlags,
    ): InAppMessageRepository {
        // templateFactories is a list holding exactly one mapper; the regulation flags go into
        // that mapper rather than into the repository itself.
        return InAppMessageRepository(
            retrofit = retrofit,
            templateFactories = listOf(
                InAppMessageTemplateMapper(
                    documentMapper,
                    cyroVanPTProgressMapper,
                    missionRegulationBehavior,
                ),
            ),
            userManager = userManager,
            systemWrapper = systemWrapper,
        )
    }

    /**
     * Returns an InAppMessagePresenter; the router in executors takes the navigator, analytics and
     * regulation check, while the session and lock manager go to the presenter.
     */
    fun provideInAppMessageCoordinator(
        communicationManager: InAppMessageManager,
        missionNavigator: MissionNavigator,
        lockManager: DebugLockManager,
        userManager: SessionManager,
        analyticsManager: InAppMessageAnalytics,
        hasAccountActivationWorkflowUseCase: RegulationAllowsInAppMessages,
    ): InAppMessagePresenter = InAppMessagePresenter(
        communicationManager = communicationManager,
        executors = listOf(
            InAppMessageTemplateRouter(missionNavigator, analyticsManager, hasAccountActivationWorkflowUseCase),
        ),
        lockManager = lockManager,
        userManager = userManager
    )
}

/*
 * Pairs each in-app message with the status of the mission whose identifier equals the message's
 * userMissionId. The whole list is rebuilt each time the mission manager's update stream emits,
 * and it is passed on only when it differs from the previous list.
 */
package app.mission.challenge

import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import inappmessage.MessageWithStatus
import io.reactivex.Observable

class InAppMessageMissionMatcher(
    private val missionManager: MissionCoreManager,
) {

    fun observeMessagesWithMissions(
        messages: List<InAppMessage>,
    ): Observable<List<MessageWithStatus>> {
        return missionManager.missionsUpdatesObservable
            .map { missions -> matchMessagesToMissions(messages, missions) }
            .distinctUntilChanged()
    }

    private fun matchMessagesToMissions(
        messages: List<InAppMessage>,
        missions: List<Mission>,
    ): List<MessageWithStatus> {
        // A message with no matching mission gets a null status. When identifiers repeat, the
        // first mission in the list wins.
        return messages.map { message ->
            MessageWithStatus(
                message = message,
                status = missions
                    .firstOrNull { it.identifier == message.userMissionId }
                    ?.status,
            )
        }
    }
}

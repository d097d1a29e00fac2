/*
 * Builds the two inputs a Salesforce live chat configuration needs: an entity mapping that creates
 * or finds a Case from the chat, and the pre-chat user data that fills its fields. Both sides use
 * the same field-name constants as keys, so each ChatUserData from preChatFields lines up with a
 * ChatEntityField from launchFlowChatEntities. Values come from the injected build constants, API
 * constants, application id and site code repository, plus the optional user passed on each call.
 * launchFlowChatEntities reads no user state, while preChatFields depends on the user and Context
 * it is given, so it is rebuilt for each launch.
 */
package app.livechat

import android.content.Context
import app.extensions.hasGoogleMobileServices
import app.extensions.orFalse
import build.constants.AppBuildConstants
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatPickListField
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import config.ApiConstants
import localization.SiteCodeRepository

class ChatEntityFactory(
    private val appBuildConstants: AppBuildConstants,
    private val apiConstants: ApiConstants,
    private val applicationId: String,
    private val siteCodeRepository: SiteCodeRepository
) {
    /**
     * Salesforce field names; each is used both as the entity field name and as the ChatUserData
     * key, so changing one here changes both sides together.
     */
    companion object {
        private const val UserNameChatField = "UserName__c"
        private const val ContactReasonChatField = "ContactReason__c"
        private const val SiteCodeChatField = "SiteCode__c"
        private const val ApplicationIdChatField = "ApplicationId__c"
        private const val SegmentIdChatField = "Segment__c"
        private const val SourceUid = "Source_UID__c"
        private const val ChatSourceChatField = "Chat_Source__c"
        private const val ChatAppVersionChatField = "App_Version__c"
        private const val ChatGoogleVersionChatField = "Has_GoogleMobile_Services__c"
        private const val ChatLoggedInFlowChatField = "Is_Logged_In__c"
    }

    private fun option(label: String, value: String): PreChatPickListField.Option {
        return PreChatPickListField.Option(label, value)
    }

    /**
     * Turns a flag into the text Yes or No, the form used for the Google services and logged-in
     * fields.
     */
    private fun yesNo(value: Boolean): String {
        return if (value) "Yes" else "No"
    }

    /**
     * Returns one Case entity carrying ten fields. The single builder is reused for every field,
     * so all of them share the same settings: create the record if needed, search for a match, and
     * require an exact match. Each ChatUserData here has only a key; it is tied to the entry with
     * the same key that preChatFields returns.
     */
    fun launchFlowChatEntities(): List<ChatEntity> {
        val chatEntityFieldBuilder = ChatEntityField.Builder()
            .doCreate(true)
            .doFind(true)
            .isExactMatch(true)

        return listOf(
            ChatEntity.Builder()
                .linkToTranscriptField("Case")
                .showOnCreate(true)
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        UserNameChatField,
                        ChatUserData(
                            UserNameChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        ContactReasonChatField,
                        ChatUserData(
                            ContactReasonChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        SiteCodeChatField,
                        ChatUserData(
                            SiteCodeChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        ApplicationIdChatField,
                        ChatUserData(
                            ApplicationIdChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        SegmentIdChatField,
                        ChatUserData(
                            SegmentIdChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        SourceUid,
                        ChatUserData(
                            SourceUid
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        ChatSourceChatField,
                        ChatUserData(
                            ChatSourceChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        ChatAppVersionChatField,
                        ChatUserData(
                            ChatAppVersionChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        ChatGoogleVersionChatField,
                        ChatUserData(
                            ChatGoogleVersionChatField
                        )
                    )
                )
                .addChatEntityField(
                    chatEntityFieldBuilder.build(
                        ChatLoggedInFlowChatField,
                        ChatUserData(
                            ChatLoggedInFlowChatField
                        )
                    )
                )
                .build("Case")
        )
    }

    /**
     * Produces ten entries, one per field constant. A user counts as logged in only when it is
     * non-null and its username is not blank. Example: a user whose username is three spaces is
     * treated as logged out, so the form shows the editable name input instead of the fixed value,
     * and the logged-in field is sent as No.
     */
    fun preChatFields(context: Context, user: LiveChatUser?): List<ChatUserData> {
        val isLoggedIn = user?.username?.isNotBlank().orFalse()

        // Required picklist: labels are localized from resources, while the values sent are fixed
        // English strings, so a translation never changes what the Case receives.
        val contactReasonField = PreChatPickListField.Builder()
            .addOption(option(context.getString(R.string.live_chat_reason_registration), "Registration"))
            .addOption(option(context.getString(R.string.live_chat_reason_documents), "Documents"))
            .addOption(option(context.getString(R.string.live_chat_reason_activation_code), "Activation Code"))
            .addOption(option(context.getString(R.string.live_chat_reason_username_password), "Username/Password"))
            .addOption(option(context.getString(R.string.live_chat_reason_welcome_bonus), "Welcome Bonus"))
            .addOption(option(context.getString(R.string.live_chat_reason_other_bonus), "Other Bonus"))
            .addOption(option(context.getString(R.string.live_chat_reason_sport_bets), "Sport Bets"))
            .addOption(option(context.getString(R.string.live_chat_reason_deposit), "Deposit"))
            .addOption(option(context.getString(R.string.live_chat_reason_withdrawal), "Withdrawal"))
            .addOption(option(context.getString(R.string.live_chat_reason_my_limits), "My Limits"))
            .addOption(option(context.getString(R.string.live_chat_reason_sponsorship), "Sponsorship"))
            .addOption(option(context.getString(R.string.live_chat_reason_cashout), "Cashout"))
            .addOption(option(context.getString(R.string.live_chat_reason_other), "Other"))
            .required(true)
            .build(context.getString(R.string.live_chat_contact_reason), ContactReasonChatField)

        // Each entry below is keyed by the matching constant; values taken from the user are null
        // when no user is passed.
        val userNameData = ChatUserData(UserNameChatField, user?.username, true)
        // The site code is read from the repository on every call, so each launch picks up the
        // current value.
        val siteCodeData = ChatUserData(SiteCodeChatField, siteCodeRepository.siteCode, true)
        val applicationIdData = ChatUserData(ApplicationIdChatField, applicationId, true)
        // Segment is always sent with a null value.
        val segmentData = ChatUserData(SegmentIdChatField, null, true)
        val sourceUidData = ChatUserData(SourceUid, user?.userId, true)
        val chatSourceData = ChatUserData(ChatSourceChatField, apiConstants.channelName, true)
        val appVersionData = ChatUserData(ChatAppVersionChatField, appBuildConstants.versionName, true)
        val googleServicesData = ChatUserData(
            ChatGoogleVersionChatField,
            yesNo(context.hasGoogleMobileServices()),
            true
        )
        val loggedInData = ChatUserData(ChatLoggedInFlowChatField, yesNo(isLoggedIn), true)

        // Prefilled with the username when one exists; it is only used when the user is not logged
        // in, so the initial value is then null, empty or whitespace.
        val userNameInput = PreChatTextInputField.Builder()
            .required(true)
            .initialValue(user?.username)
            .build(context.getString(R.string.live_chat_username), UserNameChatField)

        // Users without a known user name have to type it in the pre-chat form.
        return listOf(
            if (!isLoggedIn) userNameInput else userNameData,
            contactReasonField,
            siteCodeData,
            applicationIdData,
            segmentData,
            sourceUidData,
            chatSourceData,
            appVersionData,
            googleServicesData,
            loggedInData
        )
    }
}

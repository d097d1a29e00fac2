/*
 * Supplies the Salesforce pre-chat setup: a list of user data values and a Case entity that maps
 * those values to record fields. Some values are sent without user input, while the username (when
 * unknown) and the contact reason appear as required form fields. The field-name constants tie the
 * two lists together, because each entity field reads the user data entry with the same key. A key
 * added to one list therefore needs a matching entry in the other.
 */
package com.jaldavex.androidusermodule.core.helper.livechat

import android.content.Context
import com.jaldavex.common.localization.LocalizationHelper
import com.jaldavex.core.R
import com.jaldavex.core.util.UniqueIdGenerator
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatPickListField
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import java.security.NoSuchAlgorithmException

class DefaultLivePreChatBuilder(private val applicationId: String) : LiveChatHelper.LivePreChatBuilder {

    /**
     * Keys used both as user data labels and as Case field names. Those ending in __c follow
     * Salesforce's custom field naming.
     */
    companion object {
        private const val APPLICATION_ID_FIELD = "ApplicationId__c"
        private const val CHAT_UNIQUE_ID_FIELD = "ChatUniqueId__c"
        private const val SITE_CODE_FIELD = "SiteCode__c"
        private const val USERNAME_FIELD = "UserName__c"
        private const val USER_ID_FIELD = "Source_UID__c"
        private const val TEST_EMAIL_FIELD = "TestEmail__c"
        private const val SEGMENT_FIELD = "Segment__c"
        private const val SUBJECT_FIELD = "Subject"
        private const val CASE_ENTITY = "Case"
    }

    /**
     * Declared by the LivePreChatBuilder interface and passed on to openLiveChat's caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun prepareChatUserData(context: Context, userLiveChat: UserLiveChat?): List<ChatUserData> {
        // Six values are sent as they are and two are form fields. The contact reason shows
        // localized labels but stores the fixed English value in Subject.
        return listOf(
            // A known username is sent directly, otherwise the user is asked to type it
            if (userLiveChat?.username.isNullOrBlank().not()) {
                ChatUserData(USERNAME_FIELD, userLiveChat?.username, true)
            } else {
                // This branch only runs when the username is null or blank, so the initial value
                // is never a real name.
                PreChatTextInputField.Builder().required(true).initialValue(userLiveChat?.username).build(
                    context.getString(R.string.prechat_username),
                    USERNAME_FIELD
                )
            },
            PreChatPickListField.Builder()
                .addOption(option(context.getString(R.string.prechat_contactreason_list_registration), "Registration"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_documents), "Documents"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_activationcode), "Activation Code"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_username_password), "Username/Password"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_welcome_bonus), "Welcome Bonus"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_other_bonus), "Other Bonus"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_sport_bets), "Sport Bets"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_deposit), "Deposit"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_withdrawal), "Withdrawal"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_my_limits), "My Limits"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_sponsorship), "Sponsorship"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_colossus), "Colossus"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_cashout), "Cashout"))
                .addOption(option(context.getString(R.string.prechat_contactreason_list_other), "Other"))
                .required(true)
                .build(context.getString(R.string.prechat_contact_reason), SUBJECT_FIELD),
            ChatUserData(SITE_CODE_FIELD, LocalizationHelper.getSiteCode(), true),
            ChatUserData(APPLICATION_ID_FIELD, applicationId, true),
            ChatUserData(SEGMENT_FIELD, userLiveChat?.segment, true),
            ChatUserData(USER_ID_FIELD, userLiveChat?.userId, true),
            ChatUserData(TEST_EMAIL_FIELD, userLiveChat?.email, true),
            ChatUserData(CHAT_UNIQUE_ID_FIELD, UniqueIdGenerator.generate(), true)
        )
    }

    /**
     * Builds one Case entity linked to the transcript and shown on creation. It maps each user
     * data key to the Case field of the same name.
     */
    override fun prepareChatEntities(): List<ChatEntity> {
        // These fields are written on create and are also used, with exact matching, to find an
        // existing Case.
        val create = ChatEntityField.Builder().doCreate(true).doFind(true).isExactMatch(true)
        // The unique chat id is written on create but is not used for lookup.
        val findOnly = ChatEntityField.Builder().doCreate(true).doFind(false).isExactMatch(false)
        return listOf(
            ChatEntity.Builder()
                .linkToTranscriptField(CASE_ENTITY)
                .showOnCreate(true)
                .addChatEntityField(create.build(USERNAME_FIELD, ChatUserData(USERNAME_FIELD)))
                .addChatEntityField(create.build(SUBJECT_FIELD, ChatUserData(SUBJECT_FIELD)))
                .addChatEntityField(create.build(SITE_CODE_FIELD, ChatUserData(SITE_CODE_FIELD)))
                .addChatEntityField(create.build(APPLICATION_ID_FIELD, ChatUserData(APPLICATION_ID_FIELD)))
                .addChatEntityField(create.build(SEGMENT_FIELD, ChatUserData(SEGMENT_FIELD)))
                .addChatEntityField(create.build(USER_ID_FIELD, ChatUserData(USER_ID_FIELD)))
                .addChatEntityField(create.build(TEST_EMAIL_FIELD, ChatUserData(TEST_EMAIL_FIELD)))
                .addChatEntityField(findOnly.build(CHAT_UNIQUE_ID_FIELD, ChatUserData(CHAT_UNIQUE_ID_FIELD)))
                .build(CASE_ENTITY)
        )
    }

    /**
     * The label is what the user sees, and the value is what is stored.
     */
    private fun option(text: String, value: String): PreChatPickListField.Option {
        return PreChatPickListField.Option(text, value)
    }
}

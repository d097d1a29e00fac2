/*
 * Gives the live chat base class a fixed Salesforce app id string, and one pre-chat builder that
 * is made once with a brand argument and returned on every call.
 */
package reg.jaldavex.sport.domains.helper

import com.jaldavex.androidusermodule.core.helper.livechat.DefaultLivePreChatBuilder
import com.jaldavex.androidusermodule.core.helper.livechat.LiveChatHelper

class LiveChatRegHelper : LiveChatHelper() {

    override fun getSalesforceAppId(): String {
        return "YOUR_SALESFORCE_APP_ID"
    }

    private val livePreChatBuilder: LivePreChatBuilder
            = DefaultLivePreChatBuilder("EXAMPLEBRAND")

    override fun getLivePreChatBuilder(): LivePreChatBuilder {
        return livePreChatBuilder
    }
}

/*
 * Navigation to the server-state screen: openServerState starts it from any Context, and
 * implementers supply openServerStateFrom.
 */
package app.serverstate

import android.app.Activity
import android.content.Context
import com.jaldavex.serverstate.ui.ServerStateActivity

interface ServerStateNavigator {

    fun openServerState(context: Context) {
        context.startActivity(ServerStateActivity.createIntent(context))
    }

    fun openServerStateFrom(fromActivity: Activity)
}

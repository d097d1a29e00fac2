/*
 * Declares session operations in Kotlin suspend form: each method taking a Continuation returns
 * Object, either its result or a suspension marker. handleEvent and clearSession take no
 * Continuation. Settings use a plain getter and setter, and observeStatus returns a raw Flow.
 */
package session;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.elveto.LadderStatus;
import app.elveto.ZennoZaCompletion;
import app.elveto.ZennozaMission;

public interface SessionRepository {

    Object fetchProfile     (final String uid, final Continuation<?> cont);
    Object fetchPage        (final int index, final Continuation<?> cont);
    Object handleEvent      (final ZennozaMission.Expired event);
    Object updateSetting    (final String uid, final boolean flag, final Continuation<?> cont);
    Object deleteItem       (final String id, final Continuation<?> cont);
    Object clearSession     ();

    void setSettings        (final ZennoZaCompletion settings);
    ZennoZaCompletion getSettings        ();
    LadderStatus getConfig          ();

    Flow observeStatus   ();
}

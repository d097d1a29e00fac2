package app.network;

import app.common.OutgoingContent;
import io.ktor.http.l0_2;
import io.ktor.http.r_2;
import io.ktor.http.u_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A handle is both r_2 and CoroutineScope, so it carries its own coroutine context.
 */
public interface KtorCallHandle extends r_2, CoroutineScope {

    @Override
    CoroutineContext getCoroutineContext();

    io.ktor.util.b_2 getAttributes();

    u_2 getRequestUrl();

    OutgoingContent getPlugins();

    io.ktor.client.call.a_2 getCall();

    l0_2 getMethod();

    // The coroutine context of a handle is the one of its call.
    abstract class DefaultImpls {
        /**
         * Implementations delegate here, so getCall() must never return null or this throws
         * NullPointerException.
         */
        public static CoroutineContext getCoroutineContext(KtorCallHandle handle) {
            return handle.getCall().getCoroutineContext();
        }
    }
}

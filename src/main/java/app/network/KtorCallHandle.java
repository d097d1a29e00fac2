package app.network;

import app.common.OutgoingContent;
import io.ktor.http.HttpMethod;
import io.ktor.http.HttpMessage;
import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A handle is both HttpMessage and CoroutineScope, so it carries its own coroutine context.
 */
public interface KtorCallHandle extends HttpMessage, CoroutineScope {

    @Override
    CoroutineContext getCoroutineContext();

    io.ktor.util.Attributes getAttributes();

    Url getRequestUrl();

    OutgoingContent getPlugins();

    io.ktor.client.call.HttpClientCall getCall();

    HttpMethod getMethod();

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

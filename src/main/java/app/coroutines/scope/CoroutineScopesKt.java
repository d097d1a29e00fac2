package app.coroutines.scope;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

public abstract class CoroutineScopesKt {
    @NotNull
    public static final ContextScope createBackgroundScope() {
        CoroutineContext context;

        try {
            context = Dispatchers.getMain().getImmediate();
        } catch (NotImplementedError | IllegalStateException e) {
            // Falls back to an empty context when the dispatcher is unavailable
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Each call builds a new scope with a SupervisorJob element added.
        return new ContextScope(context.plus(SupervisorKt.SupervisorJob(null)));
    }
}

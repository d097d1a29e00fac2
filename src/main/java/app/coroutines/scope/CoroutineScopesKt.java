package app.coroutines.scope;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.c1_2;
import kotlinx.coroutines.t2_2;

import org.jetbrains.annotations.NotNull;

public abstract class CoroutineScopesKt {
    @NotNull
    public static final ContextScope createBackgroundScope() {
        CoroutineContext context;

        try {
            context = c1_2.c().t1();
        } catch (NotImplementedError | IllegalStateException e) {
            // Falls back to an empty context when the dispatcher is unavailable
            context = EmptyCoroutineContext.a;
        }
        // Each call builds a new scope with the t2_2.b element added.
        return new ContextScope(context.h0(t2_2.b(null, 1, null)));
    }
}

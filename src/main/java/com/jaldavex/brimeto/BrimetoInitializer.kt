/*
 * Sets up Restring string replacement and view-text transformers. Restring.init runs at most once,
 * either in the background through launchInitialization or inline from initialize. The deferred
 * lets initialize wait for whichever run started first before it sets the locale, registers the
 * inflation interceptor and installs the transformers.
 */
package com.jaldavex.brimeto

import android.content.Context
import android.os.StrictMode
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.transformer.ViewTransformer
import inflate.InflateInterceptorRegistry
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import textbinding.ButtonTextTransformer
import textbinding.InputPlaceholderTransformer
import textbinding.PrivacyCategoryTransformer
import textbinding.TagTextTransformer
import app.view.transformer.ReWordInstaller
import app.view.transformer.ViewInflationInterceptor

object BrimetoInitializer {

    private val modules = setOf<ViewTransformer>(
        ButtonTextTransformer,
        InputPlaceholderTransformer,
        TagTextTransformer,
        PrivacyCategoryTransformer
    )

    /**
     * Completed only after Restring.init has returned, so awaiting it means Restring is ready.
     */
    private val scope = CompletableDeferred<Unit>()

    /**
     * flag to track if initialization has already run
     */
    private val initialized = AtomicBoolean(false)


    fun initialize(appContext: Context, locale: Locale?) {
        if (!scope.isCompleted) {
            // If a background launch already took the flag, runInitializationOnce returns at once
            // and await blocks until that launch completes the deferred.
            runBlocking {
                runInitializationOnce(appContext)
                scope.await()
            }
            StrictMode.noteSlowCall("Brimeto.preInit()")
        }

        // Only the language is kept: a locale fr_CA becomes fr.
        locale?.let { Restring.locale = Locale(it.language) }

        InflateInterceptorRegistry.setInterceptors(ViewInflationInterceptor)
        ReWordInstaller.install(*modules.toTypedArray())
    }


    fun launchInitialization(context: Context) {
        GlobalScope.launch(Dispatchers.IO) { runInitializationOnce(context) }
    }

    /**
     * ensures initialization only runs once
     * uses an atomic boolean with compareAndSet to guarantee initialization only happens on first call
     */
    private suspend fun runInitializationOnce(context: Context) {
        // compareAndSet lets exactly one caller run Restring.init; later callers skip it and rely
        // on the deferred.
        if (initialized.compareAndSet(false, true)) {
            withContext(Dispatchers.IO) {
                Restring.init(context)
            }

            scope.complete(Unit)
        }
    }
}

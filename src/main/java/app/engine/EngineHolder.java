/*
 * Lazily creates a shared holder for the Flutter loader, the JNI factory and the worker executor
 * on the first getInstance call, using the Builder's defaults. The holder only hands these parts
 * out through getters. The loader built here takes its JNI instance and executor from the same
 * factory and pool the holder exposes.
 */
package app.engine;

import io.flutter.embedding.engine.loader.FlutterLoader;

import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class EngineHolder {

    private static EngineHolder instance;
    private static boolean initialized;

    private FlutterLoader loader;
    private FlutterJNI.Factory jniSettings;
    private ExecutorService executor;

    private EngineHolder(FlutterLoader loader, DeferredComponentManager settings, FlutterJNI.Factory jniSettings, ExecutorService executor) {
        this.loader = loader;
        this.jniSettings = jniSettings;
        this.executor = executor;
    }

    public static EngineHolder getInstance() {
        initialized = true;
        if (instance == null) {
            instance = new Builder().build();
        }
        return instance;
    }

    public DeferredComponentManager getSettings() {

        return null;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public FlutterLoader getLoader() {
        return loader;
    }

    public FlutterJNI.Factory getJniSettings() {
        return jniSettings;
    }

    public static final class Builder {

        private FlutterLoader loader;
        private FlutterJNI.Factory jniSettings;
        private ExecutorService executor;

        /**
         * Order matters: the loader needs both the JNI factory and the executor, so those two are
         * filled first. Any part already set on the Builder is kept.
         */
        private void initDefaults() {
            if (jniSettings == null) {
                jniSettings = new FlutterJNI.Factory();
            }

            if (executor == null) {
                // A cached pool starts threads on demand and reuses idle ones, and each thread is
                // named by WorkerThreadFactory.
                executor = Executors.newCachedThreadPool(new WorkerThreadFactory());
            }

            if (loader == null) {
                loader = new FlutterLoader(jniSettings.provideFlutterJNI(), executor);
            }
        }

        public EngineHolder build() {
            initDefaults();

            return new EngineHolder(loader, null, jniSettings, executor);
        }

        private class WorkerThreadFactory implements ThreadFactory {

            private int threadCount = 0;

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                // Post-increment gives the first thread the suffix 0, then 1, and so on, counted
                // per factory instance.
                thread.setName("flutter-worker-" + threadCount++);
                return thread;
            }
        }
    }
}

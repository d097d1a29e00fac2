/*
 * Defines the lifecycle contract for Flutter plugins. A plugin is attached to an engine and later
 * detached, and each time it receives a FlutterPluginBinding. The binding is an immutable holder
 * of what the plugin needs from the host: the application context, engine, messenger, texture and
 * platform-view registries, a NameTransformer and an engine group. Five of its seven fields have
 * getters.
 */
package app.flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.TextureRegistry;

import messaging.Messenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding);

    void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding);

    /**
     * Maps one name string to another; the mapping rule belongs to the implementation.
     */
    interface NameTransformer {
        String transform(String name);
    }

    public static class FlutterPluginBinding {
        private final Context applicationContext;

        private final io.flutter.embedding.engine.FlutterEngine flutterEngine;
        private final Messenger binaryMessenger;
        private final TextureRegistry textureRegistry;
        private final PlatformViewRegistry platformViewRegistry;
        private final NameTransformer nameTransformer;
        private final FlutterEngineGroup flutterAssets;

        /**
         * Stores each argument as given, without null checks, so each getter returns exactly what
         * was passed, including null.
         */
        public FlutterPluginBinding(
                Context applicationContext,
                io.flutter.embedding.engine.FlutterEngine flutterEngine,
                Messenger binaryMessenger,
                TextureRegistry textureRegistry,
                PlatformViewRegistry platformViewRegistry,
                NameTransformer nameTransformer,
                FlutterEngineGroup flutterAssets) {
            this.applicationContext = applicationContext;
            this.flutterEngine = flutterEngine;
            this.binaryMessenger = binaryMessenger;
            this.textureRegistry = textureRegistry;
            this.platformViewRegistry = platformViewRegistry;
            this.nameTransformer = nameTransformer;
            this.flutterAssets = flutterAssets;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public Messenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public NameTransformer getNameTransformer() {
            return nameTransformer;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }

        public TextureRegistry getTextureRegistry() {
            return textureRegistry;
        }

    }
}

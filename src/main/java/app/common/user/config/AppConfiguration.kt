package app.common.user.config

/** The app's network and regulation settings, under the name the legacy dialogs inject. */
typealias AppConfiguration = app.config2.AppConfiguration

package core.shared.sport.navigation

/** The legacy sport screens' navigator, under the package name the forgot-password screens import. */
typealias Navigator = app.common.sport.navigation.Navigator

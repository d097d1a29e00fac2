package app.shared.sport.navigation

/** The legacy sport module's navigator, under the name its toolbar imports. */
typealias Navigator = app.common.sport.navigation.Navigator

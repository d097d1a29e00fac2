package livescore

/**
 * The live score part of the app's Dagger graph; the app component implements it.
 */
interface LiveScoreComponent

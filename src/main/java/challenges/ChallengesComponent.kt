package challenges

/**
 * The challenges part of the app's Dagger graph; the app component implements it.
 */
interface ChallengesComponent

package gamification

/**
 * The gamification part of the app's Dagger graph; the app component implements it.
 */
interface GamificationComponent

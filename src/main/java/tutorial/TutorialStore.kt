package tutorial

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The tutorials' store. The Application only reads it at startup (FR, PL and PT builds) so that
 * the instance exists before the first screen.
 */
@Singleton
class TutorialStore @Inject constructor()

package reg.jaldavex.sport.features.tutorial.firstbet.popin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The first-bet tutorial pop-in's state: records each display (the tutorial manager offers the
 * pop-in again only three days later) and publishes the user's answer.
 */
class TutorialFirstBetPopInViewModel(
    private val tutorialFirstBetManager: FirstBetTutorialManager,
) : ViewModel() {

    fun onPopInDisplayed() {
        viewModelScope.launch { tutorialFirstBetManager.markDisplayed() }
    }

    /** [accepted] is true when the user chose to start the tutorial. */
    fun onPopInAnswered(accepted: Boolean) {
        tutorialFirstBetManager.publishVisibility(accepted)
    }

    class Factory(
        private val tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TutorialFirstBetPopInViewModel(tutorialFirstBetManager.get()) as T
    }
}

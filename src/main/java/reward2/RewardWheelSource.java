/*
 * Returns, from getWheelState, the assisted factory type nested in MelneToViewModel.
 */
package reward2;

import com.jaldavex.feature.melneto.ui.MelneToViewModel;

public interface RewardWheelSource {
    MelneToViewModel.ViewModelAssistedFactory getWheelState();
}

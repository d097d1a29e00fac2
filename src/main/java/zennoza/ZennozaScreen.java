package zennoza;

import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity;

/**
 * Implementations bind their content to the given activity.
 */
public interface ZennozaScreen {
  void attachTo(ZennozaActivity activity);
}

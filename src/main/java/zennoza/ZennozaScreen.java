package zennoza;

import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity;

/**
 * Implementations inject the given activity's members.
 */
public interface ZennozaScreen {
  void inject(ZennozaActivity activity);
}

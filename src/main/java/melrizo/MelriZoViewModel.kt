/*
 * Holds the modal's fixed view state, built once from string and icon resources when the view
 * model is constructed. It turns a dismiss action into a listener callback plus a Dismissed
 * effect. The fragment passes its listener in after its view is created and observes these effects
 * to close itself.
 */
package melrizo

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.appendStyledText
import resources.IconResources
import strings.StringResIds
import viewmodel.ViewModelFactory

class MelriZoViewModel(appContext: Context) :
  LifecycleHookViewModel<MelriZoViewState, MelriZoEvent>(
    appContext,
    createViewState(appContext),
  ) {

  private var listener: MelriZoListener? = null

  fun onDismissDialog() {
    // The listener is called before the effect is emitted; with no listener, only the effect goes
    // out.
    listener?.onDismissed()
    emitEffect(MelriZoEvent.Dismissed)
  }

  fun setListener(listener: MelriZoListener?) {
    this.listener = listener
  }

  companion object {
    private fun createViewState(appContext: Context): MelriZoViewState {
      return MelriZoViewState(
        titleText =
          buildAnnotatedString {
            // Taking .text afterwards keeps only the plain string, so any styling from the i tag
            // is dropped from the title.
            appendStyledText(
              appContext.getString(StringResIds.titleRes),
              listOf(ContentMarker.TagMarker(tag = "i") to null),
            )
          }
            .text,
        titleDrawableRes = IconResources.infoIcon,
        message = appContext.getString(StringResIds.messageRes),
        buttonText = appContext.getString(StringResIds.buttonRes),
      )
    }
  }

  interface Factory : ViewModelFactory<MelriZoViewModel>
}

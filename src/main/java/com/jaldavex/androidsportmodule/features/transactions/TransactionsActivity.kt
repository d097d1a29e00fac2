/*
 * Hosts the transactions web screen and supplies its two view models to the base web activity.
 * Each view model is built lazily through a saved-state ViewModelProvider from an injected
 * factory, so an instance retained across configuration changes is reused. A one-shot ON_CREATE
 * observer forces each one to be created during startup. Injection in onCreate must come before
 * any read of the lazies, because the factories are lateinit fields.
 */
package com.jaldavex.androidsportmodule.features.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.webview.BaseWebActivity
import sportdi.sportComponent
import javax.inject.Inject
import resources.R
import app.format.SecureWindowApplier

class TransactionsActivity : BaseWebActivity() {

  companion object {

    /**
     * Builds an explicit intent with no extras, so the intent.extras passed to the factories below
     * is null unless the caller adds some.
     */
    fun createIntent(context: Context) = Intent(context, TransactionsActivity::class.java)
  }

  @Inject lateinit var headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

  @Inject lateinit var viewModelFactory: TransactionsViewModel.Factory

  @Inject lateinit var secureDisplayHelper: SecureWindowApplier

  // Created on first access, at the latest once the activity reaches ON_CREATE.
  private val viewModelLazy: Lazy<ViewModel> =
      lazy {
        // ViewModelProvider calls create only when its store does not yet hold a
        // TransactionsViewModel; after a rotation the retained instance is returned and
        // viewModelFactory is not called again.
        val factory =
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {

              @Suppress("UNCHECKED_CAST")
              override fun <T : ViewModel> create(
                  key: String,
                  modelClass: Class<T>,
                  handle: SavedStateHandle
              ): T {

                // The key, modelClass and SavedStateHandle are ignored; the unchecked cast holds
                // only because this factory is only asked for TransactionsViewModel.
                return viewModelFactory.createViewModel() as T
              }
            }
        val viewModel: ViewModel? = ViewModelProvider(this, factory)[TransactionsViewModel::class.java]
        if (viewModel == null) {
          throw IllegalStateException(
              "The ViewModel cannot be provided: ${TransactionsViewModel::class.java}")
        }
        // A lifecycle-bound view model is registered as an observer of this activity's lifecycle,
        // so it receives the activity's events from this point on.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
          lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
      }.also { lazyViewModel ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
              override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                  // Reading value forces the lazy, so the view model exists by the time ON_CREATE
                  // is delivered, even if nothing has read it before.
                  lazyViewModel.value
                  // Removing the observer means the forced creation runs only once.
                  lifecycle.removeObserver(this)
                }
              }
            })
      }

  // Created on first access, at the latest once the activity reaches ON_CREATE.
  private val headerViewModelLazy: Lazy<ViewModel> =
      lazy {
        val factory =
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {

              @Suppress("UNCHECKED_CAST")
              override fun <T : ViewModel> create(
                  key: String,
                  modelClass: Class<T>,
                  handle: SavedStateHandle
              ): T {

                // The header shows the my_bets string as its title, with a back button; as with
                // the factory above, the saved-state handle is ignored.
                return headerViewModelFactory.create(
                    configuration =
                        TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(R.string.my_bets),
                            leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK)) as T
              }
            }
        val viewModel: ViewModel? = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
        if (viewModel == null) {
          throw IllegalStateException(
              "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
          lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
      }.also { lazyViewModel ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
              override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                  lazyViewModel.value
                  lifecycle.removeObserver(this)
                }
              }
            })
      }

  // The cast holds because the lazy always holds the instance fetched under TitleHeaderViewModel.
  override val toolbarViewModel: TitleHeaderViewModel
    get() = headerViewModelLazy.value as TitleHeaderViewModel

  override val webViewModel: TransactionsViewModel
    get() = viewModelLazy.value as TransactionsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {

    // Must run before super.onCreate: the lazies read the lateinit factories, and reading them
    // before they are set throws UninitializedPropertyAccessException.
    sportComponent.inject(activity = this)

    super.onCreate(savedInstanceState)

    // Runs after super.onCreate, once the base activity has finished its own creation.
    secureDisplayHelper.applySecureFlag(this)
  }
}

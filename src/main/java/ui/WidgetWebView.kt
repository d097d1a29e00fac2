/*
 * Hosts the widget page and connects it to WidgetViewModel. Construction injects the dependencies,
 * enables JavaScript and DOM storage, installs the view model's client and bridge, and carries out
 * each effect from the view model on the main thread. Callers pass configurations through
 * bindConfiguration and observe load states and streaming events through streams that end when the
 * view detaches. Detaching disposes everything and destroys the WebView, so the instance is not
 * usable afterwards.
 */
package ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import injection2.ComponentApplication
import app.extensions.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import widget.config.BottomSheetConfiguration

class WidgetWebView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr), StateRelayHolder {
    lateinit var viewModel: WidgetViewModel
    lateinit var buttonsEventHandler: WidgetEffectHandler
    private val disposables: CompositeDisposable =
        CompositeDisposable()

    init {
        // Skipped in layout preview, so no injection or WebView setup runs there.
        if (!isInEditMode) {

            (context.applicationContext as ComponentApplication).appComponent.inject(this)

            // Must come after injection because it reads viewModel, and the effect subscription
            // must exist before any bindConfiguration call so that the LoadUrl effect is not
            // missed.
            initWebView()
            // Bridge callbacks can emit on a background thread while WebView calls belong on the
            // main thread, hence observeOn before handling each effect.
            val disposable: Disposable =
                viewModel.stateStream
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { widgetViewEffect: WidgetEffect ->
                        buttonsEventHandler.handle(widgetViewEffect, this)
                    }
            disposable.addTo(disposables)
        }
    }

    private fun initWebView() {
        clipToOutline = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setWebContentsDebuggingEnabled(false)
        webViewClient = viewModel.webViewClient
        addJavascriptInterface(viewModel.jsBridge, viewModel.interfaceName)
    }

    fun bindConfiguration(configuration: BottomSheetConfiguration) {
        viewModel.setConfiguration(configuration)
    }

    val actionRelay: Observable<StreamingEvent>
        get() = viewModel.actionStream
            .compose(RxLifecycleAndroid.bindView(this))

    override fun getStateRelay(): Observable<LoadState> =
        viewModel.loadStream
            .compose(RxLifecycleAndroid.bindView(this))

    /**
     * The view model's forwarding and this view's effect handling are stopped before destroy, so
     * no effect reaches a destroyed WebView.
     */
    override fun onDetachedFromWindow() {
        viewModel.dispose()
        disposables.dispose()
        destroy()
        super.onDetachedFromWindow()
    }
}

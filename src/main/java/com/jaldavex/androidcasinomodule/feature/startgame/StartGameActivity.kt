/*
 * Hosts a casino game in a full-screen WebView. onCreate injects the view model, configures the
 * WebView, then asks the view model for a start script and a script source; on success it loads a
 * small HTML page that pulls in that source. The WebView client runs the start script once that
 * page finishes loading. JavaScript reports that the game has closed through the bridge registered
 * as "Android", which exits the game and finishes the activity. onStart and onStop bracket the
 * visible period so its length in seconds can be reported to stopGame.
 */
package com.jaldavex.androidcasinomodule.feature.startgame

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaldavex.androidcasinomodule.domain.model.Game
import com.jaldavex.androidcasinomodule.domain.model.GameMode
import com.jaldavex.casino.R
import com.jaldavex.casino.di.AndroidCasino
import com.jaldavex.core.dialog.androidCasinoDialog
import com.jaldavex.core.dialog.positiveButton
import app.extensions.javascriptUrl
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_startgame.*
import javax.inject.Inject

class StartGameActivity : RxAppCompatActivity() {

	companion object {
		private const val PARAM_GAME = "Game"
		private const val PARAM_GAME_MODE = "GameMode"

		/**
		 * The game is stored as a Parcelable and the mode as a Serializable, and the lazy readers
		 * below read them back with the matching getters under the same keys.
		 */
		fun createIntent(context: Context, game: Game, gameMode: GameMode): Intent {
			val intent = Intent(context, StartGameActivity::class.java)
			intent.putExtra(PARAM_GAME, game)
			intent.putExtra(PARAM_GAME_MODE, gameMode)
			return intent
		}
	}

	private val game by lazy {
		return@lazy intent.getParcelableExtra<Game>(PARAM_GAME)
	}

	private val mode by lazy {
		return@lazy intent.getSerializableExtra(PARAM_GAME_MODE) as GameMode
	}

	/**
	 * gameStarted stops the start script from running more than once; startScript stays null until
	 * the view model delivers it.
	 */
	private var gameStarted = false
	private var startScript: String? = null

	@Inject
	lateinit var viewModel: StartGameViewModel

	private var startTime: Long? = null

	private fun showErrorDialog() {
		androidCasinoDialog(this) {
			setTitle(R.string.error_title)
			setMessage(R.string.error_message)
			positiveButton(R.string.actionbutton_ok) {
				finish()
			}
		}
	}

	/**
	 * startScript is inserted without quotes, so it is evaluated as a JavaScript expression;
	 * "divParentId" must match the div id in the page loaded in onCreate, and Android.onGameClose
	 * reaches GameCloseBridge.
	 */
	private fun buildStartScript() : String {
		return ("var initParams = { logger: console, notify: function() {if (arguments[0] === 'game.close') {Android.onGameClose();}}}; " +
				"CasinoStartGame.Init(initParams); CasinoStartGame.StartGame($startScript, \"divParentId\") ").javascriptUrl
	}

	private fun configureWebView() {
		CookieManager.getInstance().setAcceptCookie(true)
		WebView.setWebContentsDebuggingEnabled(false)

		val webSettings = startGameWebView.settings

		webSettings.defaultTextEncodingName = "isoLatin1"
		webSettings.javaScriptEnabled = true
		webSettings.builtInZoomControls = true
		webSettings.displayZoomControls = false
		webSettings.cacheMode = WebSettings.LOAD_DEFAULT
		webSettings.domStorageEnabled = true
		webSettings.setAppCacheEnabled(true)
		webSettings.allowFileAccess = true
		webSettings.allowFileAccessFromFileURLs = false
		webSettings.allowContentAccess = true
		webSettings.allowUniversalAccessFromFileURLs = false
		webSettings.javaScriptCanOpenWindowsAutomatically =  true

		startGameWebView.setBackgroundColor(Color.BLACK);

		startGameWebView.webChromeClient = GameChromeClient()
		// "Android" is the global name that the notify callback in buildStartScript calls.
		startGameWebView.addJavascriptInterface(GameCloseBridge(), "Android");
	}

	private fun attachWebViewClient() {
		startGameWebView.webViewClient = object : WebViewClient() {

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)

				// The loader is removed on the first finished load. The script runs only if
				// startScript is already set, and gameStarted then keeps later loads from running
				// it again.
				if (!gameStarted) {
					startGameLoader.stopCasinoAnimation()
					startGameViewGroup.removeView(startGameLoader)

					startScript?.let {
						startGameWebView.evaluateJavascript(buildStartScript(), null)
						gameStarted = true
					}
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_startgame)
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		AndroidCasino.getComponent(this).inject(this)

		configureWebView()

		// A missing Game extra ends the activity before any script is requested.
		if (game == null) {
			timber.log.Timber.e("Could not load game with parameters [game=$game, mode=$mode]")
			finish()
		} else {
			startGameLoader.loadCasinoAnimation()

			viewModel.getScriptForGame(game!!, mode)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe({ (startScript, gameInfo) ->
					if (gameInfo != null) {
						// The client is attached only after startScript is stored, so its first
						// onPageFinished already sees the script. If gameInfo is null, nothing is
						// loaded and the error dialog is shown.
						this.startScript = startScript
						attachWebViewClient()
						// The script tag uses gameInfo as its src, and the div is the container
						// the start script renders into.
						startGameWebView.loadDataWithBaseURL("http://localhost/",
							"<html><head><script src=${gameInfo}></script></head><body><div id=\"divParentId\"></div></body></html>"
							, "text/html; charset=utf-8", "UTF-8", null)
					} else {
						showErrorDialog()
					}
				},
					{
						timber.log.Timber.e(it)
						showErrorDialog()
					}
				)
		}
	}

	override fun onStart() {
		super.onStart()
		// This is recorded on each onStart, so the duration in onStop covers only the latest
		// visible period.
		startTime = System.currentTimeMillis()

		game?.let { viewModel.startGame(it) }
	}

	override fun onStop() {
		super.onStop()

		game?.let {
			startTime?.let {
				// Milliseconds are divided by 1000 with integer division, so 90500 ms reports 90
				// seconds.
				viewModel.stopGame(game!!, mode, (System.currentTimeMillis() - it) / 1000)
			}
		}
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)

		// The immersive flags are set again each time focus returns, for example after the error
		// dialog closes.
		if (hasFocus) {
			window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					or View.SYSTEM_UI_FLAG_FULLSCREEN
					or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
		}
	}

	inner class GameCloseBridge {
		@JavascriptInterface
		fun onGameClose() {
			// Called from page JavaScript when notify receives 'game.close'. It tells the view
			// model about the exit for this mode, then closes the activity.
			viewModel.exitGame(mode)
			finish()
		}
	}

	/**
	 * Adds no overrides, so the WebView gets the default WebChromeClient behaviour.
	 */
	class GameChromeClient : WebChromeClient() {
	}
}

/*
 * Flutter plugin that opens a method channel when attached to an engine, loads a native library on
 * first attach, answers a platform version query and reports every other method as not
 * implemented.
 */
package calredex.plugin

import android.os.Build
import app.flutter.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class CalredexPlugin : FlutterPlugin, MethodCallHandler {
  private lateinit var channel: MethodChannel
  /**
   * Set after the first successful load, so a later attach on the same instance skips
   * System.loadLibrary.
   */
  private var nativeLoaded = false

  private fun loadNativeLibrary() {
    if (!nativeLoaded) {
      System.loadLibrary("calredexSDK")
      nativeLoaded = true
    }
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "anybrainplugin")
    channel.setMethodCallHandler(this)
    loadNativeLibrary()
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only the handler is cleared; the loaded library and the flag stay as they are.
    channel.setMethodCallHandler(null)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }
}

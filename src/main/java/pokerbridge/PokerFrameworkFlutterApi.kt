package pokerbridge

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import poker.framework.FlutterError
import poker.framework.PigeonUtils
import poker.framework.PokerFrameworkHostApi
import poker.framework.UserAccountMessage

/**
 * Calls from the host to the poker game on the Flutter side, over the same channels and codec as
 * PokerFrameworkHostApi. Each callback gets success once Flutter answers, or the error it sent
 * back (a connection error when no one answers).
 */
class PokerFrameworkFlutterApi(
  private val binaryMessenger: BinaryMessenger,
  private val messageChannelSuffix: String = "",
) {

  fun setUserAccount(userAccountArg: UserAccountMessage, callback: (Result<Unit>) -> Unit) {
    send("setUserAccount", listOf(userAccountArg), callback)
  }

  fun sendDepositResult(isSuccessfulArg: Boolean, callback: (Result<Unit>) -> Unit) {
    send("sendDepositResult", listOf(isSuccessfulArg), callback)
  }

  private fun send(method: String, args: List<Any?>, callback: (Result<Unit>) -> Unit) {
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.poker_framework.PokerFrameworkFlutterApi.$method$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, PokerFrameworkHostApi.codec)
    channel.send(args) { reply ->
      if (reply is List<*>) {
        if (reply.size > 1) {
          callback(Result.failure(FlutterError(reply[0] as String, reply[1] as String?, reply[2])))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(PigeonUtils.createConnectionError(channelName)))
      }
    }
  }
}

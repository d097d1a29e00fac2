/*
 * Declares the operations the Flutter side can call on the host and binds each one to its own
 * BasicMessageChannel. setUp registers one handler per method under
 * dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.<method>, optionally followed by a
 * suffix, and all seven channels share one codec. Each handler reads its arguments by position
 * from the incoming list, calls the matching api method and replies with a list. Six handlers
 * reply as soon as the call returns or throws, while refreshJwtToken replies later, from its
 * callback. Passing a null api removes every handler instead of installing one.
 */
package poker.framework

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Generated interface from Pigeon that represents a handler of messages from Flutter.
 */
interface PokerFrameworkHostApi {

  fun refreshMessages()

  /**
   * The callback is the only path to this channel's reply, so the Dart caller keeps waiting until
   * an implementation invokes it, on success or on failure.
   */
  fun refreshJwtToken(token: String, callback: (Result<JwtTokenMessage?>) -> Unit)

  fun onOrientationLockChanged(isLocked: Boolean)

  fun requestRatingPopup()

  fun getRoxSession(): RoxSessionMessage

  fun getRoxAppConfiguration(): RoxAppConfigurationMessage

  fun navigateTo(route: Route)

  companion object {
    // Built on first access and then shared by every channel that setUp creates, so all messages
    // here go through one PokerFrameworkMessageCodec instance.
    val codec: MessageCodec<Any?> by lazy {
      PokerFrameworkMessageCodec()
    }

    /** Sets up an instance of `PokerFrameworkHostApi` to handle messages through the `binaryMessenger`. */
    fun setUp(binaryMessenger: BinaryMessenger, api: PokerFrameworkHostApi?, messageChannelSuffix: String = "") {
      // With the suffix "eu" the navigateTo channel becomes ...navigateTo.eu, so several instances
      // can sit on one messenger under distinct names. An empty suffix leaves the base names
      // unchanged.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.navigateTo$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Arguments arrive as a list in parameter order, so index 0 holds the only parameter,
            // and it must already be a Route object when it reaches this cast.
            val routeArg = args[0] as Route
            val wrapped: List<Any?> = try {
              api.navigateTo(routeArg)
              // A single null element is the success reply for a method that returns nothing. A
              // throw instead produces whatever PigeonUtils.wrapError builds from the throwable.
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // With no api the handler is cleared, so this channel stops answering messages from
          // Flutter.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.onOrientationLockChanged$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val isLockedArg = args[0] as Boolean
            val wrapped: List<Any?> = try {
              api.onOrientationLockChanged(isLockedArg)
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.getRoxAppConfiguration$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              // The call runs synchronously, and the returned message becomes the only element of
              // the reply list.
              listOf(api.getRoxAppConfiguration())
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.getRoxSession$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              listOf(api.getRoxSession())
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.refreshMessages$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              api.refreshMessages()
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.refreshJwtToken$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val tokenArg = args[0] as String
            // There is no try here, because the reply is deferred into the callback. A failed
            // Result goes through wrapError, and a successful one, even with a null token message,
            // goes through wrapResult.
            api.refreshJwtToken(tokenArg) { result: Result<JwtTokenMessage?> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(PigeonUtils.wrapError(error))
              } else {
                val data = result.getOrNull()
                reply.reply(PigeonUtils.wrapResult(data))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.requestRatingPopup$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            val wrapped: List<Any?> = try {
              api.requestRatingPopup()
              listOf(null)
            } catch (exception: Throwable) {
              PigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}

package app.streaming.control

import android.os.Binder

/**
 * StreamingBinder class returns the streaming control
 */
class StreamingBinder(val streamingControl: StreamingControl) : Binder()

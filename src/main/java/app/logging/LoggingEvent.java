package app.logging;

import log.CallerInfo;

import org.slf4j.helpers.e_2;

/**
 * A mutable holder filled one setter at a time. Each field keeps its default until set.
 */
public class LoggingEvent implements LogEvent {
    Level level;
    String loggerName;
    e_2 marker;
    String threadName;
    String message;
    Object[] argumentArray;
    /**
     * Milliseconds since the epoch, as QueueingLogger sets it.
     */
    long timestamp;
    Throwable throwable;


    public e_2 getMarker() {
        return marker;
    }

    /**
     * The array is stored as given, so later changes by the caller show through.
     */
    public void setArgumentArray(Object[] argumentArray) {
        this.argumentArray = argumentArray;
    }

    public void setLevel(Level level) {
        this.level = level;
    }


    public void setMarker(e_2 marker) {
        this.marker = marker;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setCallerInfo(CallerInfo callerInfo) {

    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Mutable record of one log call. It is filled in field by field through setters and then handed
 * on as a LogEvent. The fields are package-private and are not validated; the marker is the only
 * field with a getter here.
 */
package app.logging;

import log.CallerInfo;

import org.slf4j.helpers.SubstituteLogger;

public class LoggingEvent implements LogEvent {
    Level level;
    String loggerName;
    /**
     * Holds the SubstituteLogger that produced the event, even though the field is named marker.
     */
    SubstituteLogger marker;
    String threadName;
    String message;
    Object[] argumentArray;
    /**
     * QueueingLogger fills this from System.currentTimeMillis, which is milliseconds since the
     * epoch.
     */
    long timestamp;
    Throwable throwable;


    public SubstituteLogger getMarker() {
        return marker;
    }

    public void setArgumentArray(Object[] argumentArray) {
        this.argumentArray = argumentArray;
    }

    public void setLevel(Level level) {
        this.level = level;
    }


    public void setMarker(SubstituteLogger marker) {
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

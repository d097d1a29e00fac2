/*
 * Logger that records calls instead of writing them out. Each info, trace or warn call builds a
 * LoggingEvent stamped with the time, level, source logger, name and current thread. That event
 * goes into the queue passed in at construction and stays there until other code drains it.
 */
package app.logging;

import log.CallerInfo;
import log.Logger;

import java.util.Queue;

import org.slf4j.helpers.SubstituteLogger;

public class QueueingLogger implements Logger {
    SubstituteLogger logger;
    String name;

    Queue queue;

    public QueueingLogger(SubstituteLogger logger, Queue queue) {
        this.logger = logger;
        this.name = logger.getName();
        this.queue = queue;
    }

    private void log(Level level, CallerInfo callerInfo, String message, Object[] argArray, Throwable throwable) {
        LoggingEvent event = new LoggingEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setMarker(logger);
        event.setLoggerName(name);
        event.setCallerInfo(callerInfo);

        event.setMessage(message);
        // The thread name is captured at call time because the queue is read later, possibly by
        // other code.
        event.setThreadName(Thread.currentThread().getName());
        event.setArgumentArray(argArray);
        event.setThrowable(throwable);
        // Queue.add throws if a capacity-bounded queue is full, so a full queue makes the log call
        // itself fail.
        queue.add(event);
    }

    private void logThrowable(Level level, CallerInfo callerInfo, String message, Throwable throwable) {
        log(level, callerInfo, message, null, throwable);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String message) {
        // Plain messages carry no caller info, arguments or throwable, so those event fields stay
        // null.
        logThrowable(Level.INFO, null, message, null);

    }

    @Override
    public void trace(String message) {
        logThrowable(Level.TRACE, null, message, null);

    }

    @Override
    public void warn(String message) {
        logThrowable(Level.WARN, null, message, null);

    }
}

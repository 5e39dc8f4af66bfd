package app.util3

/**
 * Receiver of the log output that AppUtils.defaultHandler can hold.
 */
interface LogSink

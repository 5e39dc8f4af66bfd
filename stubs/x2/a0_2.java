// Stand-in for the Facebook SDK's LoggingBehavior (obfuscated name a0_2): the kinds of log output.
package x2;

public enum a0_2 {
    REQUESTS,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}

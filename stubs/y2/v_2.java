// Stand-in for the Facebook SDK's FlushReason (obfuscated name v_2): why queued events are sent.
package y2;

public enum v_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}

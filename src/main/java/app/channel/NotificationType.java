/*
 * Alarm groups; removeAll means cancel every group and reschedule none.
 */
package app.channel;

public enum NotificationType {
    birthday,
    immunization,
    solriVia,
    removeAll
}

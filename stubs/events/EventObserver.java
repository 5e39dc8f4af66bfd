// Stand-in for SLF4J's Logger as the code names it: a named logger's enabled check, warnings and infos.
package events;

public interface EventObserver {
    String getTag();

    boolean isEnabled();

    void warn(String message);

    void warn(String format, Object arg);

    void warn(String format, Object arg1, Object arg2);

    void warn(String format, Object... arguments);

    void info(String format, Object arg);

    void info(String format, Object... arguments);
}

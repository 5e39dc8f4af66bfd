/*
 * getLoggerTag delegates through DefaultImpls to Companion.tagFor, which reads the runtime class
 * of the object, not the declared type. tagFor uses the class's simple name and falls back to the
 * fully qualified name when the simple name is empty, as it is for anonymous classes.
 */
package logging;

/**
 * A class that writes to the log under its own tag, its simple name by default.
 */
public interface Loggable {
    default String getLoggerTag() {
        return DefaultImpls.getLoggerTag(this);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getLoggerTag(Loggable loggable) {
            return Companion.tagFor(loggable);
        }
    }

    final class Companion {
        private Companion() {
        }

        public static String tagFor(Object owner) {
            String name = owner.getClass().getSimpleName();
            return name.isEmpty() ? owner.getClass().getName() : name;
        }

        public static String loggerTag(Object owner) {
            return tagFor(owner);
        }
    }
}

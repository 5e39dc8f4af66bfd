/*
 * Builds the error text for a bad line in a file. The line is held in a Kotlin ObjectRef, so the
 * message shows whatever value the reference holds when toString runs.
 */
package app.data.firestore2;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The message of a growth chart file with a line that has too few columns: the file and the line.
 */
public final class InvalidFileMessage {
    public final String path;
    public final ObjectRef<String> line;

    public InvalidFileMessage(String path, ObjectRef<String> line) {
        this.path = path;
        this.line = line;
    }

    @Override
    public String toString() {
        return "Invalid file : " + path + ", line : " + line.element;
    }
}

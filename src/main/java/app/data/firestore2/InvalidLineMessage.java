/*
 * Builds the text "File <path> is invalid : <line>" when invoked. It reads the shared ObjectRef at
 * that moment, so it reports whatever line the reader currently holds.
 */
package app.data.firestore2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class InvalidLineMessage extends Lambda<String> implements Function0<String> {
    public final String filePath;
    public final ObjectRef<String> currentLine;

    public InvalidLineMessage(String filePath, ObjectRef<String> currentLine) {
        super(0);
        this.filePath = filePath;
        this.currentLine = currentLine;
    }

    @Override
    public String invoke() {
        return "File " + filePath + " is invalid : " + currentLine.element;
    }
}

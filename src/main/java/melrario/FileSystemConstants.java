/*
 * Shared constants for the platform path separator and UTF-8.
 */
package melrario;

import java.io.File;
import java.nio.charset.Charset;

public final class FileSystemConstants {

    public static final String separator = File.separator;
    public static final Charset utf8 = Charset.forName("UTF-8");
}

/*
 * Subclasses pass a charset, which is stored once in the final field a.
 */
package ya;

import java.nio.charset.Charset;

/**
 * Parameters shared by the zip tasks: the charset of the entry names.
 */
public abstract class ZipTaskParams {
    public final Charset a;

    public ZipTaskParams(Charset charset) {
        this.a = charset;
    }
}

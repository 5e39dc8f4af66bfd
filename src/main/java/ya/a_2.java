package ya;

import java.nio.charset.Charset;

/**
 * Parameters shared by the zip tasks: the charset of the entry names.
 */
public abstract class a_2 {
    public final Charset a;

    public a_2(Charset charset) {
        this.a = charset;
    }
}

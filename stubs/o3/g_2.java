// Stand-in for the Facebook SDK's InstrumentUtility (obfuscated name g_2): keeps a report as a file in the temporary folder.
package o3;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    private g_2() {
    }

    /** Writes the content to the named file of the instrument folder; failures are ignored. */
    public static void e(String name, String content) {
        if (name == null || content == null) return;
        File dir = new File(System.getProperty("java.io.tmpdir"), "instrument");
        if (!dir.exists() && !dir.mkdirs()) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}

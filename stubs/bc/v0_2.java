// Stand-in for Firestore's SQLiteMutationQueue (obfuscated name v0_2): decodes a stored batch, here the document paths one a line.
package bc;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public final class v0_2 {

    public dc.g_2 k(int batchId, byte[] bytes) {
        Set<cc.k_2> keys = new LinkedHashSet<>();
        for (String path : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            if (!path.isEmpty()) keys.add(new cc.k_2(path));
        }
        return new dc.g_2(batchId, keys);
    }
}

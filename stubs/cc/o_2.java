// Stand-in for Firestore's MutableDocument (obfuscated name o_2): a document's key, kind, versions and whether writes are pending.
package cc;

import java.util.Map;

public final class o_2 {
    /**
     * Has no unknown-document kind, unlike Firestore's MutableDocument, whose types also include
     * UNKNOWN_DOCUMENT.
     */
    public enum Kind { INVALID, FOUND, NO_DOCUMENT }

    /** The key. */
    public final k_2 b;
    public Kind kind;
    /** The version. */
    public s_2 d;
    /** The read time. */
    public s_2 e;
    public Map<String, Object> data;
    public boolean pendingWrites;

    public o_2(k_2 key, Kind kind, s_2 version, s_2 readTime, Map<String, Object> data) {
        this.b = key;
        this.kind = kind;
        this.d = version;
        this.e = readTime;
        this.data = data;
    }

    /** Whether the document exists. */
    public boolean b() {
        return kind == Kind.FOUND;
    }

    /** Whether the document is known to be missing. */
    public boolean h() {
        return kind == Kind.NO_DOCUMENT;
    }

    /** Whether anything is known of the document. */
    public boolean m() {
        return kind != Kind.INVALID;
    }

    /** Whether local writes are pending. */
    public boolean e() {
        return pendingWrites;
    }
}

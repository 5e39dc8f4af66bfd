/*
 * Value holder tying a record type, a user id and an account index to a record, with equality and
 * hashing over all four fields.
 */
package app.data.firestore;

public final class LatestRecordGetterTaskData {
    public final int type;
    public String uid;
    public int accountIndex;

    public Object record;

    public LatestRecordGetterTaskData(int type, String uid, int accountIndex, Object record, int flags) {
        // uid must be non-null, or this check throws before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        this.type = type;
        this.uid = uid;
        this.accountIndex = accountIndex;

        this.record = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LatestRecordGetterTaskData)) return false;

        LatestRecordGetterTaskData data = (LatestRecordGetterTaskData) other;
        if (type != data.type) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(uid, data.uid)) return false;
        if (accountIndex != data.accountIndex) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(record, data.record)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold. For example, type 1, accountIndex 2 and a null
        // record give ((1*31 + uid hash)*31 + 2)*31. The fields are public and mutable, so
        // changing one while the object is a hash key breaks lookups. Setting uid to null makes
        // this throw.
        int tmpHash = type;
        tmpHash = tmpHash * 31 + uid.hashCode();
        tmpHash = tmpHash * 31 + accountIndex;
        tmpHash = tmpHash * 31 + (record == null ? 0 : record.hashCode());
        return tmpHash;
    }

    @Override
    public String toString() {
        return "LatestRecordGetterTaskData(type=" + type + ", uid=" + uid + ", accountIndex=" + accountIndex + ", record=" + record + ')';
    }
}

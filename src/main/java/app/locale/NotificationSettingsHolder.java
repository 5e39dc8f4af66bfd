/*
 * Defines a notification settings record keyed by a uid, account index and notification id, with a
 * list of integer record types. toJson writes these four values as a JSON object, with the list as
 * an array. equals, hashCode and toString cover the same four values, and the extra field is left
 * out of all of them.
 */
package app.locale;

import android.support.v4.media.BuilderOfText;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsHolder {
    public static final NotificationSettingsHolder INSTANCE = new NotificationSettingsHolder();

    public static final class NotificationSetting {
        public final String uid;
        public ArrayList<Integer> latestRecordTypes;
        public final int notificationId;
        public final int accountIndex;
        public Object extra;

        /**
         * uid and the list must be non-null, because the Intrinsics checks throw otherwise. The
         * list reference is stored directly, so later changes made through the caller's reference
         * also show up here.
         */
        public NotificationSetting(String uid, int accountIndex, int notificationId, ArrayList<Integer> latestRecordTypes) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(latestRecordTypes, "latestRecordTypes");
            this.uid = uid;
            this.accountIndex = accountIndex;
            this.notificationId = notificationId;
            this.latestRecordTypes = latestRecordTypes;
        }

        public final JSONObject toJson() {
            try {
                JSONObject json = new JSONObject();
                json.put("uid", this.uid);
                json.put("accountIndex", this.accountIndex);
                json.put("notificationId", this.notificationId);
                JSONArray array = new JSONArray();
                Iterator<Integer> it = this.latestRecordTypes.iterator();
                while (it.hasNext()) {
                    // Each element is unboxed to an int, so a null element would throw at this
                    // point.
                    array.put(((Number) it.next()).intValue());
                }
                json.put("latestRecordTypes", (Object) array);
                return json;
            } catch (JSONException e) {
                // rethrow lets the checked JSONException escape without a throws clause, so
                // callers receive the original exception object.
                throw rethrow(e);
            }
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotificationSetting)) {
                return false;
            }
            NotificationSetting notificationSetting = (NotificationSetting) obj;
            if (!Intrinsics.areEqual(this.uid, notificationSetting.uid)) {
                return false;
            }
            if (this.accountIndex != notificationSetting.accountIndex) {
                return false;
            }
            if (this.notificationId != notificationSetting.notificationId) {
                return false;
            }
            return Intrinsics.areEqual(this.latestRecordTypes, notificationSetting.latestRecordTypes);
        }

        public int hashCode() {
            // Multiplies by 31 before each addition, folding in uid, accountIndex and
            // notificationId, then adds the list hash. For example, uid hash 1, accountIndex 0,
            // notificationId 2 and an empty list (hash 1) give ((31+0)*31+2)*31+1 = 29854.
            return this.latestRecordTypes.hashCode() + ((((this.uid.hashCode() * 31) + this.accountIndex) * 31) + this.notificationId) * 31;
        }

        public String toString() {
            StringBuilder builder = BuilderOfText.of("Setting(uid=");
            builder.append(this.uid);
            builder.append(", accountIndex=");
            builder.append(this.accountIndex);
            builder.append(", notificationId=");
            builder.append(this.notificationId);
            builder.append(", latestRecordTypes=");
            builder.append(this.latestRecordTypes);
            builder.append(')');
            return builder.toString();
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because T is inferred as an unchecked type at the call site, the checked exception
            // passes without a throws clause. The RuntimeException return type is never produced;
            // it only lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
}

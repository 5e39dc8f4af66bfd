/*
 * Defines a widget settings record holding a uid, account index, widget id, size, skin,
 * transparency and a list of integer record types. toJson writes all seven as a JSON object, with
 * the list as an array. equals, hashCode and toString are built from the same seven values. Only
 * widgetId is final, so the other fields can be reassigned after construction.
 */
package app.locale;

import android.support.v4.media.BuilderOfText;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetSettingsHolder {
    public static final WidgetSettingsHolder INSTANCE = new WidgetSettingsHolder();

    public static final class WidgetSetting {
        /**
         * Because this and the other non-final fields take part in equals and hashCode,
         * reassigning one while the object sits in a hash-based collection changes its hash.
         */
        public String uid;
        public final int widgetId;
        public ArrayList<Integer> latestRecordTypes;
        public int size;
        public int skin;
        public int transparency;
        public int accountIndex;

        /**
         * No null checks run here. hashCode dereferences both uid and the list, and toJson
         * iterates the list, so both need to be non-null for those methods to work. The list
         * reference is stored without copying.
         */
        public WidgetSetting(String uid, int accountIndex, int widgetId, int size, int skin, int transparency, ArrayList<Integer> latestRecordTypes) {
            this.uid = uid;
            this.accountIndex = accountIndex;
            this.widgetId = widgetId;
            this.size = size;
            this.skin = skin;
            this.transparency = transparency;
            this.latestRecordTypes = latestRecordTypes;
        }

        public final JSONObject toJson() {
            try {
                JSONObject json = new JSONObject();
                json.put("uid", this.uid);
                json.put("accountIndex", this.accountIndex);
                json.put("widgetId", this.widgetId);
                json.put("size", this.size);
                json.put("skin", this.skin);
                json.put("transparency", this.transparency);
                JSONArray array = new JSONArray();
                Iterator<Integer> it = this.latestRecordTypes.iterator();
                while (it.hasNext()) {
                    // Each element is unboxed to an int, so a null element throws at this point.
                    array.put(((Number) it.next()).intValue());
                }
                json.put("latestRecordTypes", (Object) array);
                return json;
            } catch (JSONException e) {
                // rethrow lets the checked JSONException escape unchanged without a throws clause.
                throw rethrow(e);
            }
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetSetting)) {
                return false;
            }
            WidgetSetting widgetSetting = (WidgetSetting) obj;
            if (!Intrinsics.areEqual(this.uid, widgetSetting.uid)) {
                return false;
            }
            if (this.accountIndex != widgetSetting.accountIndex) {
                return false;
            }
            if (this.widgetId != widgetSetting.widgetId) {
                return false;
            }
            if (this.size != widgetSetting.size) {
                return false;
            }
            if (this.skin != widgetSetting.skin) {
                return false;
            }
            if (this.transparency != widgetSetting.transparency) {
                return false;
            }
            return Intrinsics.areEqual(this.latestRecordTypes, widgetSetting.latestRecordTypes);
        }

        public int hashCode() {
            // Folds the six int-valued parts left to right, multiplying by 31 before each
            // addition, then adds the list hash. For example, uid hash 1, widgetId 5, size 1, all
            // other ints 0 and an empty list (hash 1) give 892151078. Larger inputs wrap around
            // silently in int arithmetic.
            return this.latestRecordTypes.hashCode() + ((((((((((this.uid.hashCode() * 31) + this.accountIndex) * 31) + this.widgetId) * 31) + this.size) * 31) + this.skin) * 31) + this.transparency) * 31;
        }

        public String toString() {
            StringBuilder builder = BuilderOfText.of("Setting(uid=");
            builder.append(this.uid);
            builder.append(", accountIndex=");
            builder.append(this.accountIndex);
            builder.append(", widgetId=");
            builder.append(this.widgetId);
            builder.append(", size=");
            builder.append(this.size);
            builder.append(", skin=");
            builder.append(this.skin);
            builder.append(", transparency=");
            builder.append(this.transparency);
            builder.append(", latestRecordTypes=");
            builder.append(this.latestRecordTypes);
            builder.append(')');
            return builder.toString();
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as unchecked where this is called, so the checked exception is thrown
            // as-is. The RuntimeException return type only allows callers to write throw
            // rethrow(e).
            throw (T) thrown;
        }
    }
}

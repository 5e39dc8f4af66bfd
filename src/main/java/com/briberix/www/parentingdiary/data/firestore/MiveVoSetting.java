/*
 * Holds one setting (status code, display name, color, icon name, input mode, maximum time and
 * list position) and moves it between Firestore maps, JSON and Android Parcels. Reading from
 * Firestore goes through Companion.convertToObject, which checks each field and then calls init so
 * that the fixed statuses take their name and color from resources. getData goes the other way and
 * blanks name and color for statuses outside the customize set. The Companion also compares lists
 * of settings by status under three different field rules. It also turns a setting plus an
 * IconUsage into a sized Drawable or Bitmap, and only customize icons are tinted.
 */
package com.briberix.www.parentingdiary.data.firestore;

import app.util2.MiscUtilsKt;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.AppString;

import kotlin.collections.CollectionsKt;

import app.extensions.BitmapTinter;

import com.briberix.www.parentingdiary.R;

import app.ui.MediaUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import app.mivevo.BitmapResources;

import androidx.core.graphics.drawable.DrawableCompat;

import logging.Loggable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class MiveVoSetting extends BaseData implements Parcelable {

    /**
     * Marks something switched off. init stores it as inputType for the ETC status, and getData
     * writes it as the color of every setting outside the customize set. It equals the starting
     * value of status, color and position, so a fresh object already reads as DISABLE in those
     * fields.
     */
    public static final int DISABLE = -1;
    /**
     * inputType value for no input. It is also the starting value of the inputType field, and
     * isUsed reports false for it.
     */
    public static final int NOT_USED = 0;
    /**
     * TIMER and DIRECT are the only two inputType values that isUsed counts as in use. Every other
     * value, including DISABLE and NOT_USED, counts as unused.
     */
    public static final int TIMER = 1;
    public static final int DIRECT = 2;

    /**
     * Single shared instance holding the conversion, comparison and icon helpers. Its constructor
     * is private, so this field is the only way to reach them.
     */
    public static final Companion Companion = new Companion();

    /** The icon for the setting at the size for the usage, for Kotlin callers; see Companion. */
    public static Drawable getDrawable(MiveVoSetting setting, IconUsage usage) {
        // Forwards unchanged, so a null result for a status with no icon reaches the caller as it
        // is.
        return Companion.getDrawable(setting, usage);
    }

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor. Android looks up this
     * public static field by name, so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<MiveVoSetting> CREATOR = new Parcelable.Creator<MiveVoSetting>() {
        @Override
        public MiveVoSetting createFromParcel(Parcel parcel) {
            // The parcel must be positioned at data written by writeToParcel; reading anything
            // else shifts every field.
            return new MiveVoSetting(parcel);
        }

        @Override
        public MiveVoSetting[] newArray(int i) {
            // Returns an array of the requested length with every slot null, used when a typed
            // array of settings is unparcelled.
            return new MiveVoSetting[i];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int status, string name,
     * int color, string icon, int inputType, long maximumTime, int position, and then the BaseData
     * part. Adding or reordering a field means changing both methods together; otherwise every
     * later value is read from the wrong offset.
     */
    public MiveVoSetting(Parcel parcel) {
        this();

        this.status = parcel.readInt();
        String temp = parcel.readString();
        // A null string in the parcel throws NullPointerException here, so parcelled objects never
        // get a null name or icon.
        Objects.requireNonNull(temp);
        this.name = temp;
        this.color = parcel.readInt();
        temp = parcel.readString();
        Objects.requireNonNull(temp);
        this.icon = temp;
        this.inputType = parcel.readInt();
        // maximumTime is a long and is read with readLong. Reading it with readInt would misalign
        // position and the BaseData data that follows.
        this.maximumTime = parcel.readLong();
        this.position = parcel.readInt();

        // Must stay the last read, because writeDocumentReference is the last write in
        // writeToParcel.
        readDocumentReference(parcel);
    }

    /**
     * Status code that is compared against the MiveVo.Companion constants. It stays -1 until a
     * setter, JSON, a parcel or convertToObject sets it.
     */
    private int status = -1;
    /**
     * Display name, starting empty. The parcel constructor rejects null for it, and init
     * overwrites it for the fixed statuses.
     */
    private String name = "";
    /**
     * Color as a packed ARGB int, the form that ContextCompat.getColor returns and
     * DrawableCompat.setTint accepts. It stays -1 until set.
     */
    private int color = -1;
    /**
     * Name of the icon, looked at only for customize statuses. getDrawable and getBitmap match it
     * against a fixed set of names and fall back to the check icon for anything else, including
     * the empty starting value.
     */
    private String icon = "";
    /**
     * Compared against the constants DISABLE, NOT_USED, TIMER and DIRECT. The starting value 0
     * equals NOT_USED.
     */
    private int inputType;
    /**
     * Stored, copied and compared as a long; this class applies no unit to it.
     */
    private long maximumTime;
    /**
     * Ordering key. getMiveVoSettingsList sorts with a PositionComparator, and compare and
     * compareOfSizeColorNamePosition check this field. compareOfSizeColorNameIcon does not check
     * it.
     */
    private int position = -1;

    /**
     * Copies the seven fields declared here into a new instance made by the no-arg constructor. It
     * sets nothing inherited from BaseData, and the name and icon String references are shared
     * with the original.
     */
    @Exclude public final MiveVoSetting clone() {
        MiveVoSetting c = new MiveVoSetting();

        c.status = status;
        c.name = name;
        c.color = color;
        c.icon = icon;
        c.inputType = inputType;
        c.maximumTime = maximumTime;
        c.position = position;

        return c;
    }

    /**
     * Public no-argument constructor, which Firestore's object mapping needs in order to create
     * instances. The other constructors start from it so the field starting values apply before
     * anything is read.
     */
    public MiveVoSetting() { }

    /**
     * Reads every field from the JSON that getJson writes, key by key in order, and swallows any
     * failure. A missing or wrongly typed key therefore leaves that field and all later ones at
     * their starting values, while earlier ones keep what was parsed. For example, a JSON without
     * inputType keeps the parsed status, name, color and icon, but leaves inputType 0, maximumTime
     * 0 and position -1. init is not called here, so name and color stay as they were in the JSON.
     */
    public MiveVoSetting(JSONObject json) {
        this();

        try {
            this.status = json.getInt("status");
            this.name = json.getString("name");
            this.color = json.getInt("color");
            this.icon = json.getString("icon");
            this.inputType = json.getInt("inputType");
            this.maximumTime = json.getLong("maximumTime");
            this.position = json.getInt("position");
        } catch (Exception ignored) {
        }
    }

    public final int getColor() {
        return color;
    }

    public final int getInputType() {
        return inputType;
    }

    public final long getMaximumTime() {
        return maximumTime;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Builds the Firestore map for this setting under the same keys that convertToObject reads.
     * For a status in the customize set, the stored name and color are written. For any other
     * status, the name is written as an empty string and the color as DISABLE; on reading,
     * convertToObject calls init, which sets name and color again for the fixed statuses it knows.
     * Example: such a status holding name "Foo" and color 5 is saved as "" and -1. Integers put
     * here come back from Firestore as Long, the type convertToObject checks for.
     */
    @Exclude public final HashMap<String, Object> getData() {
        HashMap<String, Object> map = new HashMap<>();
        int status = this.status;
        map.put("status", status);

        // The status is autoboxed to Integer for the contains call, so the match depends on the
        // customize collection holding Integer elements with the same value.
        if(MiveVo.Companion.getCustomizeStatuses().contains(status)) {
            map.put("name", this.name);
            map.put("color", this.color);
        } else {
            // Only the written map is blanked; the name and color held by this object stay
            // unchanged.
            map.put("name", "");
            map.put("color", DISABLE);
        }
        // icon, inputType, maximumTime and position are written for every status, unlike name and
        // color.
        map.put("icon", this.icon);
        map.put("inputType", this.inputType);
        map.put("maximumTime", this.maximumTime);
        map.put("position", this.position);

        return map;
    }

    /**
     * Writes all seven fields as stored, without the customize-status blanking done by getData. A
     * round trip through this method and the JSON constructor therefore keeps name and color for
     * every status. The keys match both the JSON constructor and getData.
     */
    @Exclude public final JSONObject getJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("status", this.status);
        json.put("name", this.name);
        json.put("color", this.color);
        json.put("icon", this.icon);
        json.put("inputType", this.inputType);
        json.put("maximumTime", this.maximumTime);
        json.put("position", this.position);

        return json;
    }

    /**
     * True only when status equals the SLEEP constant. Like the other is* checks, it reads the
     * status code only, never name or inputType.
     */
    @Exclude public final boolean isSleep() {
        return status == MiveVo.Companion.getSLEEP();
    }

    /**
     * Delegates to Companion.isUsed, so it is true only for inputType TIMER or DIRECT; init forces
     * ETC to DISABLE, which makes it false there.
     */
    @Exclude public final boolean isUsed() {
        return Companion.isUsed(inputType);
    }

    /**
     * Either breast-milk side, left or right, counts.
     */
    @Exclude public final boolean isBreastMilk() {
        return status == MiveVo.Companion.getBREAST_MILK_LEFT() || status == MiveVo.Companion.getBREAST_MILK_RIGHT();
    }

    /**
     * True for both bottle statuses, breast milk and powdered milk.
     */
    @Exclude public final boolean isFeedingBottle() {
        return status == MiveVo.Companion.getBOTTLE_BREAST_MILK() || status == MiveVo.Companion.getBOTTLE_POWDERED_MILK();
    }

    @Exclude public final boolean isBabyFoods() {
        return status == MiveVo.Companion.getBABY_FOODS();
    }

    /**
     * True for either breast-pumping side.
     */
    @Exclude public final boolean isBreastPumping() {
        return status == MiveVo.Companion.getBREAST_PUMPING_LEFT() || status == MiveVo.Companion.getBREAST_PUMPING_RIGHT();
    }

    /**
     * Defecation and urine are grouped together here; the DIAPER constant is not among the values
     * compared.
     */
    @Exclude public final boolean isDefecationUrine() {
        return status == MiveVo.Companion.getDEFECATION() || status == MiveVo.Companion.getURINE();
    }

    /**
     * Same membership test that getData uses to decide whether name and color are stored. It
     * therefore also tells which settings keep their own name and color in Firestore.
     */
    @Exclude public final boolean isCustomize() {
        return MiveVo.Companion.getCustomizeStatuses().contains(status);
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * Fills name and color from resources for the fixed statuses. It reads the status once and
     * tests it against each constant in turn, so only the first matching branch runs. For those
     * statuses any earlier name and color are overwritten. CUSTOMIZE and any status that no branch
     * matches keep their values. Calling it again gives the same values, since they come only from
     * status. Resolving colors needs the application returned by
     * MiscUtilsKt.getCurrentApplication.
     */
    @Exclude public final void init() {
        int status = this.status;

        // Each branch pairs one string resource with one color resource. Adding a fixed status
        // means adding a branch here as well as in getDrawable and getBitmap.
        if(status == MiveVo.Companion.getBREAST_MILK_LEFT()) {
            this.name = AppString.get(R.string.breast_milk_left, "appCtx.getString(R.string.breast_milk_left)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBreastMilkLeftSide);
        } else if(status == MiveVo.Companion.getBREAST_MILK_RIGHT()) {
            this.name = AppString.get(R.string.breast_milk_right, "appCtx.getString(R.string.breast_milk_right)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBreastMilkRightSide);
        } else if(status == MiveVo.Companion.getBOTTLE_BREAST_MILK()) {
            this.name = AppString.get(R.string.feeding_bottle_breast_milk, "appCtx.getString(R.strin\u2026eding_bottle_breast_milk)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBottleBreastMilk);
        } else if(status == MiveVo.Companion.getBOTTLE_POWDERED_MILK()) {
            this.name = AppString.get(R.string.feeding_bottle_powdered_milk, "appCtx.getString(R.strin\u2026ing_bottle_powdered_milk)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBottlePowderedMilk);
        } else if(status == MiveVo.Companion.getBABY_FOODS()) {
            this.name = AppString.get(R.string.baby_foods, "appCtx.getString(R.string.baby_foods)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBabyFoods);
        } else if(status == MiveVo.Companion.getBREAST_PUMPING_LEFT()) {
            this.name = AppString.get(R.string.breast_pumping_left, "appCtx.getString(R.string.breast_pumping_left)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBreastPumpingLeftSide);
        } else if(status == MiveVo.Companion.getBREAST_PUMPING_RIGHT()) {
            this.name = AppString.get(R.string.breast_pumping_right, "appCtx.getString(R.string.breast_pumping_right)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorBreastPumpingRightSide);
        } else if(status == MiveVo.Companion.getDEFECATION()) {
            this.name = AppString.get(R.string.defecation, "appCtx.getString(R.string.defecation)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorDefecation);
        } else if(status == MiveVo.Companion.getURINE()) {
            this.name = AppString.get(R.string.urine, "appCtx.getString(R.string.urine)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorUrine);
        } else if(status == MiveVo.Companion.getSLEEP()) {
            this.name = AppString.get(R.string.sleep, "appCtx.getString(R.string.sleep)");
            this.color = ContextCompat.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorSleep);
        } else if(status == MiveVo.Companion.getETC()) {
            // ETC differs from the other branches: color becomes 0 rather than a resource, and
            // inputType is forced to DISABLE, so isUsed reports false for it whatever was stored.
            this.name = AppString.get(R.string.etc, "appCtx.getString(R.string.etc)");
            this.color = 0;
            this.inputType = DISABLE;
        } else if(status == MiveVo.Companion.getCUSTOMIZE()) {
            // Don't change.
        }
    }

    /**
     * This color is also the tint that getDrawable and getBitmap apply to customize icons.
     */
    public final void setColor(int color) {
        this.color = color;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * isUsed reads this value; init overrides it only for ETC.
     */
    public final void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public final void setMaximumTime(long maximumTime) {
        this.maximumTime = maximumTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Changing the status does not refresh name and color. Call init afterwards if the new status
     * is one of the fixed ones.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.status);
        parcel.writeString(this.name);
        parcel.writeInt(this.color);
        parcel.writeString(this.icon);
        parcel.writeInt(this.inputType);
        parcel.writeLong(this.maximumTime);
        parcel.writeInt(this.position);

        writeDocumentReference(parcel);
    }

    /**
     * Delegates to Companion.compareOfSizeColorNameIcon with the same arguments and the same
     * result.
     */
    public static boolean compareOfSizeColorNameIcon(List<MiveVoSetting> lhs, List<MiveVoSetting> rhs) {
        return Companion.compareOfSizeColorNameIcon(lhs, rhs);
    }

    /**
     * Helpers with no state of their own, shared by every instance. Loggable is implemented here
     * to supply getLoggerTag.
     */
    public static final class Companion implements Loggable {

        private Companion() { }

        /**
         * Starts from true and clears it unless inputType is TIMER or DIRECT. For example, 1 or 2
         * give true, while 0, -1 or 3 give false.
         */
        public final boolean isUsed(int inputType) {
            boolean used = true;

            if(inputType != TIMER && inputType != DIRECT)
                used = false;

            return used;
        }

        /**
         * Turns one Firestore map into a setting, or returns null when a required field is missing
         * or of the wrong type. status, name, color, inputType, maximumTime and position are
         * required; icon is optional. Number fields must be Long, which is how Firestore returns
         * integers, so an Integer or Double under the same key yields null. After all fields are
         * set, init replaces name and color for the fixed statuses.
         */
        public final MiveVoSetting convertToObject(Map<String, ?> data) {
            MiveVoSetting s = new MiveVoSetting();
            Object obj = data.get("status");
            // The cast is guarded by instanceof, so a missing key and a non-Long value both end as
            // null and make the method return null.
            Long l = (Long)((obj instanceof Long) ? obj : null);

            if(l != null) {
                // Unboxes and then narrows to int; a stored value outside the int range keeps only
                // its low 32 bits.
                s.setStatus((int)(long)l);
            } else {
                return null;
            }
            obj = data.get("name");
            // The variable obj is reused for each field. The ternary leaves null for any
            // non-String value, including a missing key.
            obj = (String)((obj instanceof String) ? obj : null);

            if(obj != null) {
                s.setName((String)obj);
            } else {
                return null;
            }
            obj = data.get("color");
            obj = (Long)((obj instanceof Long) ? obj : null);

            if(obj != null) {
                // Colors are written as int by getData, so the Long read back fits the int range
                // and narrowing restores the same packed value; a negative color stays negative.
                s.setColor((int)(long)obj);
            } else {
                return null;
            }
            obj = data.get("icon");
            obj = (String)((obj instanceof String) ? obj : null);

            // Unlike the other fields, a missing icon does not reject the map. The empty starting
            // value stays, and the icon lookups treat it as unknown and draw the check icon.
            if(obj != null)
                s.setIcon((String)obj);
            obj = data.get("inputType");
            obj = (Long)((obj instanceof Long) ? obj : null);

            if(obj != null) {
                s.setInputType((int)(long)obj);
            } else {
                return null;
            }
            obj = data.get("maximumTime");
            obj = (Long)((obj instanceof Long) ? obj : null);

            if(obj != null) {
                // maximumTime keeps its full long value, with no narrowing.
                s.setMaximumTime((long)obj);
            } else {
                return null;
            }
            obj = data.get("position");
            obj = (Long)((obj instanceof Long) ? obj : null);

            if(obj != null) {
                s.setPosition((int)(long)obj);
            } else {
                return null;
            }
            // Runs last, so the resource name and color win over whatever the map held. getData
            // writes "" and -1 for statuses outside the customize set, and this supplies real
            // values for the statuses init knows.
            s.init();

            return s;
        }

        /**
         * Compares two setting lists matched by status, ignoring order. Sizes must match; then
         * each left item is paired with the first right item of the same status, and a left status
         * missing on the right gives false. Which fields must agree depends on the left item's
         * status: default statuses compare position, inputType and maximumTime; ETC compares
         * position only; any other status compares color, name, icon, position, inputType and
         * maximumTime.
         */
        public final boolean compare(List<MiveVoSetting> lhs, List<MiveVoSetting> rhs) {
            if(lhs.size() != rhs.size())
                return false;

            for(MiveVoSetting l : lhs) {
                MiveVoSetting s = null;

                // Linear search, so the whole comparison takes time quadratic in list length. When
                // the right list repeats a status, only its first occurrence is used. When the
                // left list repeats one, both copies pair with the same right item and some right
                // item is never examined. For example, left statuses [3, 3] against right [3, 7]
                // pass the size and lookup checks.
                for(MiveVoSetting r : rhs) {
                    if(r.getStatus() == l.getStatus()) {
                        s = r;
                        break;
                    }
                }
                if(s == null)
                    return false;

                // The default-status test comes first, so a status in the default collection never
                // reaches the ETC or full-field branches. Name, color and icon are not compared
                // for it.
                if(MiveVo.Companion.getDefaultStatuses().contains(l.getStatus())) {
                    if(l.getPosition() != s.getPosition() || l.getInputType() != s.getInputType() || l.getMaximumTime() != s.getMaximumTime())
                        return false;

                } else if(l.getStatus() == MiveVo.Companion.getETC()) {
                    // ETC compares only position; its name and color come from init, and init
                    // forces its inputType to DISABLE.
                    if(l.getPosition() != s.getPosition())
                        return false;

                } else if(l.getColor() != s.getColor() || !Objects.equals(l.getName(), s.getName()) || !Objects.equals(l.getIcon(), s.getIcon()) || l.getPosition() != s.getPosition() || l.getInputType() != s.getInputType() || l.getMaximumTime() != s.getMaximumTime())
                    return false;
            }
            // Reached only when every left item found a partner whose checked fields agree. Two
            // empty lists give true.
            return true;
        }

        /**
         * Wraps each setting in a one-element list and reuses the list version. The result is
         * false when the statuses differ, and otherwise follows the per-status rule of that
         * method.
         */
        public final boolean compareOfSizeColorNamePosition(MiveVoSetting lhs, MiveVoSetting rhs) {
            return compareOfSizeColorNamePosition(MediaUtilsKt.singletonListOf(lhs), MediaUtilsKt.singletonListOf(rhs));
        }

        /**
         * Like compare, but with fewer fields: default statuses and ETC are compared on position
         * only, and every other status on color, name and position. Icon, inputType and
         * maximumTime are never looked at. The same size check and first-match pairing by status
         * apply, including how repeated statuses are handled.
         */
        public final boolean compareOfSizeColorNamePosition(List<MiveVoSetting> lhs, List<MiveVoSetting> rhs) {
            if(lhs.size() != rhs.size())
                return false;

            for(MiveVoSetting l : lhs) {
                MiveVoSetting s = null;

                for(MiveVoSetting r : rhs) {
                    if(r.getStatus() == l.getStatus()) {
                        s = r;
                        break;
                    }
                }
                if(s == null)
                    return false;

                // Default statuses and ETC share one rule here, unlike compare, where default
                // statuses also check inputType and maximumTime.
                if(MiveVo.Companion.getDefaultStatuses().contains(l.getStatus()) || l.getStatus() == MiveVo.Companion.getETC()) {
                    if(l.getPosition() != s.getPosition())
                        return false;

                } else if(l.getColor() != s.getColor() || !Objects.equals(l.getName(), s.getName()) || l.getPosition() != s.getPosition())
                    return false;
            }
            return true;
        }

        /**
         * Uses the same size check and first-match pairing by status as compare, but ignores
         * position for every status. Default statuses and ETC only need to be present on both
         * sides; other statuses must also agree on color, name and icon. Example: two lists
         * holding the same customize setting at positions 0 and 5 give true here but false in
         * compare, which also checks position.
         */
        public final boolean compareOfSizeColorNameIcon(List<MiveVoSetting> lhs, List<MiveVoSetting> rhs) {
            MiveVoSetting found;

            if (lhs.size() != rhs.size()) {
                return false;
            }
            // Explicit iterators take the place of the for-each loops in compare, but the pairing
            // rule is the same.
            Iterator<MiveVoSetting> leftIterator = lhs.iterator();
            while (leftIterator.hasNext()) {
                MiveVoSetting left = leftIterator.next();
                Iterator<MiveVoSetting> rightIterator = rhs.iterator();
                // Scans the right list from the start for each left item. found ends as the first
                // status match, or null when the iterator runs out.
                while (true) {
                    if (rightIterator.hasNext()) {
                        found = rightIterator.next();
                        if (found.getStatus() == left.getStatus()) {
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                MiveVoSetting right = found;
                if (right == null) {
                    return false;
                }
                // The negated test skips default statuses and ETC. For the rest, checks run in the
                // order color, name, icon and stop at the first difference.
                if (!MiveVo.Companion.getDefaultStatuses().contains(left.getStatus()) && left.getStatus() != MiveVo.Companion.getETC()) {
                    if (left.getColor() != right.getColor()) {
                        return false;
                    }
                    if (!Objects.equals(left.getName(), right.getName())) {
                        return false;
                    }
                    if (!Objects.equals(left.getIcon(), right.getIcon())) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Picks the drawable for a setting. Each fixed status has its own icon in three sizes,
         * chosen by usage: Export gets the 32dp resource, Graph 16dp and General 48dp. A status in
         * the customize set uses the icon named by its icon field, falls back to the check icon,
         * and is tinted with the setting's color. Any other status returns null, and
         * ContextCompat.getDrawable can itself return null.
         */
        public final Drawable getDrawable(MiveVoSetting setting, IconUsage usage) {
            Drawable drawable;
            // Status branches are tested in order and the first match wins. Fixed-status icons are
            // returned as loaded, without a tint.
            if (setting.getStatus() == MiveVo.Companion.getBREAST_MILK_LEFT()) {
                // A null usage throws NullPointerException when switched on. The default branch
                // cannot be reached with the three declared IconUsage values.
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_breast_feeding_l_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_breast_feeding_l_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_breast_feeding_l_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getBREAST_MILK_RIGHT()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_breast_feeding_r_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_breast_feeding_r_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_breast_feeding_r_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getBOTTLE_BREAST_MILK()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_baby_bottle_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_baby_bottle_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_baby_bottle_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getBOTTLE_POWDERED_MILK()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_infant_formula_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_infant_formula_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_infant_formula_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getBABY_FOODS()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_baby_foods_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_baby_foods_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_baby_foods_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getBREAST_PUMPING_LEFT()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_pumping_l_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_pumping_l_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_pumping_l_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getBREAST_PUMPING_RIGHT()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_pumping_r_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_pumping_r_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_pumping_r_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getDEFECATION()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_poo_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_poo_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_poo_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getURINE()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_water_drop_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_water_drop_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_water_drop_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getSLEEP()) {
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_sleep_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_sleep_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_sleep_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (setting.getStatus() == MiveVo.Companion.getDIAPER()) {
                // DIAPER is handled here and in getBitmap but not by init, so its name and color
                // are whatever was stored.
                switch (usage) {
                    case Export:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_diaper_32dp);
                        break;
                    case Graph:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_diaper_16dp);
                        break;
                    case General:
                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_diaper_48dp);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (MiveVo.Companion.getCustomizeStatuses().contains(setting.getStatus())) {
                // Customize icons are looked up by name, so the icon string set by setIcon or read
                // from Firestore must match one of these names exactly, case included.
                String icon = setting.getIcon();
                // A known icon name leaves the block; any other falls back to the check icon.
                iconSwitch: {
                    // Switches on the hash first and confirms with equals. A different string that
                    // shares a hash fails equals, takes the plain break and drops to the fallback
                    // below.
                    switch (icon.hashCode()) {
                        case -1271629221:
                            if (icon.equals("flower")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_flower_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_flower_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_flower_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // Leaves the labeled block, skipping the fallback so the chosen
                                // drawable is kept.
                                break iconSwitch;
                            }
                            break;
                        case -1054196891:
                            if (icon.equals("trolley")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_trolley_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_trolley_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_trolley_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case -1033488169:
                            if (icon.equals("icecream")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_icecream_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_icecream_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_icecream_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case -900704710:
                            if (icon.equals("medicine")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_medicine_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_medicine_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_medicine_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case -331582930:
                            if (icon.equals("bathtub")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_bathtub_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_bathtub_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_bathtub_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case 3019700:
                            if (icon.equals("bear")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_bear_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_bear_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_bear_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case 3540562:
                            if (icon.equals("star")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_star_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_star_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_star_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case 94427237:
                            if (icon.equals("candy")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_candy_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_candy_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_candy_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case 95936224:
                            if (icon.equals("ducky")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_ducky_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_ducky_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_ducky_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case 99151942:
                            if (icon.equals("heart")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_heart_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_heart_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_heart_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                        case 1065067541:
                            if (icon.equals("horsehobby")) {
                                switch (usage) {
                                    case Export:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_horsehobby_32dp);
                                        break;
                                    case Graph:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_horsehobby_16dp);
                                        break;
                                    case General:
                                        drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_horsehobby_48dp);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                break iconSwitch;
                            }
                            break;
                    }
                    // Reached for any name not matched above, including the empty starting value
                    // and unknown names. It draws the check icon at the size for the usage.
                    switch (usage) {
                        case Export:
                            drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_check_32dp);
                            break;
                        case Graph:
                            drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_check_16dp);
                            break;
                        case General:
                            drawable = ContextCompat.getDrawable(MiscUtilsKt.getCurrentApplication(), R.drawable.ic_check_48dp);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // Only customize icons get here to be tinted. ContextCompat.getDrawable may return
                // null, hence the guard. DrawableCompat.wrap lets setTint apply on older API
                // levels too.
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, setting.getColor());
                }
            } else {
                // Statuses outside every branch get no icon, so callers receive null.
                drawable = null;
            }
            return drawable;
        }

        /**
         * Bitmap counterpart of getDrawable, loading through BitmapResources.loadBitmapResource.
         * It uses the same status order, the same usage-to-size mapping, and the same icon names
         * and fallback. Fixed statuses return the loaded bitmap untinted, customize statuses
         * return the result of BitmapTinter.tint with the setting's color, and any other status
         * returns null.
         */
        public final Bitmap getBitmap(MiveVoSetting setting, IconUsage usage) {
          Bitmap bitmap;
          // The nested else blocks hold the same status chain as getDrawable. When adding a
          // status, keep both chains in step.
          if (setting.getStatus() == MiveVo.Companion.getBREAST_MILK_LEFT()) {
              switch (usage) {
                  case Export:
                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_breast_feeding_l_32dp);
                      break;
                  case Graph:
                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_breast_feeding_l_16dp);
                      break;
                  case General:
                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_breast_feeding_l_48dp);
                      break;
                  default:
                      throw new NoWhenBranchMatchedException();
              }
          } else {
              if (setting.getStatus() == MiveVo.Companion.getBREAST_MILK_RIGHT()) {
                  switch (usage) {
                      case Export:
                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_breast_feeding_r_32dp);
                          break;
                      case Graph:
                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_breast_feeding_r_16dp);
                          break;
                      case General:
                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_breast_feeding_r_48dp);
                          break;
                      default:
                          throw new NoWhenBranchMatchedException();
                  }
              } else {
                  if (setting.getStatus() == MiveVo.Companion.getBOTTLE_BREAST_MILK()) {
                      switch (usage) {
                          case Export:
                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_baby_bottle_32dp);
                              break;
                          case Graph:
                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_baby_bottle_16dp);
                              break;
                          case General:
                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_baby_bottle_48dp);
                              break;
                          default:
                              throw new NoWhenBranchMatchedException();
                      }
                  } else {
                      if (setting.getStatus() == MiveVo.Companion.getBOTTLE_POWDERED_MILK()) {
                          switch (usage) {
                              case Export:
                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_infant_formula_32dp);
                                  break;
                              case Graph:
                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_infant_formula_16dp);
                                  break;
                              case General:
                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_infant_formula_48dp);
                                  break;
                              default:
                                  throw new NoWhenBranchMatchedException();
                          }
                      } else {
                          if (setting.getStatus() == MiveVo.Companion.getBABY_FOODS()) {
                              switch (usage) {
                                  case Export:
                                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_baby_foods_32dp);
                                      break;
                                  case Graph:
                                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_baby_foods_16dp);
                                      break;
                                  case General:
                                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_baby_foods_48dp);
                                      break;
                                  default:
                                      throw new NoWhenBranchMatchedException();
                              }
                          } else {
                              if (setting.getStatus() == MiveVo.Companion.getBREAST_PUMPING_LEFT()) {
                                  switch (usage) {
                                      case Export:
                                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_pumping_l_32dp);
                                          break;
                                      case Graph:
                                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_pumping_l_16dp);
                                          break;
                                      case General:
                                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_pumping_l_48dp);
                                          break;
                                      default:
                                          throw new NoWhenBranchMatchedException();
                                  }
                              } else {
                                  if (setting.getStatus() == MiveVo.Companion.getBREAST_PUMPING_RIGHT()) {
                                      switch (usage) {
                                          case Export:
                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_pumping_r_32dp);
                                              break;
                                          case Graph:
                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_pumping_r_16dp);
                                              break;
                                          case General:
                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_pumping_r_48dp);
                                              break;
                                          default:
                                              throw new NoWhenBranchMatchedException();
                                      }
                                  } else {
                                      if (setting.getStatus() == MiveVo.Companion.getDEFECATION()) {
                                          switch (usage) {
                                              case Export:
                                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_poo_32dp);
                                                  break;
                                              case Graph:
                                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_poo_16dp);
                                                  break;
                                              case General:
                                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_poo_48dp);
                                                  break;
                                              default:
                                                  throw new NoWhenBranchMatchedException();
                                          }
                                      } else {
                                          if (setting.getStatus() == MiveVo.Companion.getURINE()) {
                                              switch (usage) {
                                                  case Export:
                                                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_water_drop_32dp);
                                                      break;
                                                  case Graph:
                                                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_water_drop_16dp);
                                                      break;
                                                  case General:
                                                      bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_water_drop_48dp);
                                                      break;
                                                  default:
                                                      throw new NoWhenBranchMatchedException();
                                              }
                                          } else {
                                              if (setting.getStatus() == MiveVo.Companion.getSLEEP()) {
                                                  switch (usage) {
                                                      case Export:
                                                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_sleep_32dp);
                                                          break;
                                                      case Graph:
                                                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_sleep_16dp);
                                                          break;
                                                      case General:
                                                          bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_sleep_48dp);
                                                          break;
                                                      default:
                                                          throw new NoWhenBranchMatchedException();
                                                  }
                                              } else {
                                                  if (setting.getStatus() == MiveVo.Companion.getDIAPER()) {
                                                      switch (usage) {
                                                          case Export:
                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_diaper_32dp);
                                                              break;
                                                          case Graph:
                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_diaper_16dp);
                                                              break;
                                                          case General:
                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_diaper_48dp);
                                                              break;
                                                          default:
                                                              throw new NoWhenBranchMatchedException();
                                                      }
                                                  } else if (!MiveVo.Companion.getCustomizeStatuses().contains(setting.getStatus())) {
                                                      return null;
                                                  } else {
                                                      // The icon is switched on by hash and confirmed by
                                                      // equals, as in getDrawable. A matched name breaks
                                                      // out of iconSwitch, and any other value falls to
                                                      // the check icon.
                                                      String icon = setting.getIcon();
                                                      // A known icon name leaves the block; any other falls back to the check icon.
                                                      iconSwitch: {
                                                          switch (icon.hashCode()) {
                                                              case -1271629221:
                                                                  if (icon.equals("flower")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_flower_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_flower_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_flower_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case -1054196891:
                                                                  if (icon.equals("trolley")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_trolley_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_trolley_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_trolley_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case -1033488169:
                                                                  if (icon.equals("icecream")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_icecream_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_icecream_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_icecream_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case -900704710:
                                                                  if (icon.equals("medicine")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_medicine_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_medicine_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_medicine_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case -331582930:
                                                                  if (icon.equals("bathtub")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_bathtub_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_bathtub_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_bathtub_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case 3019700:
                                                                  if (icon.equals("bear")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_bear_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_bear_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_bear_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case 3540562:
                                                                  if (icon.equals("star")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_star_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_star_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_star_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case 94427237:
                                                                  if (icon.equals("candy")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_candy_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_candy_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_candy_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case 95936224:
                                                                  if (icon.equals("ducky")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_ducky_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_ducky_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_ducky_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case 99151942:
                                                                  if (icon.equals("heart")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_heart_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_heart_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_heart_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                              case 1065067541:
                                                                  if (icon.equals("horsehobby")) {
                                                                      switch (usage) {
                                                                          case Export:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_horsehobby_32dp);
                                                                              break;
                                                                          case Graph:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_horsehobby_16dp);
                                                                              break;
                                                                          case General:
                                                                              bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_horsehobby_48dp);
                                                                              break;
                                                                          default:
                                                                              throw new NoWhenBranchMatchedException();
                                                                      }
                                                                      break iconSwitch;
                                                                  }
                                                                  break;
                                                          }
                                                          // Fallback check icon for unknown names, sized by
                                                          // usage like every other branch.
                                                          switch (usage) {
                                                              case Export:
                                                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_check_32dp);
                                                                  break;
                                                              case Graph:
                                                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_check_16dp);
                                                                  break;
                                                              case General:
                                                                  bitmap = BitmapResources.loadBitmapResource(R.drawable.ic_check_48dp);
                                                                  break;
                                                              default:
                                                                  throw new NoWhenBranchMatchedException();
                                                          }
                                                      }
                                                      // Only the customize path tints: it passes the
                                                      // loaded bitmap and the setting's color to
                                                      // BitmapTinter.tint, with the other two arguments
                                                      // fixed.
                                                      return BitmapTinter.tint(bitmap, setting.getColor(), null, 2);
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
          }
          // Fixed-status bitmaps reach here and are returned without a tint.
          return bitmap;
        }

        /**
         * Reads the list stored under "settings" in a Firestore document map and converts each
         * entry with convertToObject, dropping entries that come back null. Returns null when the
         * map is null or the value is absent or not an ArrayList, and an empty list when the
         * ArrayList is empty. The converted settings are sorted with a PositionComparator and
         * copied into a new list.
         */
        public final List<MiveVoSetting> getMiveVoSettingsList(Map<String, ?> map) {
            List<MiveVoSetting> r = null;
            // A null map is allowed and is treated like a missing key.
            Object obj = map != null ? map.get("settings") : null;
            // Only ArrayList is accepted; any other List type under the key also leads to a null
            // result.
            ArrayList<?> rawSettings = (ArrayList)((obj instanceof ArrayList) ? obj : null);

            if(rawSettings != null) {
                Collection<MiveVoSetting> c = new ArrayList<>();

                for(Object o : rawSettings) {
                    // Each element is cast to HashMap, so an element of another type throws
                    // ClassCastException rather than being skipped.
                    MiveVoSetting s = MiveVoSetting.Companion.convertToObject((HashMap<String, Object>)o);

                    // Invalid entries are left out without any signal, so the result can be
                    // shorter than the stored list.
                    if(s != null)
                        c.add(s);
                }
                r = CollectionsKt.toList(CollectionsKt.sortedWith(c, new app.mivevo.autocomplete.PositionComparator<>()));
            }
            return r;
        }

        /**
         * Uses Loggable's default tag for this Companion.
         */
        @Override
        public String getLoggerTag() {
            return Loggable.DefaultImpls.getLoggerTag(this);
        }
    }

    /**
     * Chooses the icon size in both getDrawable and getBitmap: Export loads the 32dp resources,
     * Graph the 16dp ones and General the 48dp ones.
     */
    public enum IconUsage {
        Export,
        Graph,
        General
    }
}

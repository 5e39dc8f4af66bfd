/*
 * Maps the ___Story model onto one row of its table, so that reading or writing a property reads
 * or writes a column. The getters and setters find their column through the keys in a_2. Those
 * keys are looked up by the same names that createExpectedObjectSchemaInfo declares, so the two
 * lists must stay in step. A proxy is bound through the thread-local RealmObjectContext: the
 * factory methods fill that context, construct the proxy (a() copies the context into proxyState),
 * and then clear the context. Data arrives from JSON objects, from JSON streams, or from other
 * ___Story instances through copyOrUpdate, and createDetachedCopy turns a stored story back into
 * plain objects. The three list properties link to ___StringValue or ___BooleanValue rows, and
 * this class hands the copying of those items to the static methods of their own proxy classes.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briberix.www.parentingdiary.data.cache.___Story;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.realm.internal.android.JsonUtils;

/**
 * Managed proxy for ___Story. Every field access goes through proxyState, which binds this object
 * to one row of the ___Story table. The setters have two paths. While proxyState.b is set, an
 * unmanaged value is being applied, and it is written only when proxyState.f allows. Otherwise the
 * write goes straight to the bound row, after proxyState.e.f() has run its check.
 */
public class com_briberix_www_parentingdiary_data_cache____StoryRealmProxy extends ___Story implements RealmObjectProxy {

    /**
     * Schema this proxy expects. It is built once when the class loads, and its 17 properties must
     * stay in the same order and count as the column keys in a_2.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set once, in a(), from the context's c slot. Every getter and setter reads its column key
     * here, so no accessor works until a() has run.
     */
    public com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2 columnInfo;
    /**
     * Created in a() and never replaced, because a() returns early once it exists. The constructor
     * already calls into it, so it must be non-null by the time the constructor body runs.
     */
    public ProxyState<___Story> proxyState;
    /**
     * Lazily built views over the list columns. They are cached after the first getter call so
     * that later calls return the same RealmList instance.
     */
    public RealmList<___StringValue> pictures;
    /**
     * Cached like pictures. The setter never assigns this field, so a view cached before a set
     * stays in the field and is returned by later getter calls.
     */
    public RealmList<___StringValue> resolutionMap;
    /**
     * Same caching rule as the two string lists, but with ___BooleanValue items.
     */
    public RealmList<___BooleanValue> blindPictures;

    public com_briberix_www_parentingdiary_data_cache____StoryRealmProxy() {
        // proxyState is null at this point, so this call depends on a() having run first, for
        // example from an instance initializer the framework adds. The factory methods below only
        // construct com_briberix_www_parentingdiary_data_cache____StoryRealmProxy after they have filled the thread's RealmObjectContext.
        proxyState.c();
    }

    /**
     * Binds the proxy to the realm, row, column info and settings that a factory method stored in
     * the thread-local context just before construction. A second call returns early, so an
     * existing binding is never overwritten.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // Reads this thread's context. The cast requires BaseRealm.t to hold a RealmObjectContext
        // on the calling thread.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // The cast to a_2 throws ClassCastException if the context holds column info of another
        // class. The factories in this file put the info looked up for ___Story.class here.
        columnInfo = (com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2) context.c;

        // The other four context slots are copied into the new state one to one: a to e, b to c, d
        // to f and e to g. The callers clear the context right after construction, so only these
        // copies keep the binding alive.
        proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> b() {
        // Lets other code reach this object's row. The list setters use this, for example
        // ((RealmObjectProxy) item).b().c, to get a linked item's row.
        return proxyState;
    }

    @Override
    public String realmGet$path() {
        // Unlike the Date and Boolean getters, this getter checks no column for null. Whatever is
        // read for the key column is returned as it is.
        proxyState.e.f();
        return proxyState.c.I(columnInfo.pathColKey);
    }

    /**
     * The primary key may only be written on the construction path (proxyState.b). Any later write
     * throws, even when the value is unchanged.
     */
    @Override
    public void realmSet$path(String value) {
        // The primary key can only be set while the object is being constructed.
        if (proxyState.b) { return; }
        // Reached only when the object is already bound, so renaming a stored key is always
        // rejected here.
        throw ProxyErrors.create(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        // Same read pattern as path: the check call first, then the column read, with no null
        // test.
        proxyState.e.f();
        return proxyState.c.I(columnInfo.uidColKey);
    }

    /**
     * uid is non-nullable, so null throws on both paths and nothing is written.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.b) {
            // When proxyState.f is false, the value is dropped without an error. Every factory in
            // this file binds with context.d = false, and a() copies that into proxyState.f.
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            // On the construction path the value goes through the table with the row key rather
            // than through Row directly; the final true is passed on every such write in this
            // class.
            row.k().x(columnInfo.uidColKey, row.S(), value, true);
        } else {
            // The direct path runs the same check call that every getter runs before the row is
            // touched.
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            proxyState.c.i(columnInfo.uidColKey, value);
        }
    }

    /**
     * timestamp is nullable. The null check on the column comes first, so a stored null is
     * returned as null and never passed to the date read.
     */
    @Override
    public Date realmGet$timestamp() {
        proxyState.e.f();
        if (proxyState.c.v(columnInfo.timestampColKey)) {
            return null;
        }
        return proxyState.c.u(columnInfo.timestampColKey);
    }

    /**
     * A null Date clears the column instead of storing a value. The same pattern is used for every
     * nullable scalar field below.
     */
    @Override
    public void realmSet$timestamp(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                // On the construction path, a nullable column is cleared through w, whatever its
                // type. A non-null value goes through the call for that type, here s for dates.
                row.k().w(columnInfo.timestampColKey, row.S(), true);
            } else {
                row.k().s(columnInfo.timestampColKey, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                // On the direct path, C clears every nullable column: the dates, the two optional
                // strings and blindMessage.
                proxyState.c.C(columnInfo.timestampColKey);
            } else {
                proxyState.c.L(columnInfo.timestampColKey, value);
            }
        }
    }

    @Override
    public Date realmGet$lastModified() {
        proxyState.e.f();
        if (proxyState.c.v(columnInfo.lastModifiedColKey)) {
            return null;
        }
        return proxyState.c.u(columnInfo.lastModifiedColKey);
    }

    /**
     * Mirrors realmSet$timestamp for lastModified. A null Date clears the column on both paths,
     * and a non-null one is stored as it is.
     */
    @Override
    public void realmSet$lastModified(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.lastModifiedColKey, row.S(), true);
            } else {
                row.k().s(columnInfo.lastModifiedColKey, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.lastModifiedColKey);
            } else {
                proxyState.c.L(columnInfo.lastModifiedColKey, value);
            }
        }
    }

    @Override
    public String realmGet$userId() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // userId is required in the schema (last flag true), unlike userName. Both branches
            // refuse null before anything is written, so a failed call leaves the column
            // unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            row.k().x(columnInfo.userIdColKey, row.S(), value, true);
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            proxyState.c.i(columnInfo.userIdColKey, value);
        }
    }

    @Override
    public String realmGet$userName() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.userNameColKey);
    }

    /**
     * userName is nullable, unlike userId, so null clears the column here instead of throwing.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.userNameColKey, row.S(), true);
            } else {
                row.k().x(columnInfo.userNameColKey, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.userNameColKey);
            } else {
                proxyState.c.i(columnInfo.userNameColKey, value);
            }
        }
    }

    @Override
    public String realmGet$userProfile() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.userProfileColKey);
    }

    /**
     * Same nullable pattern as userName: null clears the column, and any other string is written,
     * the empty string included.
     */
    @Override
    public void realmSet$userProfile(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.userProfileColKey, row.S(), true);
            } else {
                row.k().x(columnInfo.userProfileColKey, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.userProfileColKey);
            } else {
                proxyState.c.i(columnInfo.userProfileColKey, value);
            }
        }
    }

    @Override
    public String realmGet$category() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.categoryColKey);
    }

    /**
     * category, babyAge and message follow the uid pattern. Each is required in the schema, and
     * both branches reject null with IllegalArgumentException before any write.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            }
            row.k().x(columnInfo.categoryColKey, row.S(), value, true);
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            }
            proxyState.c.i(columnInfo.categoryColKey, value);
        }
    }

    @Override
    public String realmGet$babyAge() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.babyAgeColKey);
    }

    @Override
    public void realmSet$babyAge(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'babyAge' to null.");
            }
            row.k().x(columnInfo.babyAgeColKey, row.S(), value, true);
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'babyAge' to null.");
            }
            proxyState.c.i(columnInfo.babyAgeColKey, value);
        }
    }

    @Override
    public String realmGet$message() {
        proxyState.e.f();
        return proxyState.c.I(columnInfo.messageColKey);
    }

    @Override
    public void realmSet$message(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.k().x(columnInfo.messageColKey, row.S(), value, true);
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            proxyState.c.i(columnInfo.messageColKey, value);
        }
    }

    /**
     * The first call wraps the stored list column. The result is a live view of the row, not a
     * copy.
     */
    @Override
    public RealmList<___StringValue> realmGet$pictures() {
        proxyState.e.f();
        // use the cached value if available
        if (pictures != null) {
            return pictures;
        } else {
            // The OsList for this column is fetched only on the first call. The realm passed to
            // the RealmList constructor is this proxy's own.
            OsList osList = proxyState.c.s(columnInfo.picturesColKey);
            pictures = new RealmList<___StringValue>(___StringValue.class, osList, proxyState.e);
            return pictures;
        }
    }

    /**
     * Replaces the contents of the pictures link list. On the construction path the setter does
     * nothing when proxyState.f is unset, or when "pictures" is in the excluded-field list that
     * the JSON factory passes. An unmanaged list is first rebuilt so that each unmanaged item is
     * stored through realm.R. Null items and already-managed items are kept as they are.
     */
    @Override
    public void realmSet$pictures(RealmList<___StringValue> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "pictures" to its exclusion list when the JSON
            // carries that key, because it fills the list itself after the row exists. A name in
            // the list makes the setter leave the column alone.
            if (proxyState.g.contains("pictures")) {
                return;
            }
            // o() is expected to report whether the list is already managed, so only unmanaged
            // lists are rebuilt here.
            if (value != null && !value.o()) {
                // The cast requires proxyState.e to be a Realm. Any other BaseRealm would throw
                // ClassCastException here.
                final Realm realm = (Realm) proxyState.e;
                final RealmList<___StringValue> original = value;
                // A new list is built rather than editing the caller's list, so the argument is
                // left as it was. For example, [managed A, unmanaged B, null] becomes [A,
                // realm.R(B), null].
                value = new RealmList<___StringValue>();
                for (___StringValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R(item));
                    }
                }
            }
        }

        // Both modes meet here. The construction path falls through once its checks pass, so the
        // write below runs in either mode.
        proxyState.e.f();
        OsList osList = proxyState.c.s(columnInfo.picturesColKey);
        // When the new list has as many elements as the stored one, each slot is overwritten in
        // place instead of clearing and re-adding. For example, 3 stored links and 3 new items
        // give 3 in-place writes and no removals.
        if (value != null && value.size() == osList.d()) {
            // Lists of the same size are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ___StringValue linkedObject = value.get(i);
                // Each linked object is checked against this proxy's realm before its row key is
                // used.
                proxyState.a(linkedObject);
                // The helper returns the next index, which is why the loop header has no
                // increment.
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1);
            }
        } else {
            // On a size mismatch or a null value the list is cleared first. A null value therefore
            // leaves an empty list, not a null column.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            // This loop does use i++, because each row is appended with nativeAddRow rather than
            // written into an existing slot. For example, 2 stored links and 3 new items give one
            // clear and then 3 appends.
            for (int i = 0; i < objects; i++) {
                ___StringValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // The cast requires every item to be a proxy. The construction path rebuilds
                // unmanaged lists first for this reason.
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.S());
            }
        }
    }

    @Override
    public RealmList<___StringValue> realmGet$resolutionMap() {
        proxyState.e.f();
        // use the cached value if available
        if (resolutionMap != null) {
            return resolutionMap;
        } else {
            OsList osList = proxyState.c.s(columnInfo.resolutionMapColKey);
            resolutionMap = new RealmList<___StringValue>(___StringValue.class, osList, proxyState.e);
            return resolutionMap;
        }
    }

    /**
     * Same rules as realmSet$pictures, applied to the resolutionMap column and to the
     * "resolutionMap" exclusion.
     */
    @Override
    public void realmSet$resolutionMap(RealmList<___StringValue> value) {
        // Same guard order as pictures: proxyState.f first, then the exclusion, then the rebuild
        // of an unmanaged list.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("resolutionMap")) {
                return;
            }
            if (value != null && !value.o()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<___StringValue> original = value;
                value = new RealmList<___StringValue>();
                for (___StringValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R(item));
                    }
                }
            }
        }

        proxyState.e.f();
        OsList osList = proxyState.c.s(columnInfo.resolutionMapColKey);
        // With equal sizes the elements are replaced in place, as in the pictures setter.
        if (value != null && value.size() == osList.d()) {
            // Lists of the same size are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ___StringValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1);
            }
        } else {
            // A size mismatch or a null value empties the list before any item is added back.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            // Items are appended in the order of value, so the stored list ends up matching the
            // argument element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ___StringValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.S());
            }
        }
    }

    /**
     * blindMessage is a nullable Boolean, so a stored null is reported as null rather than false.
     */
    @Override
    public Boolean realmGet$blindMessage() {
        proxyState.e.f();
        if (proxyState.c.v(columnInfo.blindMessageColKey)) {
            return null;
        }
        return proxyState.c.p(columnInfo.blindMessageColKey);
    }

    @Override
    public void realmSet$blindMessage(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // The null branch must come first, so that the call that writes a value never receives
            // a null Boolean.
            if (value == null) {
                row.k().w(columnInfo.blindMessageColKey, row.S(), true);
            } else {
                row.k().r(columnInfo.blindMessageColKey, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.blindMessageColKey);
            } else {
                proxyState.c.m(columnInfo.blindMessageColKey, value);
            }
        }
    }

    @Override
    public RealmList<___BooleanValue> realmGet$blindPictures() {
        // Same caching as the other list getters. The view is built on the first call and reused
        // afterwards.
        proxyState.e.f();
        // use the cached value if available
        if (blindPictures != null) {
            return blindPictures;
        } else {
            OsList osList = proxyState.c.s(columnInfo.blindPicturesColKey);
            blindPictures = new RealmList<___BooleanValue>(___BooleanValue.class, osList, proxyState.e);
            return blindPictures;
        }
    }

    /**
     * Same rules as the other list setters, applied to ___BooleanValue items and to the
     * "blindPictures" exclusion.
     */
    @Override
    public void realmSet$blindPictures(RealmList<___BooleanValue> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("blindPictures")) {
                return;
            }
            if (value != null && !value.o()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<___BooleanValue> original = value;
                value = new RealmList<___BooleanValue>();
                for (___BooleanValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R(item));
                    }
                }
            }
        }

        // As in the other list setters, this point is reached from both modes.
        proxyState.e.f();
        OsList osList = proxyState.c.s(columnInfo.blindPicturesColKey);
        // With equal sizes the elements are replaced in place.
        if (value != null && value.size() == osList.d()) {
            // Lists of the same size are updated element by element.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ___BooleanValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                i = OsListRows.setAndAdvance(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1);
            }
        } else {
            // A size mismatch or a null value empties the list before it is refilled.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            // With a different length, for example 4 stored flags and 1 new item, the list is
            // emptied and the single item is appended.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ___BooleanValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.S());
            }
        }
    }

    @Override
    public Date realmGet$moderate() {
        // moderate is a third nullable Date and is read exactly like timestamp: a null column
        // gives null, and the date read happens only otherwise.
        proxyState.e.f();
        if (proxyState.c.v(columnInfo.moderateColKey)) {
            return null;
        }
        return proxyState.c.u(columnInfo.moderateColKey);
    }

    @Override
    public void realmSet$moderate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().w(columnInfo.moderateColKey, row.S(), true);
            } else {
                row.k().s(columnInfo.moderateColKey, row.S(), value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                proxyState.c.C(columnInfo.moderateColKey);
            } else {
                proxyState.c.L(columnInfo.moderateColKey, value);
            }
        }
    }

    /**
     * The column holds a 64-bit integer and the getter narrows it to int, so stored values outside
     * the int range wrap around.
     */
    @Override
    public int realmGet$replies() {
        proxyState.e.f();
        return (int) proxyState.c.q(columnInfo.repliesColKey);
    }

    /**
     * replies is a primitive, so it has no null case and is always written.
     */
    @Override
    public void realmSet$replies(int value) {
        // Only proxyState.f can stop this write. There is no null case, so no exception is thrown
        // here.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.repliesColKey, row.S(), value, true);
        } else {
            proxyState.e.f();
            proxyState.c.t(columnInfo.repliesColKey, value);
        }
    }

    @Override
    public int realmGet$likes() {
        proxyState.e.f();
        // Same narrowing as replies. A stored 2147483648 would read back as -2147483648.
        return (int) proxyState.c.q(columnInfo.likesColKey);
    }

    @Override
    public void realmSet$likes(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.k().v(columnInfo.likesColKey, row.S(), value, true);
        } else {
            proxyState.e.f();
            proxyState.c.t(columnInfo.likesColKey, value);
        }
    }

    /**
     * Declares 17 properties with 0 computed ones. "path" is the primary key, the first true flag,
     * and only the last flag differs between required and nullable scalars. The three list
     * properties link to ___StringValue or ___BooleanValue, and the count 17 must match the a_2
     * constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count must equal the number of properties added below: 14 scalar c calls plus 3 list
        // b calls make 17.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("___Story", 17, 0);
        // Only path has the first flag set. The fields with the last flag set (path, uid, userId,
        // category, babyAge, message, replies, likes) are the ones whose setters or JSON readers
        // reject null.
        builder.c("path", RealmFieldType.STRING, true, false, true);
        builder.c("uid", RealmFieldType.STRING, false, false, true);
        builder.c("timestamp", RealmFieldType.DATE, false, false, false);
        builder.c("lastModified", RealmFieldType.DATE, false, false, false);
        builder.c("userId", RealmFieldType.STRING, false, false, true);
        builder.c("userName", RealmFieldType.STRING, false, false, false);
        builder.c("userProfile", RealmFieldType.STRING, false, false, false);
        builder.c("category", RealmFieldType.STRING, false, false, true);
        builder.c("babyAge", RealmFieldType.STRING, false, false, true);
        builder.c("message", RealmFieldType.STRING, false, false, true);
        // List properties name their linked class by its schema name as a string, so renaming
        // ___StringValue or ___BooleanValue requires changing these strings too.
        builder.b("pictures", RealmFieldType.LIST, "___StringValue");
        builder.b("resolutionMap", RealmFieldType.LIST, "___StringValue");
        builder.c("blindMessage", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("blindPictures", RealmFieldType.LIST, "___BooleanValue");
        builder.c("moderate", RealmFieldType.DATE, false, false, false);
        builder.c("replies", RealmFieldType.INTEGER, false, false, true);
        builder.c("likes", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    /**
     * Builds an unmanaged copy of a stored ___Story, following links down to maxDepth. The cache
     * maps each source object to its copy and the depth it was copied at, so shared or cyclic
     * references resolve to a single copy. Returns null when called past maxDepth.
     */
    public static ___Story createDetachedCopy(___Story realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, the root is copied with all three lists set to null. With maxDepth 1,
        // list items are also copied, by the item classes' d at depth 1.
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ___Story unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (___Story) cachedObject.b;
            }
            unmanagedObject = (___Story) cachedObject.b;
            // The same instance is refilled rather than replaced, so references already handed out
            // to it see the deeper copy.
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new ___Story();
            // Cached before any field is filled, so a cycle that leads back to this object finds
            // the entry and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        // Scalars are read through the source's getters and written through the copy's setters.
        // Each value is copied as it is, nulls included.
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$lastModified(realmObject.realmGet$lastModified());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$userProfile(realmObject.realmGet$userProfile());
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        unmanagedObject.realmSet$babyAge(realmObject.realmGet$babyAge());
        unmanagedObject.realmSet$message(realmObject.realmGet$message());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list. An uncopied list
            // therefore reads as null, while a stored empty list reads as an empty list.
            unmanagedObject.realmSet$pictures(null);
        } else {
            RealmList<___StringValue> managedpicturesList = realmObject.realmGet$pictures();
            RealmList<___StringValue> unmanagedpicturesList = new RealmList<___StringValue>();
            // The empty list is attached before it is filled, so the object is complete even if a
            // recursive copy returns early.
            unmanagedObject.realmSet$pictures(unmanagedpicturesList);
            // nextDepth is at most maxDepth, because this branch runs only when currentDepth is
            // below maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedpicturesList.size();
            for (int i = 0; i < size; i++) {
                ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.d(managedpicturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpicturesList.add(item);
            }
        }

        // Deep copy of resolutionMap
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$resolutionMap(null);
        } else {
            RealmList<___StringValue> manageresolutionMapList = realmObject.realmGet$resolutionMap();
            RealmList<___StringValue> unmanageresolutionMapList = new RealmList<___StringValue>();
            unmanagedObject.realmSet$resolutionMap(unmanageresolutionMapList);
            int nextDepth = currentDepth + 1;
            int size = manageresolutionMapList.size();
            for (int i = 0; i < size; i++) {
                ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.d(manageresolutionMapList.get(i), nextDepth, maxDepth, cache);
                unmanageresolutionMapList.add(item);
            }
        }

        // Unlike the lists, blindMessage is copied at every depth, maxDepth included.
        unmanagedObject.realmSet$blindMessage(realmObject.realmGet$blindMessage());

        // Deep copy of blindPictures
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$blindPictures(null);
        } else {
            RealmList<___BooleanValue> manageblindPicturesList = realmObject.realmGet$blindPictures();
            RealmList<___BooleanValue> unmanageblindPicturesList = new RealmList<___BooleanValue>();
            unmanagedObject.realmSet$blindPictures(unmanageblindPicturesList);
            int nextDepth = currentDepth + 1;
            int size = manageblindPicturesList.size();
            for (int i = 0; i < size; i++) {
                ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.d(manageblindPicturesList.get(i), nextDepth, maxDepth, cache);
                unmanageblindPicturesList.add(item);
            }
        }

        unmanagedObject.realmSet$moderate(realmObject.realmGet$moderate());
        unmanagedObject.realmSet$replies(realmObject.realmGet$replies());
        unmanagedObject.realmSet$likes(realmObject.realmGet$likes());
        // The returned copy is also stored in the cache, so a caller can pass the same map for
        // several roots and share copies between them.
        return unmanagedObject;
    }

    /**
     * Shows lists by type and size only, for example "RealmList<___StringValue>[3]", so printing
     * never walks the linked objects. A deleted or closed object prints "Invalid object" instead
     * of reading columns.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("___Story = proxy[");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        // Nullable fields print "null" explicitly. The required strings above pass through
        // StringBuilder.append, which also prints "null" for a null reference.
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModified:");
        stringBuilder.append(realmGet$lastModified() != null ? realmGet$lastModified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userProfile:");
        stringBuilder.append(realmGet$userProfile() != null ? realmGet$userProfile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{babyAge:");
        stringBuilder.append(realmGet$babyAge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        // Calling the list getter here caches the RealmList in its field as a side effect of
        // printing.
        stringBuilder.append("RealmList<___StringValue>[").append(realmGet$pictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolutionMap:");
        stringBuilder.append("RealmList<___StringValue>[").append(realmGet$resolutionMap().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blindMessage:");
        stringBuilder.append(realmGet$blindMessage() != null ? realmGet$blindMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blindPictures:");
        stringBuilder.append("RealmList<___BooleanValue>[").append(realmGet$blindPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moderate:");
        stringBuilder.append(realmGet$moderate() != null ? realmGet$moderate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replies:");
        // Prints the narrowed int, the same value realmGet$replies returns.
        stringBuilder.append(realmGet$replies());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys for each ___Story property, looked up by name in the live schema. The super call
     * passes 17, which must equal the number of keys set here.
     */
    public static final class a_2 extends ColumnInfo {
        public long pathColKey;
        public long uidColKey;
        public long timestampColKey;
        public long lastModifiedColKey;
        public long userIdColKey;
        public long userNameColKey;
        public long userProfileColKey;
        public long categoryColKey;
        public long babyAgeColKey;
        public long messageColKey;
        public long picturesColKey;
        public long resolutionMapColKey;
        public long blindMessageColKey;
        public long blindPicturesColKey;
        public long moderateColKey;
        public long repliesColKey;
        public long likesColKey;


        public a_2(OsSchemaInfo schemaInfo) {
            super(17, true);
            // "___Story" must match the class name used in createExpectedObjectSchemaInfo, or the
            // lookup refers to another object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("___Story");
            this.pathColKey = b("path", "path", objectSchemaInfo);
            this.uidColKey = b("uid", "uid", objectSchemaInfo);
            this.timestampColKey = b("timestamp", "timestamp", objectSchemaInfo);
            this.lastModifiedColKey = b("lastModified", "lastModified", objectSchemaInfo);
            this.userIdColKey = b("userId", "userId", objectSchemaInfo);
            this.userNameColKey = b("userName", "userName", objectSchemaInfo);
            this.userProfileColKey = b("userProfile", "userProfile", objectSchemaInfo);
            this.categoryColKey = b("category", "category", objectSchemaInfo);
            this.babyAgeColKey = b("babyAge", "babyAge", objectSchemaInfo);
            this.messageColKey = b("message", "message", objectSchemaInfo);
            this.picturesColKey = b("pictures", "pictures", objectSchemaInfo);
            this.resolutionMapColKey = b("resolutionMap", "resolutionMap", objectSchemaInfo);
            this.blindMessageColKey = b("blindMessage", "blindMessage", objectSchemaInfo);
            this.blindPicturesColKey = b("blindPictures", "blindPictures", objectSchemaInfo);
            this.moderateColKey = b("moderate", "moderate", objectSchemaInfo);
            this.repliesColKey = b("replies", "replies", objectSchemaInfo);
            this.likesColKey = b("likes", "likes", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both must be a_2, and a property added to the class
         * must also be added here, or its key goes stale.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is column info of another
            // class.
            final com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2 srcInfo = (com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2) src;
            final com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2 dstInfo = (com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2) dst;
            dstInfo.pathColKey = srcInfo.pathColKey;
            dstInfo.uidColKey = srcInfo.uidColKey;
            dstInfo.timestampColKey = srcInfo.timestampColKey;
            dstInfo.lastModifiedColKey = srcInfo.lastModifiedColKey;
            dstInfo.userIdColKey = srcInfo.userIdColKey;
            dstInfo.userNameColKey = srcInfo.userNameColKey;
            dstInfo.userProfileColKey = srcInfo.userProfileColKey;
            dstInfo.categoryColKey = srcInfo.categoryColKey;
            dstInfo.babyAgeColKey = srcInfo.babyAgeColKey;
            dstInfo.messageColKey = srcInfo.messageColKey;
            dstInfo.picturesColKey = srcInfo.picturesColKey;
            dstInfo.resolutionMapColKey = srcInfo.resolutionMapColKey;
            dstInfo.blindMessageColKey = srcInfo.blindMessageColKey;
            dstInfo.blindPicturesColKey = srcInfo.blindPicturesColKey;
            dstInfo.moderateColKey = srcInfo.moderateColKey;
            dstInfo.repliesColKey = srcInfo.repliesColKey;
            dstInfo.likesColKey = srcInfo.likesColKey;
        }
    }

    /**
     * Creates or updates a ___Story from a JSONObject. With update set, an existing row whose
     * "path" matches is bound and edited in place. Otherwise a new row is created, and this
     * requires "path" to be present; a null "path" is passed on as a null key. Only fields present
     * in the JSON are written, and an explicit JSON null clears a nullable field or throws for a
     * required one.
     */
    public static ___Story createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 3 matches the three list names that can be added below.
        final List<String> excludeFields = new ArrayList<String>(3);
        // Stays null unless update finds an existing row. A null value here is what makes the code
        // below create a new row.
        com_briberix_www_parentingdiary_data_cache____StoryRealmProxy obj = null;
        if (update) {
            Table table = realm.u.j(___Story.class);
            RealmSchema schema = realm.u;
            // schema.a() runs before schema.f is read, here and at every other lookup through f in
            // this file.
            schema.a();
            long pkColumnIndex = ((com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2) schema.f.a(___Story.class)).pathColKey;
            // -1 means no row has this key. A JSON null path is never looked up, so in that case a
            // new row is always created.
            long rowIndex = -1L;
            if (!json.isNull("path")) {
                // For example, "path":"a/b" with a stored row "a/b" gives its index, and that row
                // is edited. With no such row the index stays -1 and a new row is made below.
                rowIndex = table.d(pkColumnIndex, json.getString("path"));
            }
            if (rowIndex != -1L) {
                // The context is cleared in finally, so a failed lookup cannot leave a row binding
                // behind for the next proxy constructed on this thread.
                final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.u;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(___Story.class);
                    context.a = realm;
                    context.b = row;
                    context.c = rowColumnInfo;
                    // Bound with d false and no excluded names, the same settings copyOrUpdate
                    // uses when it binds an existing row.
                    context.d = false;
                    context.e = Collections.emptyList();
                    obj = new com_briberix_www_parentingdiary_data_cache____StoryRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        // List fields present in the JSON are excluded from row creation, because they are cleared
        // and refilled below.
        if (obj == null) {
            if (json.has("pictures")) {
                excludeFields.add("pictures");
            }
            if (json.has("resolutionMap")) {
                excludeFields.add("resolutionMap");
            }
            if (json.has("blindPictures")) {
                excludeFields.add("blindPictures");
            }
            if (json.has("path")) {
                if (json.isNull("path")) {
                    // Both calls pass the excluded list, so the lists named in the JSON are left
                    // alone when the row is created.
                    obj = (com_briberix_www_parentingdiary_data_cache____StoryRealmProxy) realm.U(___Story.class, null, true, excludeFields);
                } else {
                    obj = (com_briberix_www_parentingdiary_data_cache____StoryRealmProxy) realm.U(___Story.class, json.getString("path"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
            }
        }
        // From here on, obj is either the existing proxy or the new one. For example, updating
        // with {"path":"p","likes":3} changes only likes, and uid, message and the lists keep
        // their stored values.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A JSON null for uid is passed to the setter, which throws for this required
                // field.
                obj.realmSet$uid(null);
            } else {
                obj.realmSet$uid(json.getString("uid"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                Object timestamp = json.get("timestamp");
                // Dates may arrive either as a string, which is parsed, or as a number, which is
                // read as milliseconds since the epoch.
                if (timestamp instanceof String) {
                    obj.realmSet$timestamp(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Unlike createUsingJsonStream, this path stores negative numbers too. For
                    // example, -5 becomes 5 ms before the epoch. A value that is neither a string
                    // nor a number makes getLong throw JSONException.
                    obj.realmSet$timestamp(new Date(json.getLong("timestamp")));
                }
            }
        }
        if (json.has("lastModified")) {
            if (json.isNull("lastModified")) {
                obj.realmSet$lastModified(null);
            } else {
                Object lastModified = json.get("lastModified");
                if (lastModified instanceof String) {
                    obj.realmSet$lastModified(JsonUtils.stringToDate((String) lastModified));
                } else {
                    obj.realmSet$lastModified(new Date(json.getLong("lastModified")));
                }
            }
        }
        // userId, category, babyAge and message are required, so their JSON nulls go to setters
        // that throw IllegalArgumentException.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId(json.getString("userId"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName(json.getString("userName"));
            }
        }
        if (json.has("userProfile")) {
            if (json.isNull("userProfile")) {
                obj.realmSet$userProfile(null);
            } else {
                obj.realmSet$userProfile(json.getString("userProfile"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                obj.realmSet$category(null);
            } else {
                obj.realmSet$category(json.getString("category"));
            }
        }
        if (json.has("babyAge")) {
            if (json.isNull("babyAge")) {
                obj.realmSet$babyAge(null);
            } else {
                obj.realmSet$babyAge(json.getString("babyAge"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message(json.getString("message"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                // On the setter's direct path, a null empties the stored list rather than leaving
                // a null column.
                obj.realmSet$pictures(null);
            } else {
                // A present array replaces the list completely. Each element is created or updated
                // through the ___StringValue factory before it is linked.
                obj.realmGet$pictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException.
                    ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.e(realm, array.getJSONObject(i));
                    // The getter is called on every iteration. It returns the view cached in the
                    // field, so the list is not wrapped again each time.
                    obj.realmGet$pictures().add(item);
                }
            }
        }
        if (json.has("resolutionMap")) {
            if (json.isNull("resolutionMap")) {
                obj.realmSet$resolutionMap(null);
            } else {
                obj.realmGet$resolutionMap().clear();
                JSONArray array = json.getJSONArray("resolutionMap");
                for (int i = 0; i < array.length(); i++) {
                    ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.e(realm, array.getJSONObject(i));
                    obj.realmGet$resolutionMap().add(item);
                }
            }
        }
        if (json.has("blindMessage")) {
            if (json.isNull("blindMessage")) {
                obj.realmSet$blindMessage(null);
            } else {
                // A JSON value that is neither a boolean nor a "true" or "false" string makes
                // getBoolean throw JSONException.
                obj.realmSet$blindMessage(json.getBoolean("blindMessage"));
            }
        }
        if (json.has("blindPictures")) {
            if (json.isNull("blindPictures")) {
                obj.realmSet$blindPictures(null);
            } else {
                obj.realmGet$blindPictures().clear();
                JSONArray array = json.getJSONArray("blindPictures");
                for (int i = 0; i < array.length(); i++) {
                    ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.e(realm, array.getJSONObject(i));
                    obj.realmGet$blindPictures().add(item);
                }
            }
        }
        if (json.has("moderate")) {
            if (json.isNull("moderate")) {
                obj.realmSet$moderate(null);
            } else {
                Object moderate = json.get("moderate");
                if (moderate instanceof String) {
                    obj.realmSet$moderate(JsonUtils.stringToDate((String) moderate));
                } else {
                    // Same string-or-number rule as timestamp and lastModified, again with no
                    // check on negative numbers.
                    obj.realmSet$moderate(new Date(json.getLong("moderate")));
                }
            }
        }
        // replies and likes are primitive columns, so an explicit JSON null throws instead of
        // clearing them.
        if (json.has("replies")) {
            if (json.isNull("replies")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'replies' to null.");
            } else {
                // org.json's getInt truncates a fractional number, so for example 2.9 is stored as
                // 2.
                obj.realmSet$replies(json.getInt("replies"));
            }
        }
        if (json.has("likes")) {
            if (json.isNull("likes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likes' to null.");
            } else {
                obj.realmSet$likes(json.getInt("likes"));
            }
        }
        // With update false no lookup is made, and realm.U is called for every object. obj is
        // always the proxy bound above or the one realm.U returned.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ___Story, then stores it through
     * realm.R. Unknown names are skipped. "path" must appear, even as null, or the method throws
     * after the whole object has been read.
     */
    public static ___Story createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields are set on a plain ___Story, and the object is only handed to realm.R once the
        // whole JSON object has been read.
        final ___Story obj = new ___Story();
        reader.beginObject();
        // Set when the key is seen, whatever its value, so a null path counts as present.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    // skipValue consumes the null token. Without it, the next nextName call would
                    // fail on the unread value.
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uid(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Numeric dates below 0 are ignored, and the field keeps its previous value.
                    // For example, -5 leaves timestamp unset, while 0 stores the epoch.
                    if (timestamp > -1) {
                        obj.realmSet$timestamp(new Date(timestamp));
                    }
                } else {
                    // Any other token goes to JsonUtils.stringToDate through nextString. A boolean
                    // token would make nextString throw IllegalStateException.
                    obj.realmSet$timestamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastModified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$lastModified(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long lastModified = reader.nextLong();
                    if (lastModified > -1) {
                        obj.realmSet$lastModified(new Date(lastModified));
                    }
                } else {
                    obj.realmSet$lastModified(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userId(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                }
            } else if (name.equals("userProfile")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userProfile(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userProfile(null);
                }
            } else if (name.equals("category")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$category(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$category(null);
                }
            } else if (name.equals("babyAge")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$babyAge(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$babyAge(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$message(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$message(null);
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null leaves the list null on the unmanaged object. An array, even an
                    // empty one, leaves a list.
                    obj.realmSet$pictures(null);
                } else {
                    // The list is created empty before the array is read, so an empty JSON array
                    // gives an empty list rather than null.
                    obj.realmSet$pictures(new RealmList<___StringValue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.f(realm, reader);
                        obj.realmGet$pictures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("resolutionMap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$resolutionMap(null);
                } else {
                    obj.realmSet$resolutionMap(new RealmList<___StringValue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ___StringValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.f(realm, reader);
                        obj.realmGet$resolutionMap().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("blindMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean needs a literal true or false. A quoted string makes it throw
                    // IllegalStateException.
                    obj.realmSet$blindMessage(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$blindMessage(null);
                }
            } else if (name.equals("blindPictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$blindPictures(null);
                } else {
                    obj.realmSet$blindPictures(new RealmList<___BooleanValue>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ___BooleanValue item = com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.f(realm, reader);
                        obj.realmGet$blindPictures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("moderate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$moderate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long moderate = reader.nextLong();
                    if (moderate > -1) {
                        obj.realmSet$moderate(new Date(moderate));
                    }
                } else {
                    obj.realmSet$moderate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("replies")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Unlike the string fields, which are passed on even when null, a null for
                    // replies fails at once while the stream is read.
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'replies' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that has a fraction or
                    // does not fit an int.
                    obj.realmSet$replies(reader.nextInt());
                }
            } else if (name.equals("likes")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw JsonHelper.nonNullableFieldError(reader, "Trying to set non-nullable field 'likes' to null.");
                } else {
                    obj.realmSet$likes(reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys do not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'path'.");
        }
        return realm.R(obj);
    }

    /**
     * Returns a managed ___Story for the given object. An object already managed by a realm on the
     * same path is returned as it is. Objects from another thread are rejected. With update set, a
     * row that already has the same "path" is overwritten field by field. Otherwise a new row is
     * built. The cache ensures each source object is copied only once within one call graph.
     */
    public static ___Story copyOrUpdate(Realm realm, com_briberix_www_parentingdiary_data_cache____StoryRealmProxy.a_2 columnInfo, ___Story object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object whose state has no realm is treated like any unmanaged object and copied
            // below.
            if (objectProxy.b().e != null) {
                final BaseRealm otherRealm = objectProxy.b().e;
                // Realm instances are tied to a thread; otherwise this comparison rejects the
                // copy.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same realm path means the object is already stored here, so it is returned
                // without copying.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
        // Checked before any table lookup, so a source already copied in this call graph is
        // returned without touching the table.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (___Story) cachedRealmObject;
        }

        com_briberix_www_parentingdiary_data_cache____StoryRealmProxy realmObject = null;
        // canUpdate starts as update and may drop to false below. On the insert path, the original
        // update value is still passed on to the item copies.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u.j(___Story.class);
            long rowIndex = table.d(columnInfo.pathColKey, object.realmGet$path());
            // With no matching key, the call falls back to inserting a new row even though update
            // was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    context.d = false;
                    context.e = Collections.emptyList();
                    realmObject = new com_briberix_www_parentingdiary_data_cache____StoryRealmProxy();
                    // The bound proxy is cached before the lists are copied, so a linked item that
                    // refers back to this object resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        ___Story result;
        if (canUpdate) {
            // Overwrite the existing object with all values of the given one
            final OsObjectBuilder builder = new OsObjectBuilder(realm.u.j(___Story.class), flags);
            builder.w(columnInfo.pathColKey, object.realmGet$path());
            builder.w(columnInfo.uidColKey, object.realmGet$uid());
            builder.c(columnInfo.timestampColKey, object.realmGet$timestamp());
            builder.c(columnInfo.lastModifiedColKey, object.realmGet$lastModified());
            builder.w(columnInfo.userIdColKey, object.realmGet$userId());
            builder.w(columnInfo.userNameColKey, object.realmGet$userName());
            builder.w(columnInfo.userProfileColKey, object.realmGet$userProfile());
            builder.w(columnInfo.categoryColKey, object.realmGet$category());
            builder.w(columnInfo.babyAgeColKey, object.realmGet$babyAge());
            builder.w(columnInfo.messageColKey, object.realmGet$message());

            RealmList<___StringValue> pictures = object.realmGet$pictures();
            if (pictures != null) {
                RealmList<___StringValue> picturesCopy = new RealmList<___StringValue>();
                for (int i = 0; i < pictures.size(); i++) {
                    ___StringValue pictureItem = pictures.get(i);
                    // Items already copied in this call come from the cache. For example, an item
                    // that appears in both pictures and resolutionMap is copied once and linked
                    // twice.
                    ___StringValue cachepictures = (___StringValue) cache.get(pictureItem);
                    if (cachepictures != null) {
                        picturesCopy.add(cachepictures);
                    } else {
                        RealmSchema schema = realm.u;
                        schema.a();
                        // List items are always copied with update set to true on this path,
                        // whatever update the caller passed.
                        picturesCopy.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) schema.f.a(___StringValue.class), pictureItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.picturesColKey, picturesCopy);
            } else {
                // A null source list still goes through the builder for this column, so the stored
                // list is not left with its old links.
                RealmListHelper.clearList(builder, columnInfo.picturesColKey);
            }

            RealmList<___StringValue> resolutionMap = object.realmGet$resolutionMap();
            if (resolutionMap != null) {
                RealmList<___StringValue> resolutionMapCopy = new RealmList<___StringValue>();
                for (int i = 0; i < resolutionMap.size(); i++) {
                    ___StringValue resolutionMapItem = resolutionMap.get(i);
                    ___StringValue cacheresolutionMap = (___StringValue) cache.get(resolutionMapItem);
                    if (cacheresolutionMap != null) {
                        resolutionMapCopy.add(cacheresolutionMap);
                    } else {
                        RealmSchema schema = realm.u;
                        schema.a();
                        resolutionMapCopy.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) schema.f.a(___StringValue.class), resolutionMapItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.resolutionMapColKey, resolutionMapCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.resolutionMapColKey);
            }

            // blindMessage is passed as a Boolean, so a null source value reaches the builder
            // unchanged.
            builder.b(columnInfo.blindMessageColKey, object.realmGet$blindMessage());

            RealmList<___BooleanValue> blindPictures = object.realmGet$blindPictures();
            if (blindPictures != null) {
                RealmList<___BooleanValue> blindPicturesCopy = new RealmList<___BooleanValue>();
                for (int i = 0; i < blindPictures.size(); i++) {
                    ___BooleanValue blindPicturesItem = blindPictures.get(i);
                    ___BooleanValue cacheblindPictures = (___BooleanValue) cache.get(blindPicturesItem);
                    if (cacheblindPictures != null) {
                        blindPicturesCopy.add(cacheblindPictures);
                    } else {
                        RealmSchema schema = realm.u;
                        schema.a();
                        blindPicturesCopy.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) schema.f.a(___BooleanValue.class), blindPicturesItem, true, cache, flags));
                    }
                }
                builder.u(columnInfo.blindPicturesColKey, blindPicturesCopy);
            } else {
                RealmListHelper.clearList(builder, columnInfo.blindPicturesColKey);
            }

            builder.c(columnInfo.moderateColKey, object.realmGet$moderate());
            builder.j(columnInfo.repliesColKey, object.realmGet$replies());
            builder.j(columnInfo.likesColKey, object.realmGet$likes());

            // Applies all collected values to the existing row in one update. result is the proxy
            // bound earlier.
            builder.D();
            // result is non-null here, because canUpdate stays true only when the proxy above was
            // constructed. A failed construction throws before this point.
            result = realmObject;
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (___Story) cachedCopy;
            } else {
                // Add all non-"object reference" fields
                final OsObjectBuilder builder = new OsObjectBuilder(realm.u.j(___Story.class), flags);
                builder.w(columnInfo.pathColKey, object.realmGet$path());
                builder.w(columnInfo.uidColKey, object.realmGet$uid());
                builder.c(columnInfo.timestampColKey, object.realmGet$timestamp());
                builder.c(columnInfo.lastModifiedColKey, object.realmGet$lastModified());
                builder.w(columnInfo.userIdColKey, object.realmGet$userId());
                builder.w(columnInfo.userNameColKey, object.realmGet$userName());
                builder.w(columnInfo.userProfileColKey, object.realmGet$userProfile());
                builder.w(columnInfo.categoryColKey, object.realmGet$category());
                builder.w(columnInfo.babyAgeColKey, object.realmGet$babyAge());
                builder.w(columnInfo.messageColKey, object.realmGet$message());
                builder.b(columnInfo.blindMessageColKey, object.realmGet$blindMessage());
                builder.c(columnInfo.moderateColKey, object.realmGet$moderate());
                builder.j(columnInfo.repliesColKey, object.realmGet$replies());
                builder.j(columnInfo.likesColKey, object.realmGet$likes());
                // The row returned here is the one the new proxy is bound to just below.
                UncheckedRow row = builder.y();

                final BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) BaseRealm.t.get();
                RealmSchema schema = realm.u;
                schema.a();
                // Column info is looked up from the schema again rather than taken from the
                // columnInfo argument.
                ColumnInfo storyColumnInfo = schema.f.a(___Story.class);
                newContext.a = realm;
                newContext.b = row;
                newContext.c = storyColumnInfo;
                newContext.d = false;
                newContext.e = Collections.emptyList();
                com_briberix_www_parentingdiary_data_cache____StoryRealmProxy newProxy = new com_briberix_www_parentingdiary_data_cache____StoryRealmProxy();
                result = newProxy;
                // The context must be cleared right after the proxy is constructed, because the
                // recursive copies below construct their own proxies on this thread.
                newContext.a();
                // Caching the new proxy before copying its lists lets cyclic links reuse it
                // instead of recursing without end.
                cache.put(object, newProxy);

                RealmList<___StringValue> picturesList = object.realmGet$pictures();
                if (picturesList != null) {
                    // The new proxy's getter is used, so the list view is cached on newProxy while
                    // it is filled.
                    RealmList<___StringValue> picturesRealmList = newProxy.realmGet$pictures();
                    // The new row's list is cleared before it is filled. On this path, list items
                    // are copied with the caller's update value.
                    picturesRealmList.clear();
                    for (int i = 0; i < picturesList.size(); i++) {
                        ___StringValue picturesItem = picturesList.get(i);
                        ___StringValue cachepictures = (___StringValue) cache.get(picturesItem);
                        if (cachepictures != null) {
                            picturesRealmList.add(cachepictures);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            picturesRealmList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) itemSchema.f.a(___StringValue.class), picturesItem, update, cache, flags));
                        }
                    }
                }

                RealmList<___StringValue> resolutionMapList = object.realmGet$resolutionMap();
                if (resolutionMapList != null) {
                    RealmList<___StringValue> resolutionMapRealmList = newProxy.realmGet$resolutionMap();
                    resolutionMapRealmList.clear();
                    for (int i = 0; i < resolutionMapList.size(); i++) {
                        ___StringValue resolutionMapItem = resolutionMapList.get(i);
                        ___StringValue cacheresolutionMap = (___StringValue) cache.get(resolutionMapItem);
                        if (cacheresolutionMap != null) {
                            resolutionMapRealmList.add(cacheresolutionMap);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            resolutionMapRealmList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____StringValueRealmProxy.a_2) itemSchema.f.a(___StringValue.class), resolutionMapItem, update, cache, flags));
                        }
                    }
                }

                RealmList<___BooleanValue> blindPicturesList = object.realmGet$blindPictures();
                if (blindPicturesList != null) {
                    RealmList<___BooleanValue> blindPicturesRealmList = newProxy.realmGet$blindPictures();
                    blindPicturesRealmList.clear();
                    for (int i = 0; i < blindPicturesList.size(); i++) {
                        ___BooleanValue blindPicturesItem = blindPicturesList.get(i);
                        ___BooleanValue cacheblindPictures = (___BooleanValue) cache.get(blindPicturesItem);
                        if (cacheblindPictures != null) {
                            blindPicturesRealmList.add(cacheblindPictures);
                        } else {
                            RealmSchema itemSchema = realm.u;
                            itemSchema.a();
                            blindPicturesRealmList.add(com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.c(realm, (com_briberix_www_parentingdiary_data_cache_mapEntry____BooleanValueRealmProxy.a_2) itemSchema.f.a(___BooleanValue.class), blindPicturesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // result is either the existing row's proxy or the new one, and both were put into the
        // cache under object.
        return result;
    }
}

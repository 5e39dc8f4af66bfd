/*
 * Firestore-mapped user record. The SDK builds it through the public no-argument constructor and
 * fills it through the getter/setter pairs, ignoring document fields that have no matching
 * property. The constructor seeds defaults from the system locale and a fixed index table.
 * Permissions are kept as raw field maps keyed by string; comparePermissions converts each user's
 * maps into Permission objects and checks that both users hold matching grants per owner. The
 * setters for country, accountIndexTable, permissions and providerId reject null, so
 * comparePermissions can read both users' permission maps directly.
 */
package com.briberix.www.parentingdiary.data.firestore;

import android.content.res.Resources;
import android.os.Build;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.activity.o_2;

import logging.Loggable;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

@IgnoreExtraProperties
public final class User extends BaseData
        implements Loggable {

    /**
     * Left null on a new object, Firestore fills this with the server's time when the document is
     * written; on read it holds that stored time.
     */
    @ServerTimestamp
    private Date timestamp;

    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    private String email;

    public final String getEmail() {
        return this.email;
    }

    /**
     * Unlike the other setters here, the email and timestamp setters accept null.
     */
    public final void setEmail(String email) {
        this.email = email;
    }

    private String country;

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    /**
     * Starts as the integers 1 through 100 in order; the setter rejects null.
     */
    private ArrayList<Integer> accountIndexTable;

    public final ArrayList<Integer> getAccountIndexTable() {
        return this.accountIndexTable;
    }

    public final void setAccountIndexTable(ArrayList<Integer> accountIndexTable) {
        Intrinsics.checkNotNullParameter(accountIndexTable, "<set-?>");
        this.accountIndexTable = accountIndexTable;
    }

    /**
     * Each value is a raw field map that Permission.Companion.convertToObject turns into a
     * Permission; comparePermissions skips maps it cannot convert.
     */
    private HashMap<String, HashMap<String, Object>> permissions;

    public final HashMap<String, HashMap<String, Object>> getPermissions() {
        return this.permissions;
    }

    public final void setPermissions(HashMap<String, HashMap<String, Object>> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "<set-?>");
        this.permissions = permissions;
    }

    private String providerId;

    public final String getProviderId() {
        return this.providerId;
    }

    public final void setProviderId(String providerId) {
        Intrinsics.checkNotNullParameter(providerId, "<set-?>");
        this.providerId = providerId;
    }

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    /**
     * Returns true when both users end up with the same number of convertible permissions and, for
     * each of this user's permissions, the first of the other user's permissions with an equal
     * owner has equal ownerName, ownerProfile and every access flag. Maps that fail conversion are
     * dropped before counting. For example, if this user has 2 maps of which 1 converts and the
     * other user has 1 convertible map, both counts are 1 and the per-owner field check decides
     * the result.
     */
    @Exclude
    public final boolean comparePermissions(User user) {
        Intrinsics.checkNotNullParameter(user, "user");

        Collection<Permission> ownPermissions = new ArrayList<>();
        for (HashMap<String, Object> map : this.permissions.values()) {
            Permission permission = Permission.Companion.convertToObject(map);
            if (permission != null) {
                ownPermissions.add(permission);
            }
        }
        // Both lists are ordered by timestamp through o_2.b. The matching below looks entries up
        // by owner, so the order only decides which entry is found when several share an owner.
        List<Permission> permissions1 = CollectionsKt.sortedWith(ownPermissions,
                (Comparator<Permission>) (first, second) -> o_2.b(first.getTimestamp(), second.getTimestamp()));

        Collection<Permission> otherPermissions = new ArrayList<>();
        for (HashMap<String, Object> map : user.permissions.values()) {
            Permission permission = Permission.Companion.convertToObject(map);
            if (permission != null) {
                otherPermissions.add(permission);
            }
        }
        List<Permission> userPermissions = CollectionsKt.sortedWith(otherPermissions,
                (Comparator<Permission>) (first, second) -> o_2.b(first.getTimestamp(), second.getTimestamp()));

        boolean equal = true;
        // A count mismatch returns false without any per-owner lookup.
        if (permissions1.size() != userPermissions.size()) {
            equal = false;
        }

        if (equal) {
            Iterator iterator = permissions1.iterator();

            while (iterator.hasNext()) {
                Permission permission = (Permission) iterator.next();
                Iterator candidates = userPermissions.iterator();

                Object found;
                // Linear search for the first candidate with the same owner; found stays null when
                // there is none.
                while (true) {
                    if (candidates.hasNext()) {
                        Object candidate = candidates.next();
                        if (!Intrinsics.areEqual(((Permission) candidate).getOwner(), permission.getOwner())) {
                            continue;
                        }

                        found = candidate;
                        break;
                    }

                    found = null;
                    break;
                }

                Permission match = (Permission) found;
                // A missing owner or any differing name, profile or flag returns false
                // immediately.
                if (match == null
                        || !Intrinsics.areEqual(match.getOwnerName(), permission.getOwnerName())
                        || !Intrinsics.areEqual(match.getOwnerProfile(), permission.getOwnerProfile())
                        || match.getAccount() != permission.getAccount()
                        || match.getGrowth() != permission.getGrowth()
                        || match.getTemperature() != permission.getTemperature()
                        || match.getLiving() != permission.getLiving()
                        || match.getImmunization() != permission.getImmunization()
                        || match.getSolriVia() != permission.getSolriVia()
                        || match.getDiary() != permission.getDiary()
                        || match.getDDay() != permission.getDDay()) {
                    return false;
                }
            }
        }

        return equal;
    }

    /**
     * Firestore needs this no-argument constructor to create instances before filling them, so
     * fields absent from a document keep the defaults set here.
     */
    public User() {
        Locale locale;
        // API 24 added the locale list, whose first entry is the primary locale; older releases
        // expose only the single configuration locale. Both branches read the system
        // configuration, not the app's.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "{\n                Resour…ales.get(0)\n            }");
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
            Intrinsics.checkNotNullExpressionValue(locale, "{\n                Resour…tion.locale\n            }");
        }

        // For example, a system locale of en_US gives the country "US".
        String country = locale.getCountry();
        this.country = country;
        // IntRange is inclusive at both ends, so the loop appends 1 through 100, which is 100
        // entries with index 0 holding 1.
        Iterable range = (Iterable) (new IntRange(1, 100));
        ArrayList<Integer> list = new ArrayList<>();

        Integer index;
        for (Iterator iterator = range.iterator(); iterator.hasNext(); list.add(index)) {
            int value = ((IntIterator) iterator).nextInt();
            index = value;
        }

        accountIndexTable = list;
        permissions = new HashMap<>();
        providerId = "";
    }
}

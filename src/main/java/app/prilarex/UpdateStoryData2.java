/*
 * Groups the fields of one story update: author name and profile, message, three picture maps and
 * a modification date. Its equals, hashCode and toString cover all seven fields, so two instances
 * with the same values count as equal.
 */
package app.prilarex;

import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStoryData2 {
    public final String userName;
    /**
     * userProfile is the only field that can be reassigned. Changing it changes hashCode, so it
     * should not change while an instance sits in a hash-based collection.
     */
    public String userProfile;
    public final String message;
    public final Map<String, String> pictures;
    public final Map<String, String> resolutionMap;
    public final Map<String, Boolean> blindPictures;
    public final Date lastModified;

    /**
     * Arguments are stored as given, with no copying of the maps and no null checks.
     */
    public UpdateStoryData2(String userName, String userProfile, String message, Map<String, String> pictures, Map<String, String> resolutionMap, Map<String, Boolean> blindPictures, Date lastModified) {
        super();
        this.userName = userName;
        this.userProfile = userProfile;
        this.message = message;
        this.pictures = pictures;
        this.resolutionMap = resolutionMap;
        this.blindPictures = blindPictures;
        this.lastModified = lastModified;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateStoryData2)) {
            return false;
        } else {
            UpdateStoryData2 data = (UpdateStoryData2) other;
            if (!Intrinsics.areEqual(this.userName, data.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userProfile, data.userProfile)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, data.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pictures, data.pictures)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resolutionMap, data.resolutionMap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.blindPictures, data.blindPictures)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lastModified, data.lastModified);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field's hashCode is called directly, so hashCode needs all seven fields to be
        // non-null, even though equals accepts nulls. The running total is folded in the usual
        // way, as result = (field hash + result) * 31.
        int result = this.userName.hashCode() * 31;
        result = (this.userProfile.hashCode() + result) * 31;
        result = (this.message.hashCode() + result) * 31;
        result = (this.pictures.hashCode() + result) * 31;
        result = (this.resolutionMap.hashCode() + result) * 31;
        result = (this.blindPictures.hashCode() + result) * 31;
        return this.lastModified.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order; the maps print with their own toString.
        return "UpdateStoryData2(userName=" + this.userName + ", userProfile=" + this.userProfile + ", message=" + this.message + ", pictures=" + this.pictures + ", resolutionMap=" + this.resolutionMap + ", blindPictures=" + this.blindPictures + ", lastModified=" + this.lastModified + ')';
    }
}

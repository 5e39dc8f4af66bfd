package com.briberix.www.parentingdiary.data.cache;

import java.util.Date;

/**
 * Cache entry keyed by its Firestore document path, with owner uid and the server timestamp.
 */
public interface BaseCache {
    String getPath();

    Date getTimestamp();

    String getUid();

    void setPath(String str);

    void setTimestamp(Date date);

    void setUid(String str);
}

/*
 * Firestore data class whose own only mapped field is type, which defaults to -1. The amount,
 * payload and createdAt fields carry @Exclude, so Firestore mapping skips them, and
 * @IgnoreExtraProperties lets stored documents contain fields this class lacks. The second
 * constructor sets type from its argument.
 */
package app.mivevo;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import app.ui.MediaUtilsKt;

import java.util.Date;
import java.util.HashMap;

@IgnoreExtraProperties
public final class MiveVoEntry extends BaseData {
    public int type;

    @Exclude
    public int leftAmount;

    @Exclude
    public int rightAmount;

    @Exclude
    public Object payload;

    @Exclude
    public long createdAt;

    public MiveVoEntry() {
        new HashMap<>();
        type = -1;
        new Date();
    }

    public MiveVoEntry(int type, Date payloadStartTime) {
        new HashMap<>();
        this.type = -1;
        new Date();
        this.type = type;
        MediaUtilsKt.normalizeDate(payloadStartTime);
        MiveVo.Companion companion = MiveVo.Companion;
        companion.getBREAST_PUMPING_LEFT();
        companion.getBREAST_PUMPING_RIGHT();
    }
}

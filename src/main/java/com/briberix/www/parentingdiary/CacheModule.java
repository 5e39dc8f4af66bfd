/*
 * Groups the Realm model classes used as a local cache. These include cached copies of accounts,
 * diaries, stories, replies, users, permissions and measurement records, and the closest, latest
 * or ongoing entries of several kinds. It also holds query records and the boolean and string map
 * entry types. A Realm configuration given this module has exactly these classes in its schema,
 * which keeps the cache apart from the classes DefaultModule declares.
 */
package com.briberix.www.parentingdiary;

import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___ClosestDDay;
import com.briberix.www.parentingdiary.data.cache.___ClosestSolriVia;
import com.briberix.www.parentingdiary.data.cache.___ClosestImmunization;
import com.briberix.www.parentingdiary.data.cache.___DDay;
import com.briberix.www.parentingdiary.data.cache.___Diary;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.cache.___SelteRex;
import com.briberix.www.parentingdiary.data.cache.___SolriVia;
import com.briberix.www.parentingdiary.data.cache.___Immunization;
import com.briberix.www.parentingdiary.data.cache.___LatestDiary;
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVo;
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVoUnrelatedToType;
import com.briberix.www.parentingdiary.data.cache.___LatestTemperatureRecord;
import com.briberix.www.parentingdiary.data.cache.___MiveVo;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.cache.___OngoingMiveVo;
import com.briberix.www.parentingdiary.data.cache.___Permission;
import com.briberix.www.parentingdiary.data.cache.___PermissionInUser;
import com.briberix.www.parentingdiary.data.cache.___RecentStory;
import com.briberix.www.parentingdiary.data.cache.___Reply;
import com.briberix.www.parentingdiary.data.cache.___Story;
import com.briberix.www.parentingdiary.data.cache.___TemperatureRecord;
import com.briberix.www.parentingdiary.data.cache.___User;
import com.briberix.www.parentingdiary.data.cache.assistant.___Query;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;

import io.realm.annotations.RealmModule;

/**
 * Every cache model must be listed here. A class left out is not part of the schema of a Realm
 * opened with this module, and any change to this list changes that stored schema.
 */
@RealmModule(classes = {
        ___Query.class,
        ___BooleanValue.class,
        ___StringValue.class,
        ___Account.class,
        ___ClosestDDay.class,
        ___ClosestSolriVia.class,
        ___ClosestImmunization.class,
        ___DDay.class,
        ___Diary.class,
        ___EntryDate.class,
        ___SelteRex.class,
        ___SolriVia.class,
        ___Immunization.class,
        ___LatestDiary.class,
        ___LatestMiveVo.class,
        ___LatestMiveVoUnrelatedToType.class,
        ___LatestTemperatureRecord.class,
        ___MiveVo.class,
        ___MiveVoSetting.class,
        ___OngoingMiveVo.class,
        ___Permission.class,
        ___PermissionInUser.class,
        ___RecentStory.class,
        ___Reply.class,
        ___Story.class,
        ___TemperatureRecord.class,
        ___User.class
})
public final class CacheModule {
}

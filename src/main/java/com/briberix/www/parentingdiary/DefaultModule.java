/*
 * Lists the Realm model classes of the app's main local database. These cover accounts and
 * parents, diaries, measurements such as stature, weight, head and chest circumference and
 * temperature, growth chart data, alarm ids, preferences, and counts by date and month. They also
 * include the SolriVia, SelteRex, MiveVo and immunization records. A Realm configuration given
 * this module holds exactly these classes in its schema, kept apart from the cache classes in
 * CacheModule.
 */
package com.briberix.www.parentingdiary;

import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.AlarmIds;
import com.briberix.www.parentingdiary.data.realm.ChestCircumference;
import com.briberix.www.parentingdiary.data.realm.DateCount;
import com.briberix.www.parentingdiary.data.realm.Diary;
import com.briberix.www.parentingdiary.data.realm.SelteRex;
import com.briberix.www.parentingdiary.data.realm.HeadCircumference;
import com.briberix.www.parentingdiary.data.realm.SolriVia;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformation;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;
import com.briberix.www.parentingdiary.data.realm.Immunization;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformation;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;
import com.briberix.www.parentingdiary.data.realm.MiveVo;
import com.briberix.www.parentingdiary.data.realm.MiveVoSetting;
import com.briberix.www.parentingdiary.data.realm.MiveVoStatistics;
import com.briberix.www.parentingdiary.data.realm.MonthCount;
import com.briberix.www.parentingdiary.data.realm.Parent;
import com.briberix.www.parentingdiary.data.realm.Preference;
import com.briberix.www.parentingdiary.data.realm.RealmInt;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;
import com.briberix.www.parentingdiary.data.realm.Stature;
import com.briberix.www.parentingdiary.data.realm.TemperatureRecord;
import com.briberix.www.parentingdiary.data.realm.TimeInterval;
import com.briberix.www.parentingdiary.data.realm.Weight;

import io.realm.annotations.RealmModule;

/**
 * Each listed class becomes part of that schema. Both the plain and the V2 information classes are
 * listed, so records of either form can be stored side by side.
 */
@RealmModule(classes = {
        Account.class,
        AlarmIds.class,
        ChestCircumference.class,
        DateCount.class,
        Diary.class,
        SelteRex.class,
        HeadCircumference.class,
        SolriVia.class,
        SolriViaInformation.class,
        SolriViaInformationV2.class,
        Immunization.class,
        ImmunizationInformation.class,
        ImmunizationInformationV2.class,
        MiveVo.class,
        MiveVoSetting.class,
        MiveVoStatistics.class,
        MonthCount.class,
        Parent.class,
        Preference.class,
        RealmInt.class,
        StandardGrowthChart.class,
        Stature.class,
        TemperatureRecord.class,
        TemperatureRecord.class,
        TimeInterval.class,
        Weight.class
})
public final class DefaultModule {
}

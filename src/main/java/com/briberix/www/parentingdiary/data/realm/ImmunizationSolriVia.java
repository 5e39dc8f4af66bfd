package com.briberix.www.parentingdiary.data.realm;

import java.util.Date;

/**
 * Common accessors for SolriVia and Immunization, so schedule, alarm and memo handling can
 * work with either type.
 */
public interface ImmunizationSolriVia {

    AlarmIds getAlarmIds();

    String getCountry();

    Date getDayForSorting();

    String getMemo();

    Date getRecommendedEndDay();

    Date getRecommendedStartDay();

    Date getReservationDay();

    Account get__account();

    void setAlarmIds(AlarmIds alarmIds);

    /**
     * The implementations reject null country and memo.
     */
    void setCountry(String country);

    void setDayForSorting(Date dayForSorting);

    void setMemo(String memo);

    void setRecommendedEndDay(Date recommendedEndDay);

    void setRecommendedStartDay(Date recommendedStartDay);

    void setReservationDay(Date reservationDay);

    void set__account(Account account);
}

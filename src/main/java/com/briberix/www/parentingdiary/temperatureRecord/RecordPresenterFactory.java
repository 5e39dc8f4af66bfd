/*
 * A zero-argument function that builds a new TemperatureRecordPresenter on each call.
 * TemperatureRecordActivity hands its shared INSTANCE to a Lazy, so the presenter is created on
 * the first getPresenter call.
 */
package com.briberix.www.parentingdiary.temperatureRecord;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.timeline.TemperatureRecordPresenter;

public final class RecordPresenterFactory extends Lambda implements Function0 {
    public static final RecordPresenterFactory INSTANCE = new RecordPresenterFactory();

    @Override
    public final TemperatureRecordPresenter invoke() {
        return new TemperatureRecordPresenter();
    }

    public RecordPresenterFactory() {
        super(0);
    }
}

/*
 * Stateless zero-argument function, shared as a singleton, that builds a new GrowthRecordPresenter
 * each time it is invoked. It is the initializer for the activity's lazy presenter.
 */
package com.briberix.www.parentingdiary.selteRex;

import growth.GrowthRecordPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelteRexViewModelFactory extends Lambda implements Function0 {

    public final static SelteRexViewModelFactory INSTANCE
            = new SelteRexViewModelFactory();

    public SelteRexViewModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {

        return new GrowthRecordPresenter();
    }
}

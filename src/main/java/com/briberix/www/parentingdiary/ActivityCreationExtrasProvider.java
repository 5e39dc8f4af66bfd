package com.briberix.www.parentingdiary;

import androidx.activity.ComponentActivity;

import kl.j_2;

public final class ActivityCreationExtrasProvider extends j_2 implements jl.a_2 {
    public final ComponentActivity activity;

    @Override
    public Object invoke()
    {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    /**
     * The extras producer argument is ignored; this always returns the activity's default creation
     * extras.
     */
    public ActivityCreationExtrasProvider(jl.a_2 extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }
}

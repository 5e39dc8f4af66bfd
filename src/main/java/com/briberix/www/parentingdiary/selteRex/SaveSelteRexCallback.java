/*
 * One-argument Kotlin function used as the bottom sheet's confirm listener. It receives a Pair of
 * a Date and a List and saves them as growth records. The records go through the presenter's
 * settings store, for the account the activity has selected when the function runs.
 */
package com.briberix.www.parentingdiary.selteRex;

import com.briberix.www.parentingdiary.data.firestore.Account;

import growth.GrowthRecordPresenter;

import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.account.AccountRepository;

public final class SaveSelteRexCallback
        extends Lambda
        implements Function1 {

    public final SelteRexActivity activity;

    public SaveSelteRexCallback(SelteRexActivity activity) {

        super(1);

        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {

        // The argument must be a Pair whose first element is a Date and whose second is a List;
        // otherwise the casts throw ClassCastException.
        Pair result = (Pair) obj;

        SelteRexActivity selteRexActivity = activity;

        GrowthRecordPresenter presenter = selteRexActivity
                .getPresenter();

        // The account is read when the callback fires, not when it was created. A later change of
        // selectedAccount is therefore used.
        Account selectedAccount = activity
                .selectedAccount;

        // the result holds the record date and its values
        ((AccountRepository) presenter.settingsStore$delegate.getValue())
                .getChildStore()
                .saveGrowthRecords(
                        selectedAccount,
                        (Date) result.getFirst(),
                        (List) result.getSecond()
                );

        // Returns Unit because the caller treats this as a Kotlin function with no useful result.
        return Unit.INSTANCE;
    }
}

package app.dalnenor;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.account.AccountRepository;

import java.lang.ref.WeakReference;

import xb.o_2;

public final class AccountEditPresenter {

    /**
     * Held weakly so the presenter does not keep a closed activity alive.
     */
    public WeakReference<DalneNorActivity> activityRef;

    public o_2 registration;

    public final AccountRepository repository = AccountRepository.Companion.getRepository();
}

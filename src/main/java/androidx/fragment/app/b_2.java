package androidx.fragment.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.account.AccountRepository;

/**
 * A step of a task chain; the constructor's kind decides what target and argument hold.
 */
public final class b_2 implements Continuation {
    public final int kind;
    public final Object target;
    public final Object argument;

    /** After a birthday change: the immunization schedule is fetched again for the new birthday. */
    public b_2(AccountRepository target, Account argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            default: {
                AccountRepository repository = (AccountRepository) target;
                Account account = (Account) argument;
                if (task.getException() != null) {
                    throw task.getException();
                }
                return repository.getEntryRepo().downloadImmunizations(account);
            }
        }
    }
}

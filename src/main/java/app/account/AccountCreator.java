/*
 * Turns a finished task whose result pairs an account index with an optional picture Uri into a
 * new Account. The Account is built from the stored uid, name, birthday, gender and birthday
 * offset, and is returned wrapped in an already completed task. A failed input task is rethrown
 * instead, so its failure carries on down the task chain.
 */
package app.account;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Date;
import java.util.Objects;

import kotlin.Pair;

public final class AccountCreator implements Continuation {
    public final String uid;
    public final String name;
    public final Date birthday;
    public final int gender;
    public final int birthdayOffset;

    public AccountCreator(final String uid, final String name, final Date birthday, final int gender, final int birthdayOffset) {
        this.uid = uid;
        this.name = name;
        this.birthday = birthday;
        this.gender = gender;
        this.birthdayOffset = birthdayOffset;
    }

    @Override
    public final Object then(final Task task) {
        try {
            // Checked before getResult, because reading the result of a failed task would throw a
            // wrapper rather than the original exception.
            if (task.getException() != null) {
                final Exception exception = task.getException();
                Objects.requireNonNull(exception);
                throw exception;
            }
            final Object result = task.getResult();
            Objects.requireNonNull(result);
            final Pair pair2 = (Pair)result;
            final Account account = new Account();
            account.setUid(this.uid);
            account.setIndex(((Number)pair2.getFirst()).intValue());
            account.setName(this.name);
            account.setBirthday(this.birthday);
            account.setGender(this.gender);
            final Uri uri = (Uri)pair2.getSecond();
            // A null Uri leaves the picture field null instead of storing the string "null".
            account.setPicture((uri != null) ? uri.toString() : null);
            account.setBirthdayOffset(this.birthdayOffset);
            final Task continuationObject = Tasks.forResult(account);

            return continuationObject;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, checked exceptions included, even though
            // then() declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

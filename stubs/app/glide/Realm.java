// Stand-in for Play services Tasks' await latch as the tree names it (app.glide.Realm): counts down once the awaited task succeeds or fails.
package app.glide;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class Realm implements OnSuccessListener<Object>, OnFailureListener {
    /** The latch (for the await kind, 4). */
    public final Object value;

    public Realm(int kind) {
        this.value = new CountDownLatch(1);
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) value).countDown();
    }
}

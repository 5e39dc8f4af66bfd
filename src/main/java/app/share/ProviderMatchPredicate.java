/*
 * Tests whether a (document id, provider) pair belongs to the signed-in user by comparing its
 * first element with the current user's uid. With nobody signed in, the id is compared against
 * null instead.
 */
package app.share;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class ProviderMatchPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final FirebaseAuth auth;

   public ProviderMatchPredicate(FirebaseAuth auth) {
      super(1);
      this.auth = auth;
   }

   @Override
   public Object invoke(Object p1) {
      kotlin.Pair it = (kotlin.Pair)p1;
      Object documentId = it.getFirst();
      FirebaseUser user = this.auth.getCurrentUser();
      return kotlin.jvm.internal.Intrinsics.areEqual(documentId, user != null ? user.getUid() : null);
   }
}

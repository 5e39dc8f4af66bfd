package app.share;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Predicate that matches the account pair whose document id is the signed-in user's; with no user
 * it compares against null.
 */
public final class ProviderMatchPredicate extends kl.j_2 implements jl.l_2 {
   public final FirebaseAuth auth;

   public ProviderMatchPredicate(FirebaseAuth auth) {
      super(1);
      this.auth = auth;
   }

   @Override
   public Object invoke(Object p1) {
      al.f_2 it = (al.f_2)p1;
      Object documentId = it.a;
      FirebaseUser user = this.auth.getCurrentUser();
      return q6.b_2.b(documentId, user != null ? user.C() : null);
   }
}

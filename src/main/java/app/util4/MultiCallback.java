/*
 * Combines four callback roles in one class, and the mode field affects only then. apply fills a
 * Realm object's dayForSorting from one of three dates, chosen by its status. getKeyword returns
 * the context's target SDK as text. onStateChanged copies the flag into EnabledState.enabled. then
 * runs the mode 2 path, which turns a failed task into a FirebaseFirestoreException. Every other
 * mode reads the task's user document into a sorted list of Permission objects.
 */
package app.util4;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.data.firestore.FamilyDataQueries.PermissionTimestampSortComparator;
import app.extensions.FirestoreObjectMapper;
import app.tasks2.EnabledState;
import app.upload.CrashShield;
import app.version.VersionComponent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;
import com.briberix.www.parentingdiary.data.realm.SolriVia;

import gc.Util;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements VersionComponent.ContextStringProvider, CrashShield.CrashShieldListener, Continuation, RealmObjectSchema.Function {
   /**
    * Shared instances for modes 0 to 4. Only ERROR_MODE (2) has its own then path, and the other
    * four share the default path.
    */
   public static final MultiCallback DEFAULT_MODE = new MultiCallback(0);
   public static final MultiCallback FLAG_MODE = new MultiCallback(1);
   public static final MultiCallback ERROR_MODE = new MultiCallback(2);
   public static final MultiCallback PERMISSIONS_MODE = new MultiCallback(3);
   public static final MultiCallback FALLBACK_MODE = new MultiCallback(4);

   public final int mode;

   public MultiCallback(int mode) {
      this.mode = mode;
   }

   @Override
   public void apply(DynamicRealmObject dynamicObject) {
      // The status is stored as a long and narrowed to int before it is compared with the SolriVia
      // status codes.
      int status = (int)dynamicObject.getLong("status");
      SolriVia.Status statusCodes = SolriVia.Status;
      if (status == statusCodes.getRESERVATION()) {
         dynamicObject.setDate("dayForSorting", dynamicObject.getDate("reservationDay"));
      } else if (status == statusCodes.getHEALTH_CHECKUP()) {
         dynamicObject.setDate("dayForSorting", dynamicObject.getDate("solriViaDay"));
      } else {
         // Any status other than reservation or health checkup takes the recommended start day.
         dynamicObject.setDate("dayForSorting", dynamicObject.getDate("recommendedStartDay"));
      }

   }

   @Override
   public String getKeyword(Object context) {
      ApplicationInfo applicationInfo = ((Context)context).getApplicationInfo();
      // An empty string stands in when the context has no ApplicationInfo.
      return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
   }

   @Override
   public void onStateChanged(boolean enabled) {
      SessionTracker tracker = SessionTracker.INSTANCE;
      if (enabled) {
         EnabledState.enabled.set(true);
      } else {
         EnabledState.enabled.set(false);
      }

   }

   @Override
   public Object then(Task task) throws Exception {
      switch (this.mode) {
         case 2: {
            Random random = Util.rand;
            if (task.isSuccessful()) {
               // A successful task's result passes through as the continuation's result.
               return (Void)task.getResult();
            }

            // gRPC status exceptions are swapped for what Util.exceptionFromStatus returns for their status. The
            // result is checked again below.
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
               exception = Util.exceptionFromStatus(((StatusException)exception).getStatus());
            } else if (exception instanceof StatusRuntimeException) {
               exception = Util.exceptionFromStatus(((StatusRuntimeException)exception).getStatus());
            }

            // A mapped exception that is already a FirebaseFirestoreException is rethrown as it
            // is. Anything else is wrapped with code UNKNOWN, keeping its message and the original
            // as the cause.
            if (exception instanceof FirebaseFirestoreException) {
               throw exception;
            }

            throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
         }
         default: {
            Intrinsics.checkNotNullParameter(task, "it");
            // A failed task's own exception is rethrown unchanged, so no document is read.
            if (task.getException() != null) {
               Exception exception = task.getException();
               Intrinsics.checkNotNull(exception);
               throw exception;
            }

            Object result = task.getResult();
            Intrinsics.checkNotNull(result);
            // The snapshot is mapped to a User, and a null mapping fails the null check that
            // follows.
            Object userData = FirestoreObjectMapper.readDocument((DocumentSnapshot)result, User.class);
            Intrinsics.checkNotNull(userData);
            Iterable permissionMaps = ((User)userData).getPermissions().values();
            Intrinsics.checkNotNullExpressionValue(permissionMaps, "userData.permissions.values");
            ArrayList permissions = new ArrayList<>();
            for (HashMap data : (Iterable<HashMap>)permissionMaps) {
               Permission.Companion companion = Permission.Companion;
               Intrinsics.checkNotNullExpressionValue(data, "data");
               // Maps that convertToObject cannot turn into a Permission yield null and are
               // skipped, so the list can be shorter than the map.
               Permission permission = companion.convertToObject(data);
               if (permission != null) {
                  permissions.add(permission);
               }
            }

            // Returns a new sorted list, ordered by PermissionTimestampSortComparator.
            return CollectionsKt.sortedWith(permissions, new PermissionTimestampSortComparator<>());
         }
      }
   }
}

/*
 * validateRoot accepts the caller's own uid or the system uid at once. For any other caller it
 * asks PackageManager to compare the certificates of this app and callingPackage.
 */
package notify;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Decides which media browser clients may browse the music service: this app, the system, and
 * apps signed with this app's certificate.
 */
public final class CallerValidator {
    private final PackageManager packageManager;

    public CallerValidator(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public boolean validateRoot(Context context, String callingPackage, int callingUid) {
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID) {
            return true;
        }
        // An unknown or differently signed package gets a result other than SIGNATURE_MATCH and is
        // refused.
        return packageManager.checkSignatures(context.getPackageName(), callingPackage) == PackageManager.SIGNATURE_MATCH;
    }
}

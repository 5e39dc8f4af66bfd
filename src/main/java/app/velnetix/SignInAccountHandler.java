/*
 * Runs after a Google sign-in succeeds. It builds an OAuth2 scope string for Drive file access,
 * creates an account credential for the signed-in email, and stores a BackgroundExecutorHolder
 * built from a Drive client on the activity. It then opens the system document picker for any file
 * type, and the picker's result returns to the activity under REQUEST_OPEN_FILE. Because the
 * handler is a Kotlin one-argument function, the sign-in code calls invoke with the account and
 * gets Unit back.
 */
package app.velnetix;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.briberix.www.parentingdiary.velneTix.LoadV1ToImportActivity;

import app.util.AppUtils;

import auth.AccountCredential;

import drive.DriveClient;

import http.DefaultHttpTransport;

import json.DefaultJsonFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class SignInAccountHandler extends Lambda implements Function1 {

    public final LoadV1ToImportActivity activity;

    public SignInAccountHandler(LoadV1ToImportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException if anything other than a GoogleSignInAccount is
        // passed in.
        GoogleSignInAccount account = (GoogleSignInAccount) value;
        Intrinsics.checkNotNullParameter(account, "googleAccount");
        Logger2.log("Signed in as %s", account.getEmail());

        // Scope string is "oauth2: " followed by the scopes joined with spaces
        Set scopes = AppUtils.singletonSet("https://www.googleapis.com/auth/drive.file");
        // Rejects an empty scope set, which would leave only the prefix and no scope.
        Preconditions.checkArgument(scopes.iterator().hasNext());
        StringBuilder scopeBuilder = new StringBuilder().append("oauth2: ");
        String separator = String.valueOf(' ');
        Objects.requireNonNull(separator);
        Iterator iterator = scopes.iterator();
        StringBuilder joined = new StringBuilder();
        // Appending to a StringBuilder never throws IOException; the catch exists only because of
        // the Appendable signature. With the single scope, the result is the prefix followed by
        // that one URL, with no separator added.
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                // A null element makes requireNonNull throw rather than append the text "null".
                Objects.requireNonNull(first);
                ((Appendable) joined).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) joined).append((CharSequence) separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) joined).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        AccountCredential google = new AccountCredential(activity, scopeBuilder.append(joined.toString()).toString());
        // Without an email, the credential is left with no selected account.
        if (account.getEmail() != null) {
            google.setSelectedAccount(new Account(account.getEmail(), "com.google"));
        }

        DriveClient.Builder builder = new DriveClient.Builder(new DefaultHttpTransport(), new DefaultJsonFactory(), google);
        String string = activity.getResources().getString(com.karumi.dexter.R.string.app_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(stringResId)");
        builder.applicationName = string;
        DriveClient client = new DriveClient(builder);
        // Replaces any earlier holder on the activity, so each sign-in installs a new one.
        activity.driveService = new BackgroundExecutorHolder(client);

        LoadV1ToImportActivity activity = this.activity;
        // The field was assigned just above, so in this call the picker opens after every
        // successful sign-in.
        if (activity.driveService != null) {
            Logger2.log("Opening file picker.");
            Intrinsics.checkNotNull(activity.driveService);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            activity.startActivityForResult(intent, activity.REQUEST_OPEN_FILE);
        }

        return Unit.INSTANCE;
    }

}

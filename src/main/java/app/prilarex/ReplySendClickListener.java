/*
 * Handles the send action in a story's reply room: a signed-in account user's non-blank reply is
 * written to Firestore, and anyone else is sent to sign-in. The write runs alongside a read of the
 * user's notification setting for the story, and once both tasks settle a continuation and a
 * completion listener take over. After any non-blank send the input is cleared, and a prompt
 * dialog is shown while a stored flag is still unset.
 */
package app.prilarex;

import android.text.Editable;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.data.firestore.chat.Reply;

import java.util.ArrayList;

import app.channel.AccountType;
import app.locale.PreferenceKeys;
import app.prefs.GeneralPrefsKt;
import app.sync.ReplyUserContinuation;
import app.ui.CommonUtilsKt;
import app.ui.MiscUtils;
import kotlin.text.StringsKt;
import ui.datetime.BaseDialog;

public final /* synthetic */ class ReplySendClickListener implements View.OnClickListener {
    public final /* synthetic */ PrilaRexRoomActivity activity;

    /**
     * Keeps the room activity, so each click reads its auth, binding, view model and story id at
     * click time.
     */
    public /* synthetic */ ReplySendClickListener(PrilaRexRoomActivity prilaRexRoomActivity) {
        this.activity = prilaRexRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrilaRexRoomActivity activity = this.activity;
        FirebaseUser firebaseUser = activity.getAuth().getCurrentUser();
        AccountType accountType = null;
        if (firebaseUser != null) {
            accountType = MiscUtils.getUserType(firebaseUser);
        }
        // A missing user leaves accountType null, which fails this check like any non-Account
        // type, so signed-out users and guests get the sign-in request and nothing is sent.
        if (accountType != AccountType.Account) {
            activity.requestSignIn();
            return;
        }
        CommonUtilsKt.hideKeyboard(activity);
        Editable text = activity.getBinding().replyInput.getText();
        // Input is normalised in two steps: a null Editable becomes an empty string, then any
        // blank string becomes null, so for example "   " or "" ends the click without clearing
        // the field or showing the dialog.
        String message = text != null ? text.toString() : null;
        if (message == null) {
            message = "";
        }
        if (StringsKt.isBlank(message)) {
            message = null;
        }
        if (message != null) {
            // Set before the write starts; nothing in this listener clears it again.
            activity.sending = true;
            PrilaRexRoomViewModel viewModel = activity.getViewModel();
            String storyId = activity.storyId;
            // The user is read again through the view model's auth and re-checked; if it is gone
            // by now no reply is written, but the field is still cleared and the prompt may still
            // show below.
            FirebaseUser firebaseUser2 = viewModel.getAuth().getCurrentUser();
            if (firebaseUser2 != null) {
                // only account users may reply
                if (MiscUtils.getUserType(firebaseUser2) != AccountType.Account) {
                    firebaseUser2 = null;
                }
                FirebaseUser firebaseUser3 = firebaseUser2;
                if (firebaseUser3 != null) {
                    final Reply reply = new Reply();
                    reply.setUser(firebaseUser3);
                    reply.setMessage(message);
                    com.google.firebase.firestore.DocumentReference replyRef = viewModel.getFirestoreRepository().getRefs().replyRef(storyId);
                    com.google.firebase.firestore.DocumentReference notificationRef = viewModel.getFirestoreRepository().getRefs().getNotificationsQuery(storyId);
                    final ArrayList tasks = new ArrayList<>();
                    // The reply write goes first in the list and the wrapped setting read second,
                    // and whenAllComplete keeps that order in the list of finished tasks it hands
                    // on.
                    tasks.add(replyRef.set(reply));
                    final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    // The read of the user's notification setting is wrapped so that a failed read
                    // completes with null; a user without one gets notifications of the story.
                    notificationRef.get(com.google.firebase.firestore.Source.DEFAULT).addOnCompleteListener(new TaskDispatchListener(taskCompletionSource, 0));
                    tasks.add(taskCompletionSource.getTask());
                    // whenAllComplete waits for both the reply write and the setting's read, whether
                    // they succeed or fail, before the continuation runs.
                    Tasks.whenAllComplete(tasks).continueWithTask(new ReplyUserContinuation(notificationRef, firebaseUser3))
                            .addOnCompleteListener(new ReplySentListener(viewModel));
                }
            }
            // Cleared for every non-blank message, whether or not a reply was written.
            activity.getBinding().replyInput.setText("");
            PreferenceKeys prefKey = PreferenceKeys.SHOWN_REPLY_PROMPT;
            // The flag is stored before the dialog opens, so later sends skip the prompt.
            if (!GeneralPrefsKt.getPrefs().getBoolean("SHOWN_REPLY_PROMPT", false)) {
                GeneralPrefsKt.setShownReplyPrompt(prefKey, true);
                PrilaRexRoomActivity activity3 = this.activity;
                BaseDialog baseDialog = new BaseDialog<>(activity3, null, 0, 6);
                String string = this.activity.getResources().getString(R.string.msg_reply_prompt);
                baseDialog.setMessage(string);
                baseDialog.setNegativeVisible(false);
                baseDialog.setCancelVisible(false);
                baseDialog.show();
            }
        }
    }
}

/*
 * Bundles many unrelated callback bodies into one class. Each constructor stores its argument in
 * target and fixes a kind code, and every interface method casts target back to the type its body
 * expects. That cast is the only check, so calling a method on an instance built for another kind
 * fails with ClassCastException. then dispatches on kind: 3, 6, 7 and 10 have their own branches
 * and all others go to the sync controller. onChanged splits kind 9 from the rest, while execute,
 * c, onError and onRefresh ignore kind and serve kinds 0, 2, 8 and 4.
 */
package app.tasks3;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.remote.f_2;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.extensions.ErrorCreatingCustomTokenException;
import com.briberix.www.parentingdiary.extensions.NoUserException;
import com.briberix.www.parentingdiary.main.MainActivity;

import app.home.MainSyncController;

import app.evraria.PrilaRexMainFragment;

import app.fenreria.MiveVoHistoryFragment;

import app.diary.ui2.DiaryListFragment;

import app.calendar.CalendarView;

import app.data.firestore2.CheckupScheduleRepository;

import app.util.AppHelper;

import app.util2.MiscUtilsKt;

import io.realm.Realm;

import org.joda.time.DateTime;

import kotlin.Unit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import m4.m_2;

import com.google.firebase.encoders.DataEncoder;
import com.google.android.datatransport.runtime.logging.Logging;

import app.callbacks.MultiCallback;

import app.auth2.FirebaseAuthCredentialsProvider;

/**
 * Implements several callback interfaces at once so one object type can be handed to Tasks,
 * LiveData, swipe refresh, Realm transactions and the mc.a_2.a_3 hook; which method is valid
 * depends on the constructor used.
 */
public final class TaskCallback implements mc.a_2.a_3, Continuation, SwipeRefreshLayout.OnRefreshListener, Realm.Transaction.OnError, Observer {

    // Selects which wrapped target and callback body are used
    public final int kind;
    /**
     * The wrapped object, whose runtime type is fixed by the constructor and must match the cast
     * in whichever callback runs.
     */
    public final Object target;

    /**
     * Each constructor pairs one target type with a kind code; codes run from 0 to 12, but 1 and 5
     * have no constructor here.
     */
    public TaskCallback(CctTransportBackend backend) {
        kind = 0;
        target = backend;
    }

    public TaskCallback(CheckupScheduleRepository repository) {
        kind = 7;
        target = repository;
    }

    public TaskCallback(f_2 datastore) {
        kind = 3;
        target = datastore;
    }

    public TaskCallback(PrilaRexMainFragment fragment) {
        kind = 4;
        target = fragment;
    }

    public TaskCallback(MainSyncController controller) {
        kind = 12;
        target = controller;
    }

    public TaskCallback(MiveVoHistoryFragment fragment) {
        kind = 11;
        target = fragment;
    }

    public TaskCallback(DiaryListFragment fragment) {
        kind = 9;
        target = fragment;
    }

    public TaskCallback(TaskCompletionSource source) {
        kind = 8;
        target = source;
    }

    public TaskCallback(FirebaseAuthCredentialsProvider credentialsProvider) {
        kind = 2;
        target = credentialsProvider;
    }

    public TaskCallback(FirebaseAuth firebaseAuth) {
        kind = 10;
        target = firebaseAuth;
    }

    public TaskCallback(Account account) {
        kind = 6;
        target = account;
    }

    @Override
    public void onChanged(Object object) {
        // Kind 9 receives a DateTime, and every other kind receives an Account.
        switch (kind) {
            case 9:
                DiaryListFragment fragment = (DiaryListFragment) target;
                DateTime date = (DateTime) object;
                CalendarView calendarView = fragment.getUi().calendarView;
                // The calendar's minimum date is reset from the fragment's account relative to now
                // before the date is selected, and the view is fetched from getUi() again
                // afterwards rather than reused.
                CalendarView.setMinDateFromAccount(calendarView, fragment.account, new DateTime(), false, 4);
                calendarView = fragment.getUi().calendarView;
                CalendarView.selectDate(calendarView, date, false, 2);

                break;

            // Any kind other than 9 lands here and must hold a MiveVoHistoryFragment (kind
            // 11).
            default:
                MiveVoHistoryFragment fragment2 = (MiveVoHistoryFragment) target;
                Account account = (Account) object;
                // Passes the fragment's own accounts and settings back in alongside the newly
                // observed account.
                fragment2.applyAccountAndSettings(account, fragment2.accounts, fragment2.settings);
                break;
        }
    }

    /**
     * Posts the request body gzipped as JSON and maps connection and encoding failures to an
     * HttpResponse instead of throwing; a failure while reading the status or the response body
     * still escapes as IOException.
     */
    public Object execute(Object object) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.target;
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) object;
        Logging.i("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from backend.g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically; a 301, 302 or 307 is returned with its
        // Location so the caller can act on it.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[] { "3.1.9" }));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.c;
        // The API key header is sent only when the request carries a key.
        if (str != null)
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);

        // Both streams are closed at the end of this block, before the response code is requested.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.a;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            encoder.encode(request.b, bufferedWriter);
        } catch (ConnectException | UnknownHostException connectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
            return new CctTransportBackend.HttpResponse(500, (URL) null, 0L);
        } catch (EncodingException | IOException ioException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", ioException);
            return new CctTransportBackend.HttpResponse(400, (URL) null, 0L);
        }

        int i = httpURLConnection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", i);
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));

        // Example: status 301 yields HttpResponse(301, the Location URL, 0), and status 404 yields
        // HttpResponse(404, null, 0).
        if (i == 302 || i == 301 || i == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(i, new URL(location), 0L);
        }
        if (i != 200)
            return new CctTransportBackend.HttpResponse(i, (URL) null, 0L);

        // The body is decompressed only when the server labels it gzip; otherwise the raw stream
        // is read.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            // The body is parsed by m4.s_2.a, and the a field of the parsed result becomes the
            // third value of the 200 response.
            long l = ((m_2) m4.s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
            return new CctTransportBackend.HttpResponse(i, (URL) null, l);
        }
    }

    @Override
    public void c(mc.b_2 provider) {
        // Kind 2. The whole swap runs under the provider's monitor, so code synchronizing on the
        // same provider sees the auth assignment, the token refresh and the listener registration
        // together, with onTokenChanged running before the listener is added.
        FirebaseAuthCredentialsProvider credentialsProvider = (FirebaseAuthCredentialsProvider) target;
        synchronized (credentialsProvider) {
            credentialsProvider.auth = (com.google.firebase.auth.internal.InternalAuthProvider) provider.get();
            credentialsProvider.onTokenChanged();
            credentialsProvider.auth.addIdTokenListener(credentialsProvider.authListener);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 8. setException takes an Exception, so the Throwable from the Realm transaction is
        // wrapped in one, which fails the source's task.
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        source.setException(new Exception(throwable));
    }

    @Override
    public void onRefresh() {
        // Kind 4. A pull-to-refresh reruns the fragment's search.
        PrilaRexMainFragment fragment = (PrilaRexMainFragment) target;
        fragment.getSearcher().search();
    }

    @Override
    public Object then(Task task) throws Exception {
        // Kinds 3, 6, 7 and 10 have their own branches; every other kind falls through to the
        // MainSyncController branch.
        switch (kind) {
            case 3: {
                f_2 datastore = (f_2) target;
                // On failure, an UNAUTHENTICATED Firestore error first triggers datastore.d.a(),
                // and the original exception is rethrown in every failure case.
                if (!task.isSuccessful()) {
                    if (task.getException() instanceof FirebaseFirestoreException
                            && ((FirebaseFirestoreException) task.getException()).getCode()
                            == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                        datastore.d.a();
                    }
                    throw task.getException();
                }
                td.h_2 response = (td.h_2) task.getResult();
                // All write results share the one commit version decoded from the response.
                // Example: a response with three write results yields a three-element list, each
                // entry converted by datastore.b.d with that same version.
                cc.s_2 commitVersion = datastore.b.g(response.O());
                int count = response.R();
                ArrayList list = new ArrayList<>(count);
                for (int n = 0; n < count; n++) {
                    td.e0_2 writeResult = response.Q(n);
                    list.add(datastore.b.d(writeResult, commitVersion));
                }
                return list;
            }
            case 6: {
                Account account = (Account) this.target;
                // A failed task rethrows its exception; otherwise the task's own result is
                // discarded and a completed Task holding the stored account is returned.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    throw exception;
                }
                return Tasks.forResult(account);
            }
            case 7: {
                CheckupScheduleRepository repository = (CheckupScheduleRepository) this.target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    throw exception;
                }
                // The query snapshot is handed to MultiCallback, whose b method receives a new
                // batch; the commit Task is returned, so every write in the batch succeeds or
                // fails together.
                Object snapshot = task.getResult();
                QuerySnapshot snapshotResult = (QuerySnapshot) snapshot;
                FirebaseFirestore db = repository.getFirestore();
                MultiCallback batchWriter = new MultiCallback(snapshotResult);
                com.google.firebase.firestore.WriteBatch batch = db.batch();
                batchWriter.b(batch);
                Task<Void> commitTask = batch.commit();
                return commitTask;
            }
            case 10: {
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    throw exception;
                }
                // The callable's data must be a String token. A missing or non-string value throws
                // NoUserException, an empty string throws ErrorCreatingCustomTokenException, and
                // any other string starts sign-in and returns its Task.
                Object data = ((com.google.firebase.functions.HttpsCallableResult) task.getResult()).data;
                String token = null;
                if (data instanceof String) {
                    token = (String) data;
                }
                if (token == null)
                    throw new NoUserException();
                if (token.length() == 0)
                    throw new ErrorCreatingCustomTokenException();
                return firebaseAuth.signInWithCustomToken(token);
            }
            default: {
                MainSyncController mainSyncController = (MainSyncController) target;
                Object result = null;
                // On failure this shows an error toast and yields Unit. On success it shows the
                // recorded message only while the activity is still reachable and returns the
                // Toast; otherwise it returns null.
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        AppHelper.showErrorToast(exception, null);
                        result = Unit.INSTANCE;
                    }
                } else {
                    // Held weakly so the activity can still be collected; both the reference and
                    // what it points to may be null here.
                    WeakReference<MainActivity> weakReference = mainSyncController.activityRef;
                    if (weakReference != null) {
                        MainActivity activity = weakReference.get();
                        if (activity != null) {
                            String message = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.msg_recorded);
                            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                            result = toast;
                            toast.show();
                        }
                    }
                }
                return result;
            }
        }
    }
}

/*
 * Runs one of three background jobs, chosen by the kind that each constructor fixes, and returns
 * its result from call(). Kind 0 passes the query to owner.g.a, builds a p0_2 parser and returns a
 * q0_2. Kind 1 writes the data's text to a private file while holding a lock. Any other kind,
 * which only the ContentResolver constructor sets, reads a content Uri's display name and size.
 * The fields are final and set once, so call() needs no setup and can be run more than once.
 */
package app.firestore.tasks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import app.firestore.tasks.c0_2;
import app.firestore.tasks.p0_2;
import app.firestore.tasks.q0_2;
import app.firestore.tasks.r_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Background job shared by several call sites; {@code kind} selects the work. */
public final class AsyncJob implements Callable {
    /**
     * The constructors set only 0, 1 or 2, and 2 is served by the default branch.
     */
    public final int kind;
    public final Object source;
    public final Object input;

    @Override
    public final Object call() throws IOException {
        switch (kind){
            case 0:
                r_2 owner = (r_2) source;
                // The pair returned here feeds two places: its b goes into the parser and its a
                // holds the results to convert.
                kn.g_2 queryResult = owner.g.a((c0_2) input, true);
                p0_2 parser = new p0_2((c0_2) input, (pb.e_2) queryResult.b);
                pb.c_2 results = (pb.c_2) queryResult.a;
                // parser.c converts the results, parser.a runs with a null second argument, and
                // the a of that outcome is the value returned.
                return (q0_2) parser.a(parser.c(results), null).a;
            case 1:
                kd.b_2 sync = (kd.b_2) source;
                kd.c_2 data = (kd.c_2) input;

                // Writes the data as UTF-8 text to the store's private file.
                FileOutputStream outputStream;
                // Holding the lock on sync.b keeps two jobs that share the store from writing the
                // same file at once. Mode 0 opens the file privately and replaces its old contents
                // rather than appending.
                synchronized (sync.b){
                    outputStream = sync.b.a.openFileOutput(sync.b.b, 0);
                    try {
                        outputStream.write(data.toString().getBytes("UTF-8"));
                    } finally {
                        // The stream is closed even when write throws, and that IOException then
                        // leaves call().
                        outputStream.close();
                    }
                }
                return null;
            default:
                ContentResolver contentResolver = (ContentResolver) source;
                Uri uri = (Uri) input;
                // A null projection asks for every column, so both columns read below are
                // available when the provider has them.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                Pair create;
                try {
                    // A null cursor and a cursor with no rows both fail the same way, so callers
                    // never get a half-filled pair.
                    if (cursor == null || !cursor.moveToFirst()) {
                        throw new IOException("Empty cursor returned for file.");
                    } else {
                        // A null size becomes an empty string; for example, a row with a name and
                        // a null size gives the pair of that name and "".
                        create = Pair.create(cursor.getString(cursor.getColumnIndex("_display_name")), !cursor.isNull(cursor.getColumnIndex("_size")) ? cursor.getString(cursor.getColumnIndex("_size")) : "");
                    }
                } catch (Throwable e){
                    if (cursor != null){
                        try {
                            cursor.close();
                        } catch (Throwable createFailure) {
                            e.addSuppressed(createFailure);
                        }
                    }
                    throw e;
                }
                // Only the success path reaches here, because the catch block has already closed
                // the cursor before it rethrows.
                cursor.close();
                return create;
        }
    }

    /**
     * Kind 2 has no case label of its own and runs in the default branch.
     */
    public AsyncJob(ContentResolver contentResolver, Uri uri) {
        kind = 2;
        source = contentResolver;
        input = uri;
    }

    public AsyncJob(kd.b_2 sync, kd.c_2 data) {
        kind = 1;
        source = sync;
        input = data;
    }

    public AsyncJob(r_2 owner, c0_2 query) {
        kind = 0;
        source = owner;
        input = query;
    }

}

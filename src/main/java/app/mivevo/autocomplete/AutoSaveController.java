/*
 * Manages one auto-completion session at a time, built from the current record and setting lists.
 * start2 copies those lists into a new AutoSaveSession and launches AutoCompletionCoroutine only
 * when both lists are non-empty. reset cancels that job and clears the session and the started
 * flag. A session keeps the lists it was built with, so a caller replacing records or settings
 * must reset first, assign the new list, then call start2. The Context is held weakly and passed
 * on to the session.
 */
package app.mivevo.autocomplete;

import android.content.Context;

import app.glide.ParcelHelper;

import kotlin.collections.EmptyList;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSaveController {

	/**
	 * Empty list until a caller assigns one; start2 reads it only when it builds a new session.
	 */
	public List<MiveVo> records;
	public final WeakReference<Context> contextRef;
	/**
	 * Set by start2 and cleared only by reset, so any further start2 call does nothing until reset
	 * runs.
	 */
	public boolean started;
	public List<MiveVoSetting> settings;
	public AutoSaveSession session;

	public AutoSaveController(Context context) {
		this.records = EmptyList.INSTANCE;
		this.settings = EmptyList.INSTANCE;
		this.contextRef = new WeakReference<>(context);
	}

	/**
	 * Clears running, cancels the job if there is one, then drops the session, so the next start2
	 * builds a fresh one. With no session, it only clears started.
	 */
	public final void reset() {
		AutoSaveSession session = this.session;
		if (session != null) {
			session.running = false;
			Job job = session.job;
			if (job != null) {
				job.cancel((java.util.concurrent.CancellationException) null);
			}
			session.job = null;
		}
		this.session = null;
		this.started = false;
	}

	/**
	 * When started is false, started is set and the session is stored even if one list is empty
	 * and no job is launched. In that case isRunning still returns true.
	 */
	public final void start2() {
		AutoSaveSession session;
		if (this.started) {
			return;
		}
		this.started = true;
		session = new AutoSaveSession(contextRef, records, settings);
		if (!session.records.isEmpty() && !session.settings.isEmpty() && !session.running) {
			session.running = true;
			// launched with the default context and start mode
			session.job = ParcelHelper.createCoroutineSessionWithDefaults(GlobalScope.INSTANCE, null, 0, (scope, continuation) -> AutoCompletionCoroutineKt.AutoCompletionCoroutine(session, continuation), 3, null);
			((JobSupport) session.job).start();
		}
		this.session = session;
	}

	public final void start() {
		start2();
	}

	public final void stop() {
		reset();
	}

	/**
	 * Reports the started flag, not whether a job exists.
	 */
	public final boolean isRunning() {
		return started;
	}

	/**
	 * Per-start state given to the coroutine. pendingIds is backed by a ConcurrentHashMap, so adds
	 * and removes from several threads are thread-safe.
	 */
	public static final class AutoSaveSession {

		public final WeakReference<Context> contextRef;
		public final List<MiveVo> records;
		public final List<MiveVoSetting> settings;
		public Job job;
		public Set<String> pendingIds;
		public boolean running;

		public AutoSaveSession(WeakReference<Context> context, List<MiveVo> records, List<MiveVoSetting> settings) {
			this.contextRef = context;
			this.records = records;
			this.settings = settings;
			this.pendingIds = Collections.newSetFromMap(new ConcurrentHashMap<>());
		}
	}
}

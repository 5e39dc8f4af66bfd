/*
 * Packs five unrelated roles into the same generic slots primary, secondary, count and data, and
 * the type set by each constructor says which role applies. The roles are a singleton client that
 * hands IPC requests to a MessengerClient, a Subtitle over timed text cues, a reference-counted
 * looper thread holder, a decoded zzaed response with an operation type and optional
 * OperationInfo, and a lock-guarded string deque beside a concurrent map. Each method casts the
 * slots to the layout of one role, so it expects an instance built by the matching constructor.
 */
package app.resolve.model;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.google.android.gms.internal.ads.zzflv;
import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.internal.firebase_auth_api.zzaed;
import com.google.android.gms.tasks.Task;

import app.ui.CommonUtilsKt;
import app.ui.MediaUtilsKt;

import util.SearchUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import subtitle.Cue;
import subtitle.Subtitle;

import cues.TextCue;

import auth.OperationInfo;

import actions.LayoutContextProvider;
import actions.LinearLayoutBuilder;
import actions.MultiFactorAuthCredential;

public class MessengerIpcClient2 implements Subtitle {
  
  public static MessengerIpcClient2 instance;
  
  /**
   * 0 is the IPC client, 1 the subtitle, 2 the looper holder, 3 the zzaed response and 4 the
   * locked deque.
   */
  public final int type;
  
  /**
   * Per role: application context, cue list, HandlerThread (null until the first ensureLooper), a
   * value from the zzaed response, or the ReentrantLock.
   */
  public Object primary;
  
  /**
   * Per role: executor, interleaved start/end times, zzflv over the looper, zzc of the response,
   * or the ConcurrentHashMap.
   */
  public Object secondary;
  
  /**
   * Per role: 1, number of cues, active ensureLooper users, mapped operation type, or the
   * constructor argument.
   */
  public int count;
  
  /**
   * Per role: current MessengerClient, sorted event times, the monitor for ensureLooper,
   * OperationInfo or null, or the LinkedList deque.
   */
  public Object data;
  
  /**
   * Lazily builds the client with a single-thread scheduled executor wrapped so callers cannot
   * reconfigure it. Being synchronized, concurrent first calls create one instance, and later
   * calls ignore their context argument.
   */
  public static synchronized MessengerIpcClient2 getInstance(Context applicationContext) {
    if (instance == null) {
      zze.zza();
      instance = new MessengerIpcClient2(applicationContext, 
          Executors.unconfigurableScheduledExecutorService(
          Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
    } 
    return instance;
  }
  
  /**
   * Leaving primary null lets the first ensureLooper call start the thread, and the fresh object
   * in data serves as its monitor.
   */
  public MessengerIpcClient2() {
    type = 2;
    primary = null;
    secondary = null;
    count = 0;
    data = new Object();
  }
  
  /**
   * Keeps the application context rather than the passed one, so the long-lived singleton does not
   * hold a shorter-lived context.
   */
  public MessengerIpcClient2(Context applicationContext, ScheduledExecutorService executor) {
    type = 0;
    data = new MessengerClient(this);
    count = 1;
    secondary = executor;
    primary = applicationContext.getApplicationContext();
  }
  
  public MessengerIpcClient2(zzaed response) {
    type = 3;
    primary = response.zzh() ? response.zzd() : response.zzc();
    secondary = response.zzc();
    // Without zzi the type is fixed at 3 and no OperationInfo is attached.
    if (!response.zzi()) {
      count = 3;
      data = null;
      return;
    }
    String operation = response.zze();
    int operationIndex;
    // For example, RECOVER_EMAIL gives index 4, which the chain below turns into type 2, while
    // PASSWORD_RESET keeps 0.
    switch (operation) {
      case "REVERT_SECOND_FACTOR_ADDITION":
        operationIndex = 5;
        break;
      case "PASSWORD_RESET":
        operationIndex = 0;
        break;
      case "VERIFY_EMAIL":
        operationIndex = 1;
        break;
      case "VERIFY_AND_CHANGE_EMAIL":
        operationIndex = 3;
        break;
      case "EMAIL_SIGNIN":
        operationIndex = 2;
        break;
      case "RECOVER_EMAIL":
        operationIndex = 4;
        break;
      default:
        operationIndex = -1;
        break;
    }
    // Maps the operation name's index to the stored operation type; unknown names become 3.
    int operationType = 0;
    if (operationIndex != 0) {
      if (operationIndex == 1) {
        operationType = 1;
      } else if (operationIndex != 2) {
        if (operationIndex != 3) {
          if (operationIndex == 4) {
            operationType = 2;
          } else if (operationIndex == 5) {
            operationType = 6;
          } else {
            operationType = 3;
          } 
        } else {
          operationType = 5;
        } 
      } else {
        operationType = 4;
      } 
    } 
    count = operationType;
    // Types 4 (EMAIL_SIGNIN) and 3 (unknown) get no info. Others take the first of zzg, zzh, zzf
    // that holds, and data stays null if none does.
    if (operationType != 4 && 
      operationType != 3) {
      OperationInfo info = null;
      if (response.zzg()) {
        info = new MultiFactorAuthCredential(response.zzc(), MediaUtilsKt.toMultiFactorInfo(response.zzb()));
      } else if (response.zzh()) {
        info = new LayoutContextProvider(response.zzd(), response.zzc());
      } else if (response.zzf()) {
        info = new LinearLayoutBuilder(response.zzc());
      } 
      data = info;
    } else {
      data = null;
    } 
  }
  
  /**
   * Every deque method takes primary's lock first, and toString prints the map in secondary.
   */
  public MessengerIpcClient2(int count) {
    type = 4;
    primary = new ReentrantLock();
    secondary = new ConcurrentHashMap<>();
    data = new LinkedList<>();
    this.count = count;
  }
  
  /**
   * Start and end of cue j go to slots 2j and 2j+1, and a sorted copy becomes the event times.
   * Cues [0,5) and [2,3) give secondary {0,5,2,3} and data {0,2,3,5}, and duplicate times stay as
   * separate entries.
   */
  public MessengerIpcClient2(List<TextCue> cues) {
    type = 1;
    primary = cues;
    int size = cues.size();
    count = size;
    long[] times = new long[size * 2];
    this.secondary = times;
    for (int j = 0; j < count; j++) {
      TextCue textCue = cues.get(j);
      int k = j * 2;
      ((long[])this.secondary)[k] = textCue.startTime;
      times[k + 1] = textCue.endTime;
    } 
    int length = ((long[])this.secondary).length;
    long[] sortedTimes = Arrays.copyOf((long[])this.secondary, length);
    this.data = sortedTimes;
    Arrays.sort(sortedTimes);
  }
  
  @Override
  public int getEventTimeCount() {
    // Twice the cue count, since every start and end time is counted.
    return ((long[])this.data).length;
  }
  
  @Override
  public long getEventTimeUs(int index) {
    boolean valid;
    // Together the two checks bound index to [0, event count) before the sorted array is read.
    if (index >= 0) {
      valid = true;
    } else {
      valid = false;
    } 
    CommonUtilsKt.checkArgument(valid);
    if (index < ((long[])this.data).length) {
      valid = true;
    } else {
      valid = false;
    } 
    CommonUtilsKt.checkArgument(valid);
    return ((long[])this.data)[index];
  }
  
  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = SearchUtils.binarySearch((long[])this.data, timeUs, false, false);
    // An index at or past the end of the array is reported as -1.
    return (index < ((long[])this.data).length) ? index : -1;
  }
  
  @Override
  public List<Cue> getCues(long timeUs) {
    // Cues whose [start, end) range contains timeUs are collected. Those with both line and
    // position unset are merged, and the rest are kept as they are.
    Cue firstCue = null;
    SpannableStringBuilder combinedText = null;
    ArrayList<Cue> result = null;
    for (int i = 0; i < count; i++) {
      long[] times = (long[]) this.secondary;
      int index = i * 2;
      // End time is exclusive: a cue [0,5) is active at 4 but not at 5.
      if (times[index] <= timeUs && timeUs < times[index + 1]) {
        if (result == null)
          result = new ArrayList<>(); 
        Cue cue = ((List<TextCue>) this.primary).get(i);
        if (cue.line == Float.MIN_VALUE && cue.position == Float.MIN_VALUE) {
          if (firstCue == null) {
            firstCue = cue;
          } else if (combinedText == null) {
            combinedText = new SpannableStringBuilder();
            combinedText.append(firstCue.text).append("\n").append(cue.text);
          } else {
            combinedText.append("\n").append(cue.text);
          } 
        } else {
          result.add(cue);
        } 
      } 
    } 
    // A merged cue, or a single unpositioned cue, goes after all positioned cues.
    if (combinedText != null) {
      result.add(new TextCue(0L, 0L, combinedText, null, Float.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE));
    } else if (firstCue != null) {
      result.add(firstCue);
    } 
    if (result != null)
      return result; 
    // When no cue is active, an immutable empty list is returned instead of null.
    return Collections.emptyList();
  }
  
  @Override
  public String toString() {
    // Only type 4 prints its map; other roles fall back to Object's default.
    switch (this.type) {
      default:
        return super.toString();
      case 4:
        break;
    } 
    return ((Map)this.secondary).toString();
  }
  
  public void pushFront(String value) {
    ((ReentrantLock)this.primary).lock();
    try {
      ((Deque<String>)this.data).addFirst(value);
      return;
    } finally {
      ((ReentrantLock)this.primary).unlock();
    } 
  }
  
  /**
   * Removing the first existing copy before re-adding puts a present value at the head without
   * duplicating it; an absent value is simply added.
   */
  public void moveToFront(String value) {
    ((ReentrantLock)this.primary).lock();
    try {
      ((Deque<String>)this.data).removeFirstOccurrence(value);
      ((Deque<String>)this.data).addFirst(value);
      return;
    } finally {
      ((ReentrantLock)this.primary).unlock();
    } 
  }
  
  public String popLast() {
    ((ReentrantLock)this.primary).lock();
    try {
      // removeLast throws NoSuchElementException on an empty deque, and the finally block still
      // releases the lock.
      return ((Deque<String>)this.data).removeLast();
    } finally {
      ((ReentrantLock)this.primary).unlock();
    } 
  }
  
  /**
   * Counts the users of one HandlerThread under the data monitor. At count 0 it either starts the
   * thread and wraps its looper in zzflv, or wakes threads waiting on the monitor when the thread
   * already exists. Otherwise it requires the thread, and every call raises count.
   */
  public Looper ensureLooper() {
    synchronized (this.data) {
      if (this.count == 0) {
        if (this.primary == null) {
          Logger2.log("Starting the looper thread.");
          HandlerThread handlerThread = new HandlerThread("LooperProvider");
          this.primary = handlerThread;
          handlerThread.start();
          this.secondary = new zzflv(((HandlerThread)this.primary).getLooper());
          Logger2.log("Looper thread started.");
        } else {
          Logger2.log("Resuming the looper thread");
          ((Object)this.data).notifyAll();
        } 
      } else {
        Intrinsics.checkNotNull((HandlerThread)this.primary, "Invalid state: handlerThread should already been initialized.");
      } 
      this.count++;
      return ((HandlerThread)this.primary).getLooper();
    } 
  }
  
  /**
   * When the current MessengerClient refuses the request, a fresh client replaces it and takes the
   * request. Synchronization keeps that swap atomic with other enqueue calls.
   */
  public synchronized <T> Task<T> enqueue(IpcRequest<T> request) {
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      String str = String.valueOf(request);
      // Capacity 9 is the length of the "Queueing " prefix.
      StringBuilder stringBuilder = new StringBuilder(str.length() + 9);
      stringBuilder.append("Queueing ");
      stringBuilder.append(str);
      Log.d("MessengerIpcClient", stringBuilder.toString());
    } 
    if (!((MessengerClient)this.data).tryAdd(request)) {
      MessengerClient messengerClient = new MessengerClient(this);
      this.data = messengerClient;
      messengerClient.tryAdd(request);
    } 
    return request.taskCompletionSource.getTask();
  }
}

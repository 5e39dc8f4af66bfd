/*
 * Holds an EventData source of SegmentedButtonGroup events together with a mutable, string-keyed
 * map of ReplyCompleteListener entries; the constructor stores the source and ignores the context.
 */
package app.components;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sync.ReplyCompleteListener;
import events.EventData;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

public class ComponentContainer {

  public final EventData<SegmentedButtonGroup> source;

  public final Map<String, ReplyCompleteListener> entries = new HashMap<>();

  public ComponentContainer(
      Context context, EventData<SegmentedButtonGroup> source) {

    this.source = source;
  }

}

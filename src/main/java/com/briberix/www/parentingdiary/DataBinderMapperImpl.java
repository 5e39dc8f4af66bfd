/*
 * Data binding mapper for this module's two list item layouts. It turns a layout resource id into
 * a binding object after checking the root view's tag, converts tags back to layout ids, and names
 * binding ids. layoutIds maps each layout resource to a local constant, and LayoutTagMapper holds
 * the reverse lookup from tag to layout. Unknown layouts give null and unknown tags give 0.
 * collectDependencies lists the mappers of the base adapters and instantsearch libraries, which
 * cover their own layouts.
 */
package com.briberix.www.parentingdiary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.prilarex.databinding.LastModifiedHitBinding;
import app.prilarex.databinding.TimestampHitBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    private static final int LAYOUT_BABYSTORYDEFAULTHITSITEM = 1;

    private static final int LAYOUT_BABYSTORYPARTICIPATIONHITSITEM = 2;

    /**
     * SparseIntArray.get returns 0 for a missing key. The local constants therefore start at 1,
     * and 0 means the layout does not belong to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(com.briberix.www.parentingdiary.R.layout.baby_story_default_hits_item, LAYOUT_BABYSTORYDEFAULTHITSITEM);
        layoutIds.put(com.briberix.www.parentingdiary.R.layout.baby_story_participation_hits_item, LAYOUT_BABYSTORYPARTICIPATIONHITSITEM);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.algolia.instantsearch.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view of a known layout without a tag fails at once instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BABYSTORYDEFAULTHITSITEM: {
                    // Only the exact tag is accepted. A baby_story_default_hits_item root tagged
                    // with anything else throws, and the message names the tag it received.
                    if ("layout/baby_story_default_hits_item_0".equals(tag)) {
                        return new TimestampHitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for baby_story_default_hits_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BABYSTORYPARTICIPATIONHITSITEM: {
                    if ("layout/baby_story_participation_hits_item_0".equals(tag)) {
                        return new LastModifiedHitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for baby_story_participation_hits_item is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids not in layoutIds give null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMapper.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all". Any other id gives null, because SparseArray.get returns
        // null for a missing key.
        return BindingIdNames.brNames.get(localId);
    }

    public static class BindingIdNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class LayoutTagMapper {
        /**
         * The reverse of layoutIds: maps each expected root tag to the layout resource id that
         * getLayoutId returns.
         */
        public static final HashMap<String, Integer> layoutTags;

        static {
            layoutTags = new HashMap<String, Integer>(2);
            layoutTags.put("layout/baby_story_default_hits_item_0", com.briberix.www.parentingdiary.R.layout.baby_story_default_hits_item);
            layoutTags.put("layout/baby_story_participation_hits_item_0", com.briberix.www.parentingdiary.R.layout.baby_story_participation_hits_item);
        }
    }
}

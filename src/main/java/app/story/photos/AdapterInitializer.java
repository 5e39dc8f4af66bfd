/*
 * Supplies a new StoryImagesAdapter when invoked, and StoryImagesFragment's lazy adapter calls its
 * shared INSTANCE once to build the adapter.
 */
package app.story.photos;

import kotlin.jvm.internal.Lambda;

public final class AdapterInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    public AdapterInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StoryImagesAdapter();
    }
}

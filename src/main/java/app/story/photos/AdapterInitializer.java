package app.story.photos;

import kl.j_2;

/**
 * Lazily builds the single image adapter for the fragment.
 */
public final class AdapterInitializer extends j_2 implements jl.a_2 {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    public AdapterInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StoryImagesAdapter();
    }
}

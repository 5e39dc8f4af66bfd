/*
 * Global, insertion-ordered map from an item class to the factory that creates it; register keys
 * each factory by its own getItemClass().
 */
package factory;

import androidx.recyclerview.widget.RecyclerView;

import items.Draggable;
import cf.Item;

import java.util.LinkedHashMap;

public final class ModelFactoryRegistry {
    public static final ModelFactoryRegistry instance = null;

    public static final LinkedHashMap<Class<? extends Item<? extends Draggable<? extends RecyclerView.ViewHolder>>>, ModelFactory<?>> factories = new LinkedHashMap();
    /**
     * Registering a second factory for the same class replaces the first, and the key keeps its
     * original place in iteration order.
     */
    public static final void register(ModelFactory<?> factory) {
        factories.put(factory.getItemClass(), factory);
    }
}

package io.realm.internal;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmChangeListener;

/**
 * Stands in for Realm's io.realm.internal.ObservableCollection: a collection that has listeners,
 * and the pair of a collection and one of its listeners.
 */
public interface ObservableCollection {

    /** A collection and one listener, either kind of change listener. */
    class a_2<T> {
        public final T collection;
        public final Object listener;

        public a_2(T collection, Object listener) {
            this.collection = collection;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        public void onChange(OrderedCollectionChangeSet changeSet) {
            if (listener instanceof OrderedRealmCollectionChangeListener) {
                ((OrderedRealmCollectionChangeListener<T>) listener).onChange(collection, changeSet);
            } else {
                ((RealmChangeListener<T>) listener).onChange(collection);
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2<?>) o).collection == collection && ((a_2<?>) o).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(collection) * 31 + System.identityHashCode(listener);
        }
    }
}

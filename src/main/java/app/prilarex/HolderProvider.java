/*
 * Function0 that returns the ChatRepository companion instance. It is shared as a singleton with
 * lazy holders such as PrilaRexHolder's provider.
 */
package app.prilarex;

import app.data.firestore2.ChatRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderProvider extends Lambda implements Function0 {
    public static final HolderProvider instance = new HolderProvider();

    @Override
    public Object invoke() {
        return ChatRepository.Companion.getInstance();
    }

    public HolderProvider() {
        super(0);
    }
}

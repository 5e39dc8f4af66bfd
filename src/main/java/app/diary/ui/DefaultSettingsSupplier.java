/*
 * Supplies the shared AccountRepository instance as a Kotlin Function0, so ExportSessionState's
 * lazy fetches it on first use; one static instance serves every caller.
 */
package app.diary.ui;

import app.account.AccountRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSettingsSupplier extends Lambda implements Function0 {

    public static final DefaultSettingsSupplier instance = new DefaultSettingsSupplier();

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }

    public DefaultSettingsSupplier() {
        super(0);
    }
}

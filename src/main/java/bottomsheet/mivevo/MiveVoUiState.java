/*
 * A stateless singleton whose invoke calls MiveVoRepository.getInstance() each time, so a lazy
 * holding it makes that call once.
 */
package bottomsheet.mivevo;

import app.data.firestore2.MiveVoRepository;
import kotlin.jvm.functions.Function0;

/** Supplies the living-record repository the sheet's lazy holds. */
public final class MiveVoUiState implements Function0<MiveVoRepository> {
    public static final MiveVoUiState INSTANCE = new MiveVoUiState();

    @Override
    public MiveVoRepository invoke() {
        return MiveVoRepository.getInstance();
    }
}

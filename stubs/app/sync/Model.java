// Stand-in for the Facebook SDK's on-device model (its weights) as the tree names it.
package app.sync;

import java.util.Collections;
import java.util.Map;

public final class Model {
    /** Renames of weight names read from a model file; names not in it are kept. */
    public static final Map<String, String> keyMapping = Collections.emptyMap();

    public final Map<String, Tensor> weights;
    public final String useCase;

    public Model(Map<String, Tensor> weights, String useCase) {
        if (weights == null || weights.isEmpty()) throw new IllegalArgumentException("no weights");
        this.weights = weights;
        this.useCase = useCase;
    }
}

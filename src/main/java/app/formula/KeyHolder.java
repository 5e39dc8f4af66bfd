/*
 * Holds one parameter either as a name (kind 1) or as a Path (kind 2); the no-argument constructor
 * leaves kind at 0.
 */
package app.formula;

import com.jayway.jsonpath.internal.Path;
import com.jayway.jsonpath.internal.function.latebinding.ILateBindingValue;

public class KeyHolder {
    public String name;
    public Path value;
    public Boolean defaultFlag = false;
    public int kind;
    public ILateBindingValue supplier;

    public KeyHolder() {}

    public KeyHolder(String name) {
        this.name = name;
        kind = 1;
    }

    public KeyHolder(Path value) {
        this.value = value;
        kind = 2;
    }

    public Object evaluate() {
        // Needs supplier to be set first; otherwise this throws NullPointerException.
        return supplier.get();
    }
}

// Stand-in for the Facebook SDK's AppEvent (obfuscated name d_2): one logged event with its parameters.
package y2;

import android.os.Bundle;

public final class d_2 {
    public final String name;
    public final Bundle parameters;

    public d_2(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}

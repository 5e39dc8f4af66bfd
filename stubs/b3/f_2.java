// Stand-in for the Facebook SDK's app-indexing request callback (obfuscated name f_2): the answer is read by the caller, so it does nothing more.
package b3;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class f_2 implements GraphRequest.Callback {
    public static final f_2 a = new f_2();

    @Override
    public void onCompleted(GraphResponse response) {
    }
}

// Stand-in for the Mobile Ads SDK's ad request task: where the request comes from and what it asks for.
package request;

public class AdRequestTask {
    public final Object source;
    public final String key;
    public final Object value;

    public AdRequestTask(Object source, String key, Object value) {
        this.source = source;
        this.key = key;
        this.value = value;
    }
}

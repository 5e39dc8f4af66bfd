// Stand-in for the Mobile Ads SDK's ad request: what an ad view loads with.
package adview;

public class AdRequestParcel {
    public final Object request;

    public AdRequestParcel(Object request) {
        this.request = request;
    }
}

// Stand-in for Data Transport's Transformer as the tree names it (PlatformInfoProvider): turns an event into its payload.
package transport;

public interface PlatformInfoProvider {
    Object apply(Object event);
}

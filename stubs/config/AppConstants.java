// Stand-in for a library constant holder as the tree names it (config.AppConstants).
package config;

public final class AppConstants {
    public static final int code = 0;

    private AppConstants() {
    }
}

/*
 * A single shared instance that declares no members of its own.
 */
package app.results;

/**
 * The result codes the callbacks answer with.
 */
public final class ResultCodes {
    public static final ResultCodes INSTANCE = new ResultCodes();

    private ResultCodes() {
    }
}

/*
 * A signal and the time in milliseconds when it expires.
 */
package signals;

public class CachedSignal {

    public final String signal;
    public final long expiresAt;

    public CachedSignal(String signal, long expiresAt) {
        this.signal = signal;
        this.expiresAt = expiresAt;
    }
}

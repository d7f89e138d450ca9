/*
 * Tells which API's client a descriptor builds (1 is SafetyNet).
 */
package common;

public final class ApiClientBuilder {

    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}

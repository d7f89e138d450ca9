/*
 * The result of a consent update; status 2 needs no refresh.
 */
package consentstate;

public class ConsentResult {

    public final int status;

    public ConsentResult(int status) {
        this.status = status;
    }
}

/*
 * An SDK error: its type, message and code.
 */
package errors;

public class SdkError {

    public final int type;
    public final String message;
    public final int code;

    public SdkError(int type, String message, int code) {
        this.type = type;
        this.message = message;
        this.code = code;
    }
}

/*
 * An id written to the log without its characters.
 */
package measurement;

public class MaskedValue {

    private final String value;

    public MaskedValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? "null" : "<" + value.length() + " chars>";
    }
}

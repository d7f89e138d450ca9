/*
 * Obfuscated holder (outside code, not served) of one value.
 */
package A2;

public class i_2 {

    public Object e;
}

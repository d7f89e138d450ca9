/*
 * Play-services stand-in: the obfuscated connection result; code 0 is success.
 */
package g5;

public class b_2 {

    public static final b_2 L = new b_2(0);

    public final int code;

    public b_2(int code) {
        this.code = code;
    }

    public boolean O() {
        return code == 0;
    }
}

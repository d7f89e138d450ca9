/*
 * Obfuscated WebView message (outside code, not served): carries its data.
 */
package f2;

public class o_2 {

    private final String data;

    public o_2(String data) {
        this.data = data;
    }

    public String b() {
        return data;
    }
}

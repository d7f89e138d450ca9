/*
 * Play-services stand-in: an obfuscated API client; disconnecting only marks it.
 */
package k5;

public class f_2 {

    public boolean disconnected;

    public void g() {
        disconnected = true;
    }
}

/*
 * Ads stand-in: an obfuscated ad session; finishing it only marks it finished.
 */
package h4;

public class c_2 {

    public boolean finished;

    public void a() {
        finished = true;
    }
}

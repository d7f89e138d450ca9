/*
 * Obfuscated holder (outside code, not served) of the parts a W2.q_2 is built from.
 */
package q;

public class r1_2 {

    public Object e;
    public Object i;
    public Object v;
    public Object w;
    public Object L;
    public Object M;
    public Object N;
}

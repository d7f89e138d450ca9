/*
 * Play-services stand-in: the obfuscated API client; it holds its state and connects to
 * nothing.
 */
package i5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class B_2 {

    public final ReentrantLock d = new ReentrantLock();
    public final Condition e = d.newCondition();
    public J Q;
    public Object N;
    public Object O;
    public Object v;
    public Object P;
    public Object i;
    public final Map<Object, Object> L = new HashMap<>();
    public final Scopes S = new Scopes();

    public static class Scopes {

        public Set<Object> V;
    }
}

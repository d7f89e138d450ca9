/*
 * Obfuscated array pool (outside code, not served): arrays handed back through i are lent out
 * again by e when they are large enough.
 */
package C0;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class J {

    private final List<Object> free = new ArrayList<>();

    public synchronized Object e(int size, Class<?> arrayClass) {
        for (Iterator<Object> it = free.iterator(); it.hasNext(); ) {
            Object array = it.next();
            if (arrayClass.isInstance(array) && Array.getLength(array) >= size) {
                it.remove();
                return array;
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void i(Object array) {
        free.add(array);
    }
}

/*
 * One item that a pipeline handles.
 */
package pipeline;

public class Item {

    public final Object value;

    public Item(Object value) {
        this.value = value;
    }
}

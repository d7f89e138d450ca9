/*
 * One item that a pipeline handles.
 */
package pipeline;

public class Item {
}

/*
 * Base of the library's components; it holds no state of its own.
 */
package component;

public class BaseComponent {
}

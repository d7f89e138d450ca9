/*
 * The kinds of consent that measurement asks for.
 */
package measurement;

public enum ConsentType {
    ANALYTICS_STORAGE
}

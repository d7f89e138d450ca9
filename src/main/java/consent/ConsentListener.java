/*
 * Told when the consent information has been updated.
 */
package consent;

public interface ConsentListener {

    void onUpdated();
}

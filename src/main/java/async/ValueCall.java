/*
 * Computes one value.
 */
package async;

public interface ValueCall {

    Object call() throws Exception;
}

/*
 * Completes a pending task once, with a result or an exception.
 */
package completion;

public interface TaskSource {

    void setResult(Object result);

    void setException(Exception e);
}

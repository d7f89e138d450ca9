/*
 * A unit of work without a result.
 */
package work;

public class Job {

    public final Runnable body;

    public Job(Runnable body) {
        this.body = body;
    }
}

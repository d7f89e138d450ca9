/*
 * Jobs run one after another.
 */
package work;

import java.util.List;

public class Batch {

    public final List<Job> jobs;

    public Batch(List<Job> jobs) {
        this.jobs = jobs;
    }
}

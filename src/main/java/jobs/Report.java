/*
 * A report waiting to be sent, known by its id.
 */
package jobs;

public class Report {

    public final String id;

    public Report(String id) {
        this.id = id;
    }
}

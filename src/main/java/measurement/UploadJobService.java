/*
 * The job service that runs measurement uploads.
 */
package measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class UploadJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** Tells the system that the upload job is done and needs no reschedule. */
    public void onUploadFinished(JobParameters params) {
        jobFinished(params, false);
    }
}

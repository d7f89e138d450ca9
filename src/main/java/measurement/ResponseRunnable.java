/*
 * Hands a network response to the session of the task that fetched it.
 */
package measurement;

import app.runner.TaskRunner;

import config.Session;

import java.io.IOException;
import java.util.Map;

public class ResponseRunnable implements Runnable {

    public TaskRunner task;
    public int status;
    public IOException error;
    public byte[] body;
    public Map headers;

    @Override
    public void run() {
        ((Session) task.arg).onResponse(status, error, body, headers);
    }
}

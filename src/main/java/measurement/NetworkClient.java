/*
 * Makes the measurement network requests; their answers are handled on the host's scheduler.
 */
package measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Holds the host whose scheduler handles responses; readBody drains a connection's input stream
 * into a byte array.
 */
public class NetworkClient {

    public final MeasurementHost host;

    public NetworkClient(MeasurementHost host) {
        this.host = host;
    }

    public WorkerScheduler scheduler() {
        return host.scheduler;
    }

    /** The whole response body. */
    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Try-with-resources closes the stream even when a read throws, and the IOException still
        // reaches the caller.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            int count;
            // The loop ends when read signals the end of the stream by returning -1.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        return out.toByteArray();
    }
}

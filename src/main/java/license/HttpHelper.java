/*
 * Opens the HTTPS connections of the licence and link requests.
 */
package license;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.TaggedLogger;

public final class HttpHelper {

    public static final TaggedLogger logger = new TaggedLogger("HttpHelper");

    private HttpHelper() {
    }

    /** Opens a connection to the URL with each entry of the map as a request header. */
    public static HttpsURLConnection open(String url, HashMap<String, String> headers) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }
}

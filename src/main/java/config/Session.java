/*
 * A session, its licence statistics, the last licence verdict (null until checked) and the last
 * network response.
 */
package config;

import java.io.IOException;
import java.util.Map;

import license.LicenseStats;

public class Session {

    public final LicenseStats stats = new LicenseStats();
    public Boolean licensed;
    public int status;
    public IOException error;
    public byte[] body;
    public Map headers;

    public void onResponse(int status, IOException error, byte[] body, Map headers) {
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}

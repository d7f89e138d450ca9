/*
 * A session and its licence statistics.
 */
package config;

import license.LicenseStats;

public class Session {

    public final LicenseStats stats = new LicenseStats();
}

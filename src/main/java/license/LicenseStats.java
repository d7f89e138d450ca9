/*
 * Counts licence checks.
 */
package license;

public class LicenseStats {

    public int attempts;
}

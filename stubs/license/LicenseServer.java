/*
 * Licence-server stand-in: the licence server can't be had here, so every check is refused.
 */
package license;

final class LicenseServer {

    private LicenseServer() {
    }

    static boolean verify(String packageName) {
        return false;
    }
}

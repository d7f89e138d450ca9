/*
 * The logger of the licence module.
 */
package license;

import logging.TaggedLogger;

public final class LicenseLog {

    public static final TaggedLogger logger = new TaggedLogger("License");

    private LicenseLog() {
    }
}

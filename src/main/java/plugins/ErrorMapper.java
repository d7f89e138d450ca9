/*
 * Maps a failed API status to the exception that a client reports.
 */
package plugins;

public final class ErrorMapper {
}

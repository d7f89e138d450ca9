/*
 * Declares a final BaseComponent subtype that adds no members of its own.
 */
package app.safetynet;

import component.BaseComponent;

public final class SafetyNetWrapper extends BaseComponent {
}

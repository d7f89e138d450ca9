/*
 * A user property that is set only when its condition holds.
 */
package measurement;

public class ConditionalProperty {

    public final UserProperty property;

    public ConditionalProperty(UserProperty property) {
        this.property = property;
    }
}

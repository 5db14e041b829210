package allone.component.range;

/**
 * Something that can be located
 */
public interface Positioned extends Comparable {

    /**
     * Comparable is raw here, so compareTo takes any Object.
     */
    double position();

}

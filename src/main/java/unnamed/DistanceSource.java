/*
 * Gives a named source of a single distance value.
 */
package unnamed;

public interface DistanceSource {
    String getName();
    double getDistance();
}

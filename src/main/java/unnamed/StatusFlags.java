/*
 * Interface constants, implicitly public static final: ENABLED is 1 and DISABLED is 0.
 */
package unnamed;

public interface StatusFlags {
    int ENABLED = 1;
    int DISABLED = 0;
}

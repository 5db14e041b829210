/*
 * Integer mode constants numbered 0 to 4.
 */
package unnamed;

public interface ModeCode {
    static final int ModeNone = 0;

    static final int ModeOne = 1;

    static final int ModeTwo = 2;

    static final int ModeThree = 3;

    static final int ModeFour = 4;
}

/*
 * Holds one shared name constant so callers use the same string.
 */
package unnamed;

public interface DwConstants {
    public static final String DW_COMPLETE_NAME = "NAME_ON_DW_COMPLETE";
}

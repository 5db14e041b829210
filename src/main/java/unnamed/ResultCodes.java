/*
 * Holds shared string result codes: a separator, "0" for success and a set of negative error
 * codes.
 */
package unnamed;

public class ResultCodes {
	/**
	 * Unlike the codes, SEPARATOR is not final, so an assignment anywhere changes it for every
	 * reader.
	 */
	public static String SEPARATOR = ";";
    public static final String SUCCESS_CODE = "0";
    public static final String ERROR_CODE_NEG1 = "-1";
    public static final String ERROR_CODE_NEG2 = "-2";
    public static final String ERROR_CODE_NEG3 = "-3";
    public static final String ERROR_CODE_NEG4 = "-4";
    public static final String ERROR_CODE_NEG5 = "-5";
    public static final String ERROR_CODE_NEG15 = "-15";
    public static final String ERROR_CODE_NEG20 = "-20";
    public static final String ERROR_CODE_NEG21 = "-21";
    public static final String ERROR_CODE_NEG22 = "-22";
    public static final String ERROR_CODE_NEG23 = "-23";
}

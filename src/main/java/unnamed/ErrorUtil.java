/*
 * Keeps a shared XmlConfig registry of error messages, loaded from files by isErrorFile, read by
 * describeError and emptied by clearErrors. It also tags details with the EXERR prefix and checks
 * whether a code has the expected shape before returning a message.
 */
package unnamed;

import java.io.File;

public class ErrorUtil {
    public static final String ERROR_PREFIX = "EXERR";

    private static XmlConfig errorRegistry = new XmlConfig();

    public static String wrapError(String detail) {
        return "EXERR" + detail;
    }

    public static String describeError(String errorCode) {
        String message = errorRegistry.get(errorCode);
        return message;
    }

    public static boolean isErrorFile(String filePath) {
        File file = new File(filePath);
        return errorRegistry.loadFile(file);
    }

    public static void clearErrors() {
        errorRegistry.reset();
    }

    /**
     * A code must have at least nine characters: the five-letter prefix plus four more. The first
     * character after the prefix must pass XmlConfig.isHexDigit. For example, "EXERR1ABC" passes,
     * while "EXERRZ123" and "EXERR12" fail.
     */
    private static boolean isErrorCode(String errorCode) {
        if (errorCode == null || errorCode.length() < "EXERR".length() + 4)
            return false;
        if (!errorCode.startsWith("EXERR"))
            return false;
        if (!XmlConfig.isHexDigit(errorCode.charAt("EXERR".length())))
            return false;
        return true;
    }

    public static String getErrorMessage(String errorCode, String errorMessage) {
        // Codes that are null or badly formed get a fixed unknown-error text instead of the
        // caller's message.
        if (!isErrorCode(errorCode)) {
            return fallbackMessage(errorCode, "Unknow error!");
        }

        return fallbackMessage(errorCode, errorMessage);
    }

    private static String fallbackMessage(String errorCode, String message) {
        return message;
    }

    public static void printSample(String[] parameters) {
        System.out.println(String.format("%1$s %2$s %3$s %n", "1234", "1234", "1234", "1234",
                "1234", "1234", "1234", "1234"));
    }
}

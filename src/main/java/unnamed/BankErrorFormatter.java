/*
 * Checks whether an error code has the expected shape and picks the message to return: the fixed
 * unknown-error text for a malformed code, otherwise the default the caller passed in.
 * getErrorMessage runs the shape check in hasValidPrefix, which uses isValidSuffix for the letter
 * after the prefix, and both branches go through fallbackMessage, which returns its second
 * argument as given.
 */
package unnamed;

/**
 * Resolves messages for bank service error codes.
 *
 */
public class BankErrorFormatter
{
    public final static String errorPrefix = "BankERR";

    private final static char SUFFIX_A = 'a';
    
    private final static char SUFFIX_B = 'b';
    
    private final static char SUFFIX_C = 'c';
    
    private final static char SUFFIX_D = 'd';
    
    private final static char SUFFIX_E = 'e';
    
    private final static char SUFFIX_F = 'f';
    
    private final static char SUFFIX_G = 'g';
    
    private final static char[] VALID_SUFFIXES = {
        SUFFIX_A,
        SUFFIX_B,
        SUFFIX_C,
        SUFFIX_D,
        SUFFIX_E,
        SUFFIX_F,
        SUFFIX_G};
    
    private final static String UNKNOWN_ERROR_MESSAGE = "Unknow error!";

    private static boolean isValidSuffix(final char ch)
    {
        for (char s : VALID_SUFFIXES)
        {
            if (s == ch)
            {
                return true;
            }
        }

        return false;
    }
    
    private static boolean hasValidPrefix(final String errorCode)
    {
        // The prefix is 7 characters, so the shortest accepted code has 11; "BankERRa12" (10
        // characters) is rejected before any other test, and a null code returns false here
        // instead of throwing.
        if (errorCode == null
                || errorCode.length() < errorPrefix.length() + 4)
        {
            return false;
        }
        if (!errorCode.startsWith(errorPrefix))
        {
            return false;
        }
        if (!isValidSuffix(errorCode.charAt(errorPrefix.length())))
        {
            return false;
        }

        return true;
    }

    public static String getErrorMessage(final String errorCode, final String defaultMessage)
    {
        if (!hasValidPrefix(errorCode))
        {
            return fallbackMessage(errorCode, UNKNOWN_ERROR_MESSAGE);
        }

        return fallbackMessage(errorCode, defaultMessage);
    }

    private static String fallbackMessage(final String errorCode, final String defaultMessage)
    {
        return defaultMessage;
    }
}

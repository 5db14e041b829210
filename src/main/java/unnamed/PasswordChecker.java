package unnamed;

/**
 * Checks a password against a length range of 6 to 30 characters inclusive and a required mix of
 * character kinds.
 */
public class PasswordChecker {

	public static final int MIN_LENGTH = 6;
	public static final int MAX_LENGTH = 30;

	/**
	 * A null pwd throws NullPointerException.
	 */
	public static boolean isValid(String pwd) {
		char[] pwdchars = pwd.toCharArray();
		if (!hasValidLength(pwdchars)) {
			return false;
		}
		if (!hasRequiredCharTypes(pwdchars)) {
			return false;
		}
		return true;
	}

	private static boolean hasValidLength(char[] pwdchars) {
		if (pwdchars.length >= MIN_LENGTH && pwdchars.length <= MAX_LENGTH) {
			return true;
		}
		return false;
	}
	
	/**
	 * Needs at least one digit, one uppercase and one lowercase letter; other characters are
	 * allowed but count for nothing, so Abc123 passes while abc123! fails.
	 */
	private static boolean hasRequiredCharTypes(char[] pwdchars) {
		boolean hasNumber = false;
		boolean hasBigLetter = false;
		boolean hasSmallLetter = false;
		for (char ch : pwdchars) {
			if (Character.isDigit(ch)) {
				hasNumber = true;
				continue;
			}
			if (Character.isUpperCase(ch)) {
				hasBigLetter = true;
				continue;
			}
			if (Character.isLowerCase(ch)) {
				hasSmallLetter = true;
			}
		}
		if (!hasNumber || !hasBigLetter || !hasSmallLetter) {
			return false;
		}
		return true;
	}
	
}

/*
 * Mutable holder for the per-bank signup options that BankSession.getSignupSettings builds from a
 * bank's metadata map. They cover whether clients may sign up or modify, whether to show a signup
 * address, the address itself, and whether to hide the signup item. Defaults for missing metadata
 * come from that method, since this class takes every value in its constructor.
 */
package unnamed;

public class SignupSettings {

	private boolean allowClientSignup;

	private boolean showSignupUrl;

	private String signupUrl;

	private boolean hideSignupItem;

	private boolean allowClientModify;

	public SignupSettings(boolean allowClientSignup, boolean showSignupUrl,
			String signupUrl, boolean hideSignupItem, boolean allowClientModify) {
		super();
		this.allowClientSignup = allowClientSignup;
		this.showSignupUrl = showSignupUrl;
		this.signupUrl = signupUrl;
		this.hideSignupItem = hideSignupItem;
		this.allowClientModify = allowClientModify;
	}

	public boolean isAllowClientSignup() {
		return allowClientSignup;
	}

	public void setAllowClientSignup(boolean allowClientSignup) {
		this.allowClientSignup = allowClientSignup;
	}

	public boolean isShowSignupUrl() {
		return showSignupUrl;
	}

	public void setShowSignupUrl(boolean showSignupUrl) {
		this.showSignupUrl = showSignupUrl;
	}

	public String getSignupUrl() {
		return signupUrl;
	}

	public void setSignupUrl(String signupUrl) {
		this.signupUrl = signupUrl;
	}

	public boolean isHideSignupItem() {
		return hideSignupItem;
	}

	public void setHideSignupItem(boolean hideSignupItem) {
		this.hideSignupItem = hideSignupItem;
	}

	public boolean isAllowClientModify() {
		return allowClientModify;
	}

	public void setAllowClientModify(boolean allowClientModify) {
		this.allowClientModify = allowClientModify;
	}

}

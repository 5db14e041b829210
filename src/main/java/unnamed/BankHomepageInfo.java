/*
 * Mutable holder for whether to show a bank's homepage hint and its homepage address;
 * BankSession.getHomepageInfo builds it from bank metadata and returns it typed as BankCommStub.
 */
package unnamed;

import allone.station.bank.frame.basic.comm.BankCommStub;

public class BankHomepageInfo extends BankCommStub{
	
	private boolean showHomepageHint;
	
	private String  homepageUrl;

	public BankHomepageInfo(boolean showHomepageHint, String homepageUrl) {
		super();
		this.showHomepageHint = showHomepageHint;
		this.homepageUrl = homepageUrl;
	}

	public boolean isShowHomepageHint() {
		return showHomepageHint;
	}

	public void setShowHomepageHint(boolean showHomepageHint) {
		this.showHomepageHint = showHomepageHint;
	}

	public String getHomepageUrl() {
		return homepageUrl;
	}

	public void setHomepageUrl(String homepageUrl) {
		this.homepageUrl = homepageUrl;
	}

}

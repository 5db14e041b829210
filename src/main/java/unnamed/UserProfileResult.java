/*
 * Carries a user's bank profile and profile stream. queryUserProfile also fills the notice,
 * because it requests one, while bindBankAccount fills the extra-info map instead. Fields that a
 * call does not set stay null, and on a failed reply only the inherited error fields are
 * meaningful.
 */
package unnamed;

import java.util.Map;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public class UserProfileResult extends BaseResult {

	private UserBankProfile profile;

	private UserBankProfileStream profileStream;

	private String notice;

	private Map otherInfo;

	public UserBankProfile getProfile() {
		return profile;
	}

	public void setProfile(UserBankProfile profile) {
		this.profile = profile;
	}

	public UserBankProfileStream getProfileStream() {
		return profileStream;
	}

	public void setProfileStream(UserBankProfileStream profileStream) {
		this.profileStream = profileStream;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public Map getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(Map otherInfo) {
		this.otherInfo = otherInfo;
	}

}

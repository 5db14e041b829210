/*
 * Writes a dealer's encoded password and needChange flag in one upsert statement, creating the
 * password row when none exists.
 */
package unnamed;

import allone.crypto.PasswordEncoder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Sets a dealer's login password (by an administrator), and whether the dealer must change it at
 * the next login.
 */
public class DealerPasswordService extends BaseDao2 {

	public void changePassword(String dealerName, String password, int needToChange) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		try {
			con = getConnection();
			// On a duplicate dealerName key the existing row's loginpass and needChange are
			// overwritten, which is why parameters 4 and 5 repeat the values of 2 and 3.
			ps = con.prepareStatement("insert into QT_DealerPassword(dealerName,loginpass,needChange) values (?,?,?)"
					+ " ON DUPLICATE KEY UPDATE loginpass=?,needChange=?");
			String encoded = PasswordEncoder.encode(password);
			ps.setString(1, dealerName);
			ps.setString(2, encoded);
			ps.setInt(3, needToChange);
			ps.setString(4, encoded);
			ps.setInt(5, needToChange);
			ps.executeUpdate();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
			}
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
			}
		}
	}
}

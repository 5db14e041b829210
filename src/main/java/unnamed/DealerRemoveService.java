/*
 * Deletes a dealer's QT_Dealer row and QT_DealerPassword row in one transaction, so both deletions
 * commit together or are rolled back together.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Removes a dealer: its QT_Dealer row and its password, in one transaction.
 */
public class DealerRemoveService extends BaseDao2 {

	public void removeDealer(String dealerName) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		PreparedStatement ps2 = null;
		try {
			con = getConnection();
			con.setAutoCommit(false);
			ps = con.prepareStatement("delete from QT_Dealer where DealerName=?");
			ps.setString(1, dealerName);
			// A name with no row deletes nothing and raises no error, so removing an unknown
			// dealer still commits.
			ps.executeUpdate();
			ps2 = con.prepareStatement("delete from QT_DealerPassword where dealerName=?");
			ps2.setString(1, dealerName);
			ps2.executeUpdate();
			con.commit();
		} catch (SQLException e) {
			try {
				if (con != null)
					con.rollback();
			} catch (Exception rollback) {
			}
			// The SQLException is rethrown after the rollback so the caller learns that the
			// removal did not happen.
			throw e;
		} finally {
			try {
				if (ps2 != null)
					ps2.close();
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

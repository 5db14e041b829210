/*
 * Inserts a dealer's QT_Dealer row and its encoded password row on one connection with auto-commit
 * off, so both rows are committed together or neither is.
 */
package unnamed;

import allone.crypto.PasswordEncoder;
import allone.quote.terminal.v01.comm.DB.QT_Dealer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Adds a dealer: its QT_Dealer row and its login password, in one transaction.
 */
public class DealerAddService extends BaseDao2 {

	public void addDealer(QT_Dealer dealer, String password) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		PreparedStatement ps2 = null;
		try {
			con = getConnection();
			con.setAutoCommit(false);
			ps = con.prepareStatement(DealerDao.buildInsertSql());
			DealerDao.bindInsert(ps, dealer);
			ps.executeUpdate();
			ps2 = con.prepareStatement("insert into QT_DealerPassword(dealerName,loginpass) values (?,?)");
			ps2.setString(1, dealer.getDealerName());
			ps2.setString(2, PasswordEncoder.encode(password));
			ps2.executeUpdate();
			con.commit();
		} catch (SQLException e) {
			// On an SQL error the rollback also undoes the dealer row when the password insert
			// fails; a rollback error is ignored so that the original exception is the one
			// rethrown.
			try {
				if (con != null)
					con.rollback();
			} catch (Exception rollback) {
			}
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

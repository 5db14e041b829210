/*
 * Renames a role on one connection with auto-commit off: the role row is updated first, then every
 * dealer row is read and rewritten only where its role list held the old name, and the work is
 * committed once. Any SQLException rolls back and is rethrown, so a failure leaves both tables as
 * they were.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Renames a dealer role, in QT_DealerRole and in the role lists (names joined by ";") of the
 * dealers that hold it, in one transaction.
 */
public class RoleNameService extends BaseDao2 {

	public void renameRole(String newName, String oldName) throws SQLException {
		Connection con = null;
		PreparedStatement ps = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		try {
			con = getConnection();
			// With auto-commit off, none of the updates below is visible until the commit, and the
			// rollback undoes all of them together.
			con.setAutoCommit(false);
			ps = con.prepareStatement("update QT_DealerRole set RoleName=? where RoleName=?");
			ps.setString(1, newName);
			ps.setString(2, oldName);
			ps.executeUpdate();
			ArrayList<QT_Dealer> dealers = new ArrayList<>();
			ps3 = con.prepareStatement("select * from QT_Dealer");
			ResultSet rs = ps3.executeQuery();
			while (rs.next()) {
				dealers.add(DealerDao.mapRow(rs));
			}
			ps2 = con.prepareStatement("update QT_Dealer set roleName=? where DealerName=?");
			for (QT_Dealer dealer : dealers) {
				if (dealer.getRoleName() == null)
					continue;
				String[] names = dealer.getRoleName().split(";");
				boolean changed = false;
				for (int i = 0; i < names.length; i++) {
					// Matching is exact and case-sensitive per entry: with oldName "A" and newName
					// "C", "A;B;A" becomes "C;B;C" while "AB;B" is left unchanged.
					if (names[i].equals(oldName)) {
						names[i] = newName;
						changed = true;
					}
				}
				// Dealers that don't hold the role are not written back.
				if (changed) {
					ps2.setString(1, String.join(";", names));
					ps2.setString(2, dealer.getDealerName());
					ps2.executeUpdate();
				}
			}
			con.commit();
		} catch (SQLException e) {
			try {
				if (con != null)
					con.rollback();
			} catch (Exception rollback) {
			}
			// A rollback failure is swallowed here, so the caller gets the original SQLException.
			throw e;
		} finally {
			try {
				if (ps3 != null)
					ps3.close();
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

/*
 * Changes a dealer password through the stored procedure proc_dealer_modpassword, passing the
 * account and the PasswordEncoder forms of the old and new passwords. Out parameter 1 is the
 * result. When it is 1, the transaction is rolled back and an Exception is thrown whose message is
 * out parameter 5; otherwise the change is committed and the result returned. Checked exceptions
 * leave through sneakyThrow without being declared.
 */
package unnamed;

import allone.crypto.PasswordEncoder;

import java.sql.CallableStatement;
import java.sql.Connection;

public class PasswordChangeDao extends BaseDao2{
	
	public int changePassword(String account,String oldPassword,String newPassword) {
		try{
		int re = 0;
		String hql = "call proc_dealer_modpassword(?,?,?,?,?)";
		Connection con = null;
		CallableStatement cs = null;
		try{
			con = getConnection();
			con.setAutoCommit(false);
			cs = con.prepareCall(hql);		
			cs.setString(2, account);
			cs.setString(3, PasswordEncoder.encode(oldPassword));
			cs.setString(4, PasswordEncoder.encode(newPassword));
			cs.registerOutParameter(1, java.sql.Types.INTEGER);
			cs.registerOutParameter(5, java.sql.Types.INTEGER);
			cs.execute();
			re = cs.getInt(1);
			
			if (re == 1){
				con.rollback();
				throw new Exception(cs.getInt(5) + "");
			}
			con.commit();
		}catch(Exception e){
			try{
				// For result 1 this runs a second time, after the explicit rollback; its own
				// failure, or a null con, is swallowed so the first exception survives.
				con.rollback();
			}catch(Exception rollback){
				
				
			}
			throw e;
			
		}finally{
			try{
				if (cs != null) cs.close();
			}catch(Exception cs_e){
				
			}
			try{
				if (con != null) con.close();
			}catch(Exception con_e){
				
			}	
			
		}

		return re;
		}catch(Throwable t){
			throw sneakyThrow(t);
		}
		
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}

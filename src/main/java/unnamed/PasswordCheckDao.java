/*
 * Checks a dealer password with proc_dealer_checkpassword, passing the account and the encoded
 * password. Out parameter 1 is the result: 1 rolls back and throws an Exception whose message is
 * out parameter 5. Any other value commits and is returned, after out parameter 4 has been
 * appended to types. Failures leave through sneakyThrow without being declared.
 */
package unnamed;

import allone.crypto.PasswordEncoder;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;

public class PasswordCheckDao extends BaseDao2{
	
	public int checkPassword(String account,String password,ArrayList types) {
		try{
		int re = 1;
		String hql = "call proc_dealer_checkpassword(?,?,?,?,?)";
		Connection con = null;
		CallableStatement cs = null;
		
		try{
			con = getConnection();
			con.setAutoCommit(false);
			cs = con.prepareCall(hql);		
			cs.setString(2, account);
			cs.setString(3, PasswordEncoder.encode(password));
			cs.registerOutParameter(4, java.sql.Types.INTEGER);
			cs.registerOutParameter(1, java.sql.Types.INTEGER);
			cs.registerOutParameter(5, java.sql.Types.INTEGER);
			cs.execute();
			re = cs.getInt(1);
			if (re == 1){
				con.rollback();
				throw new Exception(cs.getInt(5)+"");
			}
			// types must be a non-null, modifiable list; the value is added only on success.
			types.add(Integer.valueOf(cs.getInt(4)));
			con.commit();
		}catch(Exception e){
			try{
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

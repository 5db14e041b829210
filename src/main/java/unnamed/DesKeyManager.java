/*
 * Manages DES and triple-DES keys held as hex strings, and uses them to compute MACs, derive
 * account-based values and encrypt or decrypt data. desProcessBytes and desProcessHex run one
 * Bouncy Castle DES pass and return hex. tripleDesBytes and tripleDesHex chain three such passes
 * in encrypt-decrypt-encrypt order under a key of 16, 32 or 48 hex digits. Fixed key parts are put
 * through triple DES under a default key, and loadKeyPart uses one of them to decrypt the first
 * line of the file at keyFilePath. The writer methods decrypt an incoming key, match its check
 * value and overwrite that same file, so setKeyFilePath must be called before any load or write.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

public class DesKeyManager {
	/**
	 * Indexed 0 to 3 by getKeyPart and run through tripleDesHex with defaultKey, so each part must
	 * be hex whose length tripleDesHex accepts, and defaultKey must be 16, 32 or 48 digits.
	 */
	private static String keyPart0 = "";
	private static String keyPart1 = "";
	private static String keyPart2 = "";
	private static String keyPart3 = "";

	private static String defaultKey = "";
	static final boolean debugEnabled = true;
	
	/**
	 * One path shared by every load and every write, so loadKeyPart reads whatever line the most
	 * recent writer left in the file.
	 */
	static String keyFilePath = null;
	private static final String emptyPrefix = "";
	private static final String emptySuffix= "";
	private static final int MODE_ENCRYPT = 0;
	private static final int MODE_DECRYPT = 1;

	/**
	 * Any index outside 0 to 3 returns null, which tripleDesHex then receives as its input.
	 */
	private static String getKeyPart(int index) {
		String keyPart = null;

		switch (index) {
		case 0:
			keyPart = keyPart0;
			break;
		case 1:
			keyPart = keyPart1;
			break;
		case 2:
			keyPart = keyPart2;
			break;
		case 3:
			keyPart = keyPart3;
			break;

		default:
			break;
		}

		return keyPart;
	}

	private static String getDefaultKey() {
		return defaultKey;
	}
	
	/**
	 * Runs the stored part through triple DES in the encrypting direction under the default key;
	 * the result is used as a working key part.
	 */
	private static String decryptKeyPart(int index) throws Exception {
		return tripleDesHex(getDefaultKey(), getKeyPart(index), true);
	}
	
	/**
	 * With a null path, keyFilePath + "" yields the file name "null", so set this before loading
	 * or writing.
	 */
	public static void setKeyFilePath(String path) {
		keyFilePath = path;
	}
	private void writeLog(String msg){
		System.out.println(msg);
	}
	
	/**
	 * Each wrapper fixes one part index. loadKeyPart pairs key 1 with part 0, key 2 with part 2,
	 * key 3 with part 1 and key 4 with part 3, so the numbers do not line up one to one.
	 */
	private static String getDecryptedPart0() throws Exception {
		return decryptKeyPart(0);
	}
	private static String getDecryptedPart2() throws Exception {
		return decryptKeyPart(2);
	}
	private static String getDecryptedPart1() throws Exception {
		return decryptKeyPart(1);
	}
	private static String getDecryptedPart3() throws Exception {
		return decryptKeyPart(3);
	}

	
	/**
	 * Single DES in ECB mode with no padding. The key is decoded from hex and needs at least 16
	 * digits. The result is lowercase hex, twice as many digits as input bytes, so 8 bytes give 16
	 * digits.
	 */
	private static String desProcessBytes(String sKey, byte[] Ibuf ,boolean Encflag) throws Exception{
		byte[] obuf;

		if(sKey.length() < 16 ){
			throw new Exception("");
		}
		
		// BufferedBlockCipher adds no padding, so input that is not whole 8-byte blocks is
		// rejected here before doFinal could fail.
		if((Ibuf.length % 8 ) != 0)
			throw new Exception("");
		
		obuf = new byte[Ibuf.length];
		
		DESEngine desEng = null;
		BufferedBlockCipher ecaCipher;
		KeyParameter kp = null;
		
		try {

			desEng = new DESEngine();
			
			    ecaCipher = new BufferedBlockCipher( desEng );
			    kp = new KeyParameter(Hex.decode(sKey));
			    ecaCipher.init(Encflag,kp);
			    int index = ecaCipher.processBytes(
			            Ibuf,
			            0,
			            Ibuf.length,
			            obuf,
			            0 );
			    // The input is block-aligned, so doFinal has nothing left to flush and adds no
			    // bytes at index.
			    ecaCipher.doFinal( obuf,index);
			
		} catch (Exception e) {
			throw new Exception("");
		}

		return new String(Hex.encode(obuf));
	}
	
	/**
	 * Same pass as desProcessBytes, but the input is hex and must be whole blocks of 16 digits.
	 * The output buffer holds half as many bytes as there are input digits.
	 */
	private static String desProcessHex(String sKey, String sIbuf ,boolean Encflag) throws Exception{
				
		if(sKey.length() < 16 ){
			System.out.println(sKey.length());
			throw new Exception("");
		}
		if((sIbuf.length() % 16) != 0) {
			throw new Exception("");
		}
		byte[] obuf = new byte[sIbuf.length()/2];
		
		DESEngine desEng = null;
		BufferedBlockCipher ecaCipher;
		KeyParameter kp = null;
		
		try {

			desEng = new DESEngine();
			
			    ecaCipher = new BufferedBlockCipher( desEng );
			    kp = new KeyParameter(Hex.decode(sKey));
			    ecaCipher.init(Encflag,kp);
			    int index = ecaCipher.processBytes(
			            Hex.decode(sIbuf),
			            0,
			            sIbuf.length()/2,
			            obuf,
			            0 );
			    ecaCipher.doFinal( obuf,index);
			
		} catch (Exception e) {
			throw new Exception("");
		}
	
		return new String(Hex.encode(obuf));
	}

	/**
	 * Parses each pair of hex digits into one byte of obuf and returns the number of bytes
	 * written. The loop advances i twice per pass, so "0A1F" gives {0x0A, 0x1F} and returns 2.
	 * obuf needs room for half the string's length, and an odd length makes charAt(i+1) throw.
	 */
	public static int hexToBytes(String sIbuf, byte[] obuf) {    
		int i,k;
		StringBuffer temp = new StringBuffer(2);

		for( i = k = 0; i < sIbuf.length(); i++, k++, i++)
		{
			temp.insert(0, sIbuf.charAt(i));
			temp.insert(1, sIbuf.charAt(i+1));
			obuf[k] = (byte)Integer.parseInt(temp.toString(), 16);
			temp.delete(0, 2);
		}

		return k;
	}

	// Triple DES (encrypt-decrypt-encrypt) over up to three 8-byte blocks
	private static String tripleDesBytes(String sKey, byte[] Ibuf,boolean Encflag)throws Exception{
		String key_1, key_2, key_3;
		String szMactmpMac = "";
		String szMacbMacdata ="";
		String szMcqtmpMac = "";
		key_1 = key_2 = key_3 ="";
		
		int keyLen=sKey.length();
		int m_nLen = Ibuf.length;
		
		// 16, 32 or 48 hex digits hold one, two or three 8-byte DES keys.
		if( (keyLen != 16)&&
		    (keyLen != 32)&&
		    (keyLen != 48) )
			throw new Exception("");
		
		if((Ibuf.length % 8) != 0)
			throw new Exception("");
		
		// obuf aliases mcqres. Each stage writes its 8 result bytes back into this one array,
		// which the next stage reads.
		byte[] mcqres = new byte[8];
		byte[] obuf = mcqres;
			
		// 16 digits use the same key three times, which works out to a single DES pass. 32 digits
		// use key_1 = digits 0-15, key_2 = 16-31 and key_3 = key_1 again. 48 digits use three
		// separate keys.
		key_1 = sKey.substring(0, 0+16);
		if(keyLen == 16){
			key_2= sKey.substring(0, 0+16);
			key_3= sKey.substring(0, 0+16);
		}
		if(keyLen == 32){
			key_2 = sKey.substring(16, 16+16);
			key_3 = sKey.substring(0, 0+16);
		}
		if(keyLen == 48){
			key_2=sKey.substring(16, 16+16);
			key_3=sKey.substring(32, 32+16);
		}
		
		byte[] temp = new byte[8];
		String resTemp;
		
		try {
			// Each block gets key_1 in the requested direction, key_2 in the opposite direction,
			// then key_3 in the requested direction. Each stage's hex output is converted back to
			// bytes for the next stage.
			System.arraycopy(Ibuf, 0, temp, 0, 8);
			
			resTemp = desProcessBytes(key_1, temp, Encflag);
			hexToBytes(resTemp.substring(0, 0+16).toUpperCase(), obuf);
			
			resTemp = desProcessBytes(key_2, obuf, !Encflag);
			hexToBytes(resTemp.substring(0, 0+16).toUpperCase(), obuf);
			
			resTemp = desProcessBytes(key_3, obuf, Encflag);
			resTemp = resTemp.substring(0, 0+16).toUpperCase();
			
			// Returns once the blocks processed match the input length. Input beyond the third
			// block, at byte 24 and after, does not enter the result.
			if(m_nLen == 8){
				return resTemp;
			}
			
			szMactmpMac = resTemp;
			
			System.arraycopy(Ibuf, 8, temp, 0, 8);
			
			resTemp = desProcessBytes(key_1, temp, Encflag);
			hexToBytes(resTemp.substring(0, 0+16).toUpperCase(), obuf);
			
			resTemp = desProcessBytes(key_2, obuf, !Encflag);
			hexToBytes(resTemp.substring(0, 0+16).toUpperCase(), obuf);
			
			resTemp = desProcessBytes(key_3, obuf, Encflag);
			resTemp = resTemp.substring(0, 0+16).toUpperCase();
			
			if(m_nLen == 16){
				return szMactmpMac + resTemp;
			}
			
			szMacbMacdata = resTemp;
			
			System.arraycopy(Ibuf, 16, temp, 0, 8);
			
			resTemp = desProcessBytes(key_1, temp, Encflag);
			hexToBytes(resTemp.substring(0, 0+16).toUpperCase(), obuf);
			
			resTemp = desProcessBytes(key_2, obuf, !Encflag);
			hexToBytes(resTemp.substring(0, 0+16).toUpperCase(), obuf);
			
			resTemp = desProcessBytes(key_3, obuf, Encflag);
			szMcqtmpMac = resTemp.substring(0, 0+16).toUpperCase();
		
			return szMactmpMac + szMacbMacdata + szMcqtmpMac;
		}catch (Exception e) {
			e.printStackTrace();		
			throw e;
		}
	}
	
	/**
	 * Hex counterpart of tripleDesBytes using the same key selection. Blocks are 16 digits, each
	 * handled independently, and the outputs are concatenated in order.
	 */
	private static String tripleDesHex(String sKey, String sIbuf,boolean Encflag)throws Exception{
		String key_1, key_2, key_3;
		String szMactmpMac ="";
		String szMacbMacdata ="";
		String szMcqtmpMac= "";
		key_1 = key_2 = key_3 ="";
		
		int keyLen=sKey.length();
		int m_nLen = sIbuf.length();
		
		if( (keyLen != 16)&&
		    (keyLen != 32)&&
		    (keyLen != 48) )
			throw new Exception("");
		
		if((sIbuf.length() % 8) != 0)
			throw new Exception("");
		
		key_1 = sKey.substring(0, 0+16);
		if(keyLen == 16){
			key_2= sKey.substring(0, 0+16);
			key_3= sKey.substring(0, 0+16);
		}
		if(keyLen == 32){
			key_2 = sKey.substring(16, 16+16);
			key_3 = sKey.substring(0, 0+16);
		}
		if(keyLen == 48){
			key_2=sKey.substring(16, 16+16);
			key_3=sKey.substring(32, 32+16);
		}
		String resTemp;
		
		try {
			
			resTemp = desProcessHex(key_1, sIbuf.substring(0, 0+16),Encflag);
			// Each stage yields exactly 16 digits. Upper-casing does not affect the next stage,
			// because Hex.decode reads either case.
			resTemp = resTemp.substring(0, 0+16).toUpperCase();
											
			resTemp = desProcessHex(key_2,resTemp,!Encflag);
			resTemp = resTemp.substring(0, 0+16).toUpperCase();
											
			resTemp = desProcessHex(key_3,resTemp,Encflag);
			resTemp = resTemp.substring(0, 0+16).toUpperCase();
			
			if(m_nLen == 16){
				return resTemp;
			}
			szMactmpMac = resTemp;
			
			resTemp = desProcessHex(key_1, sIbuf.substring(0+16, 16+16),Encflag);
											
			resTemp = desProcessHex(key_2, resTemp.substring(0, 0+16).toUpperCase(),!Encflag);
											
			resTemp = desProcessHex(key_3, resTemp.substring(0, 0+16).toUpperCase(),Encflag);
			resTemp = resTemp.substring(0, 0+16).toUpperCase();
			
			if(m_nLen == 32){
				return szMactmpMac + resTemp;
			}
			szMacbMacdata = resTemp;
			
			// Blocks from the third onward are processed in this loop, so 64 input digits run it
			// at off 32 and 48 and return 64 digits.
			for (int off = 32; off < m_nLen; off += 16) {
				resTemp = desProcessHex(key_1, sIbuf.substring(off, off+16),Encflag);
											
				resTemp = desProcessHex(key_2, resTemp.substring(0, 0+16).toUpperCase(),!Encflag);
											
				resTemp = desProcessHex(key_3, resTemp.substring(0, 0+16).toUpperCase(),Encflag);
				szMcqtmpMac += resTemp.substring(0, 0+16).toUpperCase();
			}
		
			return szMactmpMac + szMacbMacdata + szMcqtmpMac;
		}catch (Exception e) {
			e.printStackTrace();		
			throw e;
		}
	}
    /**
     * Returns the 20-byte SHA-1 of the whole array, which computeMac uses to shrink large inputs.
     */
    private static byte[] sha1Digest(byte[] data) throws Exception {
    	Digest digester;
    	digester = new SHA1Digest();
    	byte []digest = new byte[20];
    	
    	try {    		
    		digester.update(data, 0, data.length);
    		digester.doFinal(digest, 0);
    	} catch (Exception e) {
    		throw new Exception("");
    	}

    	return digest;
 
    }
   
	/**
	 * keyNo 1 to 4 chooses only which decrypted part decrypts the line, because all four cases
	 * read the first line of the same file. Any other keyNo falls through to the final throw.
	 */
	public static String loadKeyPart(int keyNo) throws Exception {
		switch(keyNo){
			case 1:
				try{
					FileInputStream fin = new FileInputStream(keyFilePath + "");
					DataInputStream fi = new DataInputStream(fin);
					
					// DataInputStream.readLine returns null on an empty file, so the length check
					// then throws a NullPointerException.
					String keypart = fi.readLine();
					if (keypart.length() < 16)
					{
						fi.close();
						fin.close();
						throw new Exception("读密钥文件( .1.SYS )错.");
					}

					// false selects decryption, which undoes the encrypting tripleDesHex the
					// writer methods apply before storing.
					String keypart_1 = 
						new String(tripleDesHex(getDecryptedPart0(), keypart,false));
					
					fi.close();
					fin.close();
					
					return keypart_1;
				
				}catch(Exception e){
					throw e;
				}

			case 2:
				try{
					FileInputStream fin = new FileInputStream(keyFilePath + "");
					DataInputStream fi = new DataInputStream(fin);
					
					String keypart = fi.readLine();
					if (keypart.length() < 16)
					{
						fi.close();
						fin.close();
						throw new Exception("读密钥文件( .2.SYS )错.");
					}

					String keypart_2 = 
						new String(tripleDesHex(getDecryptedPart2(), keypart,false));
					
					fi.close();
					fin.close();
					return keypart_2;
				}catch(Exception e){
					throw e;
				}
			case 3:
				try{
					FileInputStream fin = new FileInputStream(keyFilePath + "");
					DataInputStream fi = new DataInputStream(fin);
					
					String keypart = fi.readLine();
					if (keypart.length() < 16)
					{
						fi.close();
						fin.close();
						throw new Exception("读密钥文件( .3.SYS )错.");
					}

					String keypart_3 = 
						new String(tripleDesHex(getDecryptedPart1(), keypart,false));
					
					fi.close();
					fin.close();
					return keypart_3;
				}catch(Exception e){
					throw e;
				}
			case 4:
				try{
					FileInputStream fin = new FileInputStream(keyFilePath + "");
					DataInputStream fi = new DataInputStream(fin);
					
					String keypart = fi.readLine();
					if (keypart.length() < 16)
					{
						fi.close();
						fin.close();
						throw new Exception("读密钥文件( .4.SYS )错.");
					}

					String keypart_4 = 
						new String(tripleDesHex(getDecryptedPart3(), keypart,false));
					
					fi.close();
					fin.close();
					return keypart_4;
				}catch(Exception e){
					throw e;
				}
		}
		
		throw new Exception("");
	}

	/**
	 * Expects 48 hex digits laid out as follows: 0-15 first encrypted key, 16-23 its check value,
	 * 24-39 second encrypted key, 40-47 its check value. Both keys are decrypted with single DES
	 * under key 1 from the file.
	 */
	private static void verifyAndStoreKeys(String sIbuf) throws Exception{
		if(sIbuf.length() != 48)
			throw new Exception("密钥数据块长度错.");
		
		String bCheckResult = null;
		String keyBuffer=null;
		
		String szKey2;
		String szKey3;		
		String szKey4;
		String szKey5;
	
		szKey2 = sIbuf.substring(0, 0+16);
		szKey3 = sIbuf.substring(16+8, 16+8+16);
		szKey4 = sIbuf.substring(16, 16+8);
		szKey5 = sIbuf.substring(16+8+16, 48);
		byte[] key4_data = {};
		byte[] key5_data = {};
		String keyInt ="";

		try{
			
			keyInt = new String(loadKeyPart(1));
			szKey2 = desProcessHex(keyInt, szKey2, false);
			

			szKey3 = desProcessHex(keyInt, szKey3, false);

			
			// Encrypts an 8-byte block of zero bytes under each decrypted key and keeps the first
			// 8 hex digits, upper-cased, as its check value.
			key4_data = Hex.decode("0000000000000000");
			bCheckResult = 
				desProcessBytes(szKey2, key4_data, true).substring(0, 0+8).toUpperCase().
				toUpperCase();
			// compareTo is case-sensitive, so the check digits in the input must be upper-case to
			// match.
			if (szKey4.compareTo(bCheckResult)!= 0) {
				throw new Exception("");
			} else {
				// Opens the file without append, so the stored line is replaced by the first key
				// re-encrypted under part 2.
				FileOutputStream fout = new FileOutputStream(keyFilePath + "", false);
				keyBuffer = desProcessHex(getDecryptedPart2(), szKey2, true);
				fout.write(keyBuffer.toUpperCase().getBytes());
			}
			
			key5_data = key4_data;
			bCheckResult =
				desProcessBytes(szKey3, key5_data, true).substring(0, 0+8).toUpperCase();
			if (szKey5.compareTo(bCheckResult)!= 0) {
				throw new Exception("");
			} else {
				
				// The same path is opened again without append, so the second key, re-encrypted
				// under part 1, replaces what the first write left.
				FileOutputStream fout = new FileOutputStream(keyFilePath + "", false);
				keyBuffer = desProcessHex(getDecryptedPart1(), szKey3, true);
				fout.write(keyBuffer.toUpperCase().getBytes());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Public entry point; it only delegates and rethrows the same exception.
	 */
	public static void storeKeys(String sIbuf) throws Exception {
		try {
			verifyAndStoreKeys(sIbuf);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * sIbuf is a triple-DES key encrypted under key 1, and Ibuf is its expected check value as 8
	 * upper-case hex digits. On a match, the key is re-encrypted under part 2 and overwrites the
	 * key file. On a mismatch, it throws before the file is opened, so the file is left as it was.
	 */
	public static void writeKeyPart2(String sIbuf, String Ibuf)throws Exception{
		int keylen = sIbuf.length();

		if (16 != keylen &&
		    32 != keylen &&
		    48 != keylen)
			throw new Exception("密钥数据块长度错.");

		String bCheckCode = null;
		String keyBuffer=null;
		String keyInt = null;
		String pbTo, m_szKey1;
		
		try {
			keyInt = loadKeyPart(1);
		} catch ( Exception e ) {
			throw e;
		}
		
		String temp_keyInt = new String(keyInt);
		pbTo = sIbuf;
		m_szKey1 = tripleDesHex(temp_keyInt, pbTo, false);
		
		bCheckCode = 
			tripleDesBytes(m_szKey1, Hex.decode("0000000000000000"), true).
			substring(0, 0+8).toUpperCase();
		
		if (Ibuf.compareTo(bCheckCode.toUpperCase())!= 0) {
			throw new Exception("");
		} else {
			
			FileOutputStream fout = new FileOutputStream(keyFilePath + "", false);
			keyBuffer = tripleDesHex(getDecryptedPart2(), m_szKey1, true);
			fout.write(keyBuffer.toUpperCase().getBytes());
		}
		
	}
	/**
	 * Same steps and result as writeKeyPart2; only the try/catch wrapper around loadKeyPart is
	 * absent.
	 */
	public static void writeKeyPart2Checked(String sIbuf,String Ibuf) throws Exception{
		int keylen = sIbuf.length();

		if (16 != keylen &&
		    32 != keylen &&
		    48 != keylen)
			throw new Exception("密钥数据块长度错.");

		String bCheckCode = null;
		String keyBuffer=null;
		String keyInt = null;
		String pbTo, m_szKey1;
		
		
		keyInt = loadKeyPart(1);
		
		String temp_keyInt = new String(keyInt);
		pbTo = sIbuf;
		m_szKey1 = tripleDesHex(temp_keyInt, pbTo, false);
		
		bCheckCode = 
			tripleDesBytes(m_szKey1, Hex.decode("0000000000000000"), true).
			substring(0, 0+8).toUpperCase();
		
		if (Ibuf.compareTo(bCheckCode.toUpperCase())!= 0) {
			throw new Exception("");
		} else {
			
			FileOutputStream fout = new FileOutputStream(keyFilePath + "", false);
			keyBuffer = tripleDesHex(getDecryptedPart2(), m_szKey1, true);
			fout.write(keyBuffer.toUpperCase().getBytes());
		}
		
	}
	/**
	 * Same as writeKeyPart2, except the decrypted key is re-encrypted under part 0 before it is
	 * written.
	 */
	public static void writeKeyPart0(String sIbuf, String Ibuf)throws Exception{
		int keylen = sIbuf.length();

		if (16 != keylen &&
		    32 != keylen &&
		    48 != keylen)
			throw new Exception("密钥数据块长度错.");

		String bCheckCode = null;
		String keyBuffer=null;
		String keyInt = null;
		String pbTo, m_szKey1;
		
		try {
			keyInt = loadKeyPart(1);
		} catch ( Exception e ) {
			throw e;
		}
		
		String temp_keyInt = new String(keyInt);
		pbTo = sIbuf;
		m_szKey1 = tripleDesHex(temp_keyInt, pbTo, false);
		
		bCheckCode = 
			tripleDesBytes(m_szKey1, Hex.decode("0000000000000000"), true).
			substring(0, 0+8).toUpperCase();
		
		if (Ibuf.compareTo(bCheckCode.toUpperCase())!= 0) {
			throw new Exception("");
		} else {
			
			FileOutputStream fout = new FileOutputStream(keyFilePath + "", false);
			keyBuffer = tripleDesHex(getDecryptedPart0(), m_szKey1, true);
			fout.write(keyBuffer.toUpperCase().getBytes());
		}
		
	}

	// CBC-MAC with single DES, finished with the remaining key halves; large inputs are hashed with SHA-1 first
	public static String computeMac(byte[] Ibuf) throws Exception {
		byte[] sha1_Ibuf = new byte[20];
		String pMAC = null;
		String MK_2 = null;
		byte[] mcqres;
		byte[] obuf = new byte[8];

		
		try {
			// Key 3 from the file, taken as hex digits. The first 16 digits drive the chaining
			// pass, and any further digits are used only in the final step.
			MK_2 = loadKeyPart(3);		
		} catch (Exception e1) {
			throw e1;
		}
		
		byte[] BufTmp;
		int Len;
		
		// Inputs of 1024 bytes or more are replaced by their SHA-1 digest, whose 20 bytes round up
		// to 24. Smaller inputs are zero-padded to a multiple of 8, so 13 bytes become 16.
		if (Ibuf.length >= 1024) {
			 
			sha1_Ibuf = sha1Digest(Ibuf);
			Len = sha1_Ibuf.length;
			
			if ((Len % 8) != 0) {
				Len = Len + 8 - (Len % 8);
			}
			
			BufTmp = new byte[Len];
			System.arraycopy(sha1_Ibuf, 0, BufTmp, 0, sha1_Ibuf.length);
		} else {
			Len = Ibuf.length;
			
			if ((Len % 8) != 0) {
				Len = Len + 8 - (Len % 8);
			}
			
			BufTmp = new byte[Len];
			System.arraycopy(Ibuf, 0, BufTmp, 0, Ibuf.length);
		}

		byte[] temp = new byte[8];
		// Chaining pass: the first block is encrypted, then each later block is XORed with the
		// previous result before it is encrypted. An empty input leaves BufTmp shorter than 8
		// bytes, and this copy throws.
		System.arraycopy(BufTmp, 0, temp, 0, 8);
		mcqres = Hex.decode(desProcessBytes(MK_2.substring(0, 16), temp, true));
		
		for (int i = 1; i < (Len / 8); i++){
			System.arraycopy(BufTmp, i * 8, temp, 0, 8);

			for (int j=0;j<8;j++)
				temp[j] ^= mcqres[j];
			
			mcqres = Hex.decode(desProcessBytes(MK_2.substring(0, 16), temp, true));
		}

		// With a 32-digit key, the chained result is decrypted with digits 16-31 and encrypted
		// again with 0-15. With 48 digits, the final encryption uses digits 32-47. With 16 digits,
		// the chained result is returned as it is. The MAC is 16 upper-case hex digits.
		if (MK_2.length() == 32){
			obuf = Hex.decode(desProcessBytes(MK_2.substring(16, 32), mcqres, false));
			mcqres = Hex.decode(desProcessBytes(MK_2.substring(0, 16), obuf, true));
		} else if (MK_2.length() == 48) {
			obuf = Hex.decode(desProcessBytes(MK_2.substring(16, 32), mcqres, false));
			mcqres = Hex.decode(desProcessBytes(MK_2.substring(32, 48), obuf, true));
		}

		pMAC = new String(Hex.encode(mcqres));
		return pMAC.toUpperCase();
	
	}

	public static String deriveKeyFromAccount(String PMNo, String passWord)throws Exception{
		String pwd="";
		if (PMNo.length() < 13)
			throw new Exception("主账号长度错.");
		if (passWord.length() > 14)
			throw new Exception("");

		int acctLen = PMNo.length();
		// Takes the 12 characters just before the last one and prefixes four zero digits to make
		// an 8-byte block. For a 13-character account this is characters 0-11. The characters must
		// be hex digits.
		byte[] LL = Hex.decode("0000" + PMNo.substring(acctLen - 13, (acctLen - 13) + 12));

		int pwdLen = passWord.length();
		
		for(int j=0; j<14-pwdLen; j++) {
			pwd += "";
		}
		
		
		// The password is decoded from hex, so it must have an even number of hex digits.
		byte[] mimahexbyte = Hex.decode(passWord + pwd);
		byte[] pwdbytes = new byte[8];
		// The password block is one length byte followed by the first 7 decoded password bytes,
		// and it is XORed byte by byte into the account block.
		pwdbytes[0] = (byte) pwdLen;
		System.arraycopy(mimahexbyte, 0, pwdbytes, 1, 7);
		for (int i=0;i<pwdbytes.length;i++){
			LL[i] = (byte) (LL[i]^pwdbytes[i]);
		}
		
		String bCheckResult = null;

		try{
			String m_szKey4 = new String(loadKeyPart(2));
		// The combined 8-byte block is triple-DES encrypted under key 2, giving 16 upper-case hex
		// digits.
		bCheckResult = new String(tripleDesBytes(m_szKey4, LL, true).toUpperCase());

		}catch (Exception e) {
			throw e;
		}
		return bCheckResult;
	}
	public static String computeXorPassword(int nFlag, String szOut, String PwdHASH, String szIn)
			throws Exception{
		byte[] a64 = new byte[8],c64 = new byte[8];
		byte[] tempcbc=new byte[8];
		byte[] b64 = new byte[8];
		String pLL = null;

		// Mode 0 and mode 1 are the only values accepted; any other value throws with the flag in
		// the message.
		if (nFlag != MODE_ENCRYPT && nFlag != MODE_DECRYPT)
			throw new Exception(emptyPrefix + nFlag + emptySuffix);

		if (szOut.length() > 8)
			throw new Exception("柜员口令长度["
					+ szOut.length() + emptySuffix);

		if (szIn.length() > 8)
			throw new Exception(emptyPrefix
					+ szIn.length() + emptySuffix);
		if (PwdHASH.length() != 8)
			throw new Exception(emptyPrefix
					+ PwdHASH.length() + emptySuffix);

		// szOut and szIn are copied into zeroed 8-byte arrays, so shorter strings are padded with
		// zero bytes before they are XORed together.
		System.arraycopy(szOut.getBytes(), 0, a64, 0, szOut.length());
		System.arraycopy(szIn.getBytes(), 0, b64, 0, szIn.length());
		
		for (int i=0;i<8;i++){
			c64[i] = (byte) (a64[i]^b64[i]);
		}
		
		// PwdHASH must be exactly 8 characters, and its bytes are XORed into the combined block.
		// Only mode 0 encrypts this hashed block; mode 1 encrypts c64 without it.
		for (int k=0;k<8;k++){
			tempcbc[k] =(byte)(c64[k]^PwdHASH.getBytes()[k]);
		}

		try {
			if (nFlag == MODE_ENCRYPT) {
				pLL = tripleDesBytes("", tempcbc, true);
			} else if (nFlag == MODE_DECRYPT) {
				pLL = tripleDesBytes("", c64, true);
			}

		} catch (Exception e) {
			throw e;
		}
		
		return pLL.toUpperCase();
	}
	public static String xorDecryptBlock(String sIbuf, String Ibuf)
	throws Exception{
		// sIbuf must be one block of 16 hex digits, and Ibuf must be 8 characters whose bytes are
		// XORed in.
		if (sIbuf.length() != 16)
			throw new Exception(emptyPrefix
					+ sIbuf.length() + emptySuffix);
		if (Ibuf.length()!= 8)
			throw new Exception(emptyPrefix
					+ Ibuf.length() + emptySuffix);
		byte []sIbufb = Hex.decode(sIbuf);
		
		try {
			// The block is decrypted, XORed with Ibuf, then encrypted again, with both passes
			// using the same key argument.
			sIbufb = Hex.decode(tripleDesBytes("", sIbufb, false));
			
			for (int i=0;i<8;i++){
				sIbufb[i] = (byte)(sIbufb[i]^Ibuf.getBytes()[i]);
			
			}

			return tripleDesBytes("", sIbufb, true).toUpperCase();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Decrypts sIbuf under key 1, prints and compares a check value, and on a match writes the key
	 * re-encrypted under part 3. Every failure is thrown, so whenever it returns the value is 1.
	 */
	public static int verifyCheckCodeAndWrite(String sIbuf, String Ibuf)
	throws Exception{
		int keyret = -1;
		String obuf = null;
		String keyInt = null;

		int keylen = sIbuf.length();
		if (16 != keylen	&&
			32 != keylen	&&
			48 != keylen )
			throw new Exception("密钥数据块长度错.");

		try {
			keyInt = loadKeyPart(1);
			String temp_keyInt = new String(keyInt);
			String jkey = tripleDesHex(temp_keyInt,sIbuf,false);
			obuf = tripleDesHex(jkey, emptySuffix, true).toUpperCase().substring(0,0+8).toUpperCase();
			System.out.println("new checkCode: "+obuf.toUpperCase()+"\told checkCode: "+Ibuf);
			if (Ibuf.compareTo(obuf.toUpperCase())!= 0) {
				throw new Exception("");
			} else {
				keyret = 1;
				FileOutputStream fout = new FileOutputStream(keyFilePath + "", false);
				obuf = tripleDesHex(getDecryptedPart3(), jkey, true);
				fout.write(obuf.toUpperCase().getBytes());
			}
		} catch (Exception e) {
			throw e;
		}

		return keyret;
	}

	// nFlag 0: triple DES per block, nFlag 1: triple DES in CBC mode with pswPlain as IV
	public static String cryptWithMode(int nFlag, String pswPlain, String inData, int inLen, boolean encFlag)
	throws Exception {
		String  bOBuf,ibuf;
		String obuf1 = null;
		String MK_1_Str;
		
		try {
			// Key 4 from the file encrypts and decrypts in both modes.
			MK_1_Str = new String(loadKeyPart(4));
		} catch ( Exception e ) {
			throw e;
		}
		
		if (0 == nFlag) {
			if(true == encFlag) {
				// Encryption frames the data first. "abc" becomes "0003abc0", and unpackHex turns
				// it into the 16 digits "3030303361626330", one block.
				bOBuf = addLengthPrefix(inData);
				obuf1 = unpackHex(bOBuf, 2*bOBuf.length());
				bOBuf = tripleDesHex(MK_1_Str, obuf1, encFlag);
			} else {
				// Decryption reverses the framing. The decrypted digits are packed back to
				// characters, the four-digit length is read, and exactly that many characters are
				// returned.
				ibuf = tripleDesHex(MK_1_Str, inData, encFlag);
				bOBuf = stripLengthPrefix(ibuf);
			}
			
			return bOBuf;
		} else if (1 == nFlag) {
			
			if(true == encFlag) {
				bOBuf = addLengthPrefix(inData);
				obuf1 = unpackHex(bOBuf, 2*bOBuf.length());
				// CBC mode chains with pswPlain as the initial vector; a null initial vector is
				// replaced inside cbcProcess.
				ibuf = cbcProcess(MK_1_Str, obuf1, pswPlain, encFlag);
				return ibuf;
			} else {
				bOBuf = cbcProcess(MK_1_Str, inData, pswPlain, encFlag);
				final String str = bOBuf;
				ibuf = stripLengthPrefix(str);
				return ibuf;
			}
		} else
			throw new Exception("目前不支持该算法编号" + nFlag);
	}

	public static String encryptData(int nFlag, String pswPlain, String inData, int inLen)
	throws Exception{
		return cryptWithMode(nFlag, pswPlain, inData, inLen, true);
	}
	
	public static String decryptData(int nFlag, String pswPlain, String inData, int inLen)
	throws Exception{
		return cryptWithMode(nFlag, pswPlain, inData, inLen, false);
	}
	
	// Combines each pair of hex digits into one character
	public static String packHex(String DataStr, int DataLen){
		String retstr;
		String padstr;
		int retlen;
		int ti;

		retstr = "";
		padstr = "";
		retlen = DataStr.length();
		
		
		// Half the digit count, rounded up. Each pair of hex digits becomes one character with a
		// value from 0 to 255.
		retlen = (DataLen + DataLen % 2) / 2;
		
		if((DataLen % 2) != 0){
			padstr = padstr + 0;
		}
		
		for(ti = 0; ti < retlen; ti++){

			char a = (char) (Character.digit(DataStr.charAt(2*ti), 16) << 4);
			char b = (char) Character.digit(DataStr.charAt(2*ti+1), 16);
			a = (char) (a | b);
			
			retstr = retstr + a;
		}
		return retstr;
	}
	
	// Appends the high and low nibble of each character as hex digits
	public static String unpackHex(String DataStr, int DataLen){
		String retstr="";
		int retlen;
		int ti;

		int strLen = DataStr.length();
		// Each character's low 8 bits become two lowercase hex digits. Positions past the string's
		// end produce "00", so DataLen beyond twice the length pads with zeros.
		retlen = (DataLen + DataLen % 2) / 2;
		for(ti = 0; ti < retlen; ti++){
			char a ;
			if (ti < strLen) {
				a = DataStr.charAt(ti);
			}else {
				a = (char) 0;
			}
			retstr = retstr + Integer.toHexString((a >> 4) & (0x0f));
			retstr = retstr + Integer.toHexString(a & 0x0f);
		}
		return retstr;

	}
	
	private static String stripLengthPrefix(String ibuf) throws Exception{
		String szOmp, szTmp, obuf;
		int ibuflen;

		// Packs the hex back to characters. The first four must be decimal digits, or
		// Integer.parseInt throws NumberFormatException, and the packed text must hold at least
		// that many characters after them.
		szOmp = packHex(ibuf, ibuf.length());
		ibuflen = szOmp.length();			
	
		if(ibuflen <= 4){
			throw new Exception(emptyPrefix + ibuf + emptySuffix);
		}
		
		szTmp = szOmp.substring(0, 4);
		int iOmp = Integer.parseInt(szTmp);
		if (ibuflen < 4 + iOmp){
			throw new Exception(emptyPrefix + ibuf
				+ "]长度有问题，可能是被程序截断!!!");
		}
		
		obuf = szOmp.substring(4, 4 + iOmp);
		
		return obuf;
	}

	// Prepends a four-digit length and pads with '0' to a multiple of 8 characters
	private static String addLengthPrefix(String ibuf) {
		String obuf;
		 
		int len = ibuf.length();
		
		// The length is written as four decimal digits for lengths under 10000. For example, 3
		// gives "0003" and 250 gives "0250".
		if(len < 10){
			obuf = Integer.toString(0) + Integer.toString(0) + Integer.toString(0) + len + ibuf;
		}
		else if(len < 100) {
			obuf = Integer.toString(0) + Integer.toString(0) + len + ibuf;
		}else if(len < 1000) {
			obuf = Integer.toString(0) + len + ibuf;
		}else {
			obuf = Integer.toString(len) + ibuf;
		}
		
		// Pads with '0' characters up to the next multiple of 8. When the length is already a
		// multiple, dif is 8 and nothing is added, so 7 characters gain one '0'.
		int dif = 8 - (obuf.length() % 8);
		if (dif<8) {
			for (int k=0;k<dif;k++) {
				obuf += Integer.toString(0);
			}
		}
		return obuf;
	}

	private static String cbcProcess(String key,String text,String Vcal,boolean encFlag) throws Exception {
		String bOBuf,retstr,vct,cvct,vcal;
		int cnt;

		int m_nLen;
		
		bOBuf="";
		m_nLen = text.length();
		
		// Works on whole 16-digit blocks; a null initial vector is replaced by a block of zero
		// digits.
		if ((m_nLen % 16) != 0){
			throw new Exception("待 CBC 处理的数据块长度不正确!!!");
		}
		
		if (null == Vcal)
			vcal = new String("0000000000000000");
		else
			vcal = new String(Vcal);
		
		for(cnt = 0; cnt < (m_nLen / 16); cnt++){
			vct = text.substring(cnt*16, (cnt*16)+16);
			
			// When encrypting, each plaintext block is combined with the previous ciphertext, or
			// with the initial vector for the first block, before triple DES. Its output then
			// becomes the next vector.
			if(true == encFlag){
				cvct = CodecUtil.xorHexStrings(vcal,vct);
			}
			else{
			
				cvct = vct;
				
			}
			retstr = tripleDesHex(key, cvct, encFlag);
			
			if(true == encFlag){
				vcal = retstr;
				bOBuf += vcal;
			} else {
				// When decrypting, each block is decrypted and then combined with the previous
				// ciphertext block. That ciphertext is kept in vcal before it is replaced by the
				// current block.
				cvct = CodecUtil.xorHexStrings(vcal,retstr);
				bOBuf += cvct;
				vcal = vct;
				
			}
		} 
		
		return bOBuf;
	}

	/**
	 * Creates an instance and calls Hex.decode, discarding both results. All working methods are
	 * static and need no instance.
	 */
	public static void main(String[] args){
		DesKeyManager deskey = new DesKeyManager();
		String sIbuf = "";
		Hex.decode(sIbuf);
	}
}

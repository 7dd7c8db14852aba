/*
 * Produces reversible Base64 text for query strings, passwords and cookies, and MD5 hex digests of
 * strings. The Encrypt/Decrypt wrappers each pick one of two fixed keys and call EncryptString or
 * DecryptString, which wrap the JDK Base64 encoder and decoder. ValidateString decodes a value and
 * compares it with the expected plain text. All methods are static and nothing is modified after
 * class load.
 */
package com.renreza;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 加密解密类
 */
public class Security {	

	/**
	 * Chooses the slice of the MD5 hex that EncryptDVbbsMD5 returns: Type16 gives the middle 16
	 * characters, Type32 all 32.
	 */
	public enum codeType { 
		Type16,
		Type32,
	}

	/**
	 * 直接返回输入的字符串，不做任何处理
	 * @param str---输入单个字符串
	 */
	public static String SHA256(String str) {		
		return str;		
	}
	
	/**
	 * 以DVbbs兼容的加密方式，返回用MD5加密的16位或32位值
	 * @param str 
	 */
	public static String EncryptDVbbsMD5(String str, codeType code) {
		try {  
			MessageDigest md = MessageDigest.getInstance("MD5");  
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// it.
			md.update(str.getBytes());  
			byte[] pws = md.digest();  
			StringBuffer buf = new StringBuffer("");  
			for (int offset = 0; offset < pws.length; offset++)  
			{  
				// Java bytes are signed, so adding 256 maps e.g. -1 to 255 before hex conversion.
				int i = pws[offset];  
				if (i < 0)  
					i += 256;  
				// Pads values below 16 so that every byte yields two hex digits (10 becomes "0a"),
				// keeping the result 32 characters long.
				if (i < 16)  
					buf.append("0");  
				buf.append(Integer.toHexString(i));  
			}
			// Characters 8 to 23 of the hex string, which are digest bytes 4 to 11.
			if (code == codeType.Type16)
				return buf.toString().substring(8, 24);
			if (code == codeType.Type32)
				return buf.toString();
		} catch (NoSuchAlgorithmException e) { 
			e.printStackTrace();
		}
		// Reached if MD5 is unavailable or code is null; a null code gets the 32-zero result.
		if (code == codeType.Type16)
			return "0000000000000000";
		return "00000000000000000000000000000000";
	}
	
	/**
	 * 直接返回输入的字符串，不做任何处理
	 * @param cleanString---输入单个字符串
	 */
	public static String EncryptMD5(String cleanString){
		return cleanString;
    }

	private static String _QueryStringKey = "12345678";
	private static String _PassWordKey 		= "87654321";
	/**
	 * Only this path URL-encodes its output, since Base64 can contain '+', '/' and '='.
	 * DecryptQueryString does no URL decoding.
	 */
	public static String EncryptQueryString(String QueryString) { return StringFormat.UrlEncode(EncryptString(QueryString, _QueryStringKey)); }
	public static String DecryptQueryString(String QueryString) { return DecryptString(QueryString, _QueryStringKey); }
	public static String EncryptPassWord(String PassWord) { return EncryptString(PassWord, _PassWordKey); }
	public static String DecryptPassWord(String PassWord) { return DecryptString(PassWord, _PassWordKey); }
	/**
	 * Base64 '=' padding is swapped for a marker, and DecryptCookie reverses this before decoding.
	 */
	public static String EncryptCookie(String CookieValues) { return EncryptString(CookieValues, _PassWordKey).replace("=", "^888~"); }
	public static String DecryptCookie(String CookieValues) { CookieValues=CookieValues.replace("^888~","="); return DecryptString(CookieValues, _PassWordKey); }
	public static String Encrypt(String pToEncrypt, String sKey) {return Security.EncryptString(pToEncrypt, sKey);}
	public static String Decrypt(String pToDecrypt, String sKey) {return Security.DecryptString(pToDecrypt, sKey);}
	/**
	 * 验证字符串是否匹配
	 * @param EnString 被加密的字符串
	 * @param FoString 用于验证的原始字符串
	 * @param Mode /1 验证加密查询字符串 /2 验证加密密码
	 * @return 返回 Boolean 值，表示是否匹配
	 */
	public static boolean ValidateString(String EnString, String FoString, int Mode) {
		// Mode 1 uses the query-string key, while mode 2 and any other value use the password key.
		// Input that fails to decode comes back unchanged, so it matches when FoString equals
		// EnString.
		switch (Mode){
			case 1:
				if (FoString.equals(Decrypt(EnString, _QueryStringKey))) return true;
				else return false;
			case 2:
				if (FoString.equals(Decrypt(EnString, _PassWordKey))) return true;
				else return false;
			default:
				if (FoString.equals(Decrypt(EnString, _PassWordKey))) return true;
				else return false;
		 }
	}

	/**
	 * 对字符串做Base64编码，sKey 未使用；出错时返回原字符串
	 */
	public static String EncryptString(String Value, String sKey) {			
		byte[] inputData = Value.getBytes();
		try {
			return encodeBASE64(inputData);
		} catch (Exception e) {
			e.printStackTrace();
			return Value;
		}
	}

	/**
	 * 对字符串做Base64解码，sKey 未使用；出错时返回原字符串
	 */
	public static String DecryptString(String Value, String sKey) {
		try {
			// Malformed Base64 throws IllegalArgumentException, which is caught below.
			byte[] output = decodeBASE64(Value);
			return new String(output);
			} 
		catch (Exception e)
			{
				e.printStackTrace();
				return Value;
        	}
	}
	
	//解码   
	 private static byte[] decodeBASE64(String data) throws Exception {   
		 return Base64.getDecoder().decode(data);   
	 }   

	 
	 //编码   
	 private static String encodeBASE64(byte[] data) throws Exception {   
	 return Base64.getEncoder().encodeToString(data);   
	 }  
}

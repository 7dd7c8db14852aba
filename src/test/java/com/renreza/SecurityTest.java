/*
 * Pins the outputs of Security's hashing, encoding and check helpers to fixed strings, so any
 * change to their format fails here. The query-string test URL-decodes its value first, as a
 * container would, before decrypting and validating it.
 */
package com.renreza;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class SecurityTest {

	@Test
	void dvbbsMd5() {
		assertEquals("21232f297a57a5a743894a0e4a801fc3", Security.EncryptDVbbsMD5("admin", Security.codeType.Type32));
		// Type16 gives the 16 hex characters at positions 8 to 23 of the 32-character digest
		// above.
		assertEquals("7a57a5a743894a0e", Security.EncryptDVbbsMD5("admin", Security.codeType.Type16));
	}

	@Test
	void sha256AndEncryptMd5GiveInputBack() {
		assertEquals("secret", Security.SHA256("secret"));
		assertEquals("secret", Security.EncryptMD5("secret"));
	}

	@Test
	void queryStrings() {
		String plain = "id=1&name=a b?>";
		String encrypted = Security.EncryptQueryString(plain);
		// Base64 text with '+' percent-encoded as %2B so it survives in a URL.
		assertEquals("aWQ9MSZuYW1lPWEgYj8%2B", encrypted);
		// the container URL-decodes the parameter before the servlet reads it
		String handedBack = URLDecoder.decode(encrypted, StandardCharsets.UTF_8);
		assertEquals(plain, Security.DecryptQueryString(handedBack));
		assertTrue(Security.ValidateString(handedBack, plain, 1));
	}

	@Test
	void passwordsAndCookies() {
		String password = Security.EncryptPassWord("pw1");
		assertEquals("cHcx", password);
		assertEquals("pw1", Security.DecryptPassWord(password));
		String cookie = Security.EncryptCookie("user=li");
		assertEquals("dXNlcj1saQ^888~^888~", cookie);
		// The decoder accepts the exact string the encoder produced, suffix included.
		assertEquals("user=li", Security.DecryptCookie(cookie));
	}

	@Test
	void base64() {
		assertEquals("aGVsbG8=", Security.Encrypt("hello", "k"));
		assertEquals("hello", Security.Decrypt("aGVsbG8=", "k"));
		assertEquals("aGVsbG8=", Security.EncryptString("hello", "k"));
		assertEquals("hello", Security.DecryptString("aGVsbG8=", "k"));
		// Text that is not valid Base64 comes back unchanged instead of throwing.
		assertEquals("not base64!", Security.DecryptString("not base64!", "k"));
	}

	@Test
	void validateStringModes() {
		String query = Security.EncryptString("q", "");
		String password = Security.EncryptPassWord("pw");
		// Mode 1 checks against the query-string encoding, mode 2 against the password encoding.
		assertTrue(Security.ValidateString(query, "q", 1));
		assertFalse(Security.ValidateString(query, "other", 1));
		assertTrue(Security.ValidateString(password, "pw", 2));
		assertFalse(Security.ValidateString(password, "other", 2));
		// Mode 7 accepts the password-encrypted form too, and rejects a plain value that differs.
		assertTrue(Security.ValidateString(password, "pw", 7));
		assertFalse(Security.ValidateString("pw", "other", 7));
	}
}

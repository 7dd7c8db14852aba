/*
 * Exercises Requests, which reads servlet parameters by name and converts them with the same
 * default-on-failure rules as Converts. The query, form and either-source getters are told apart
 * by the query string, so every request comes from one helper that sets the query string and also
 * adds its pairs as parameters, the way a container merges URL and body values for a POST. Date
 * tests build expected values in the default time zone, matching how the parsers read text.
 */
package com.renreza;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.renreza.Requests.DateTimeType;

class RequestsTest {

    /** A POST whose URL query and form body the container has merged into its parameters. */
    private static MockHttpServletRequest request(String query, String... form) {
        MockHttpServletRequest r = new MockHttpServletRequest("POST", "/page");
        if (query != null) {
            r.setQueryString(query);
            // The mock does not turn the query string into parameters, so each pair is added here.
            for (String pair : query.split("&")) {
                // Limit 2 keeps any later '=' in the value, and a bare name such as flag gets an
                // empty value.
                String[] kv = pair.split("=", 2);
                r.addParameter(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        // Form values come as name, value pairs; an odd count would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < form.length; i += 2) {
            r.addParameter(form[i], form[i + 1]);
        }
        return r;
    }

    private static Date at(String isoDateTime) {
        // Interprets the wall-clock time in the default zone, the same zone the parsers use.
        return Date.from(LocalDateTime.parse(isoDateTime).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    void clientAddress() {
        MockHttpServletRequest r = request(null);
        r.setRemoteAddr("127.0.0.2");
        r.setRemoteHost("client.test");
        // GetHost reports the remote host name and GetIP the remote address.
        assertEquals("client.test", Requests.GetHost(r));
        assertEquals("127.0.0.2", Requests.GetIP(r));
    }

    @Test
    void byteArrays() {
        MockHttpServletRequest r = request("q=中", "f", "ab");
        byte[] def = {9};
        assertArrayEquals("中".getBytes(StandardCharsets.UTF_8), Requests.GetQueryByteS(r, "q"));
        assertArrayEquals("ab".getBytes(StandardCharsets.UTF_8), Requests.GetFormByteS(r, "f", def));
        assertArrayEquals("ab".getBytes(StandardCharsets.UTF_8), Requests.GetByteS(r, "f"));
        assertNull(Requests.GetByteS(r, "none"));
        assertSame(def, Requests.GetByteS(r, "none", def));
        // The Object default is turned into text, so 42 yields the bytes of "42".
        assertArrayEquals("42".getBytes(StandardCharsets.UTF_8), Requests.GetByteS(r, "none", (Object) 42));
    }

    @Test
    void queryStrings() {
        MockHttpServletRequest r = request("a=x&tag=1&tag=2");
        assertEquals("x", Requests.GetQueryString(r, "a"));
        // Repeated values are joined with commas, in order.
        assertEquals("1,2", Requests.GetQueryString(r, "tag"));
        // A missing name gives an empty string, not null.
        assertEquals("", Requests.GetQueryString(r, "none"));
        assertEquals("d", Requests.GetQueryString(r, "none", "d"));
        assertEquals("x", Requests.GetQueryString(r, "a", "d", Encoding.UTF8));
    }

    @Test
    void iso88591ContainerValueIsDecodedAgain() {
        // Models what a container decoding with ISO-8859-1 hands over: each UTF-8 byte becomes one
        // character.
        String raw = new String("中文".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        MockHttpServletRequest r = request(null, "name", raw);
        // With no request encoding set, the value is returned as received.
        assertEquals(raw, Requests.GetQueryString(r, "name"));
        r.setCharacterEncoding("ISO-8859-1");
        // Once the request reports ISO-8859-1, the characters are turned back into bytes and
        // decoded as UTF-8.
        assertEquals("中文", Requests.GetQueryString(r, "name"));
        assertEquals("中文", Requests.GetFormString(r, "name", Encoding.UTF8));
    }

    @Test
    void formStrings() {
        MockHttpServletRequest r = request("inUrl=u&flag", "inUrl", "posted", "f", "form", "f", "again", "flag", "v");
        // Both form values for f are joined, as with query strings.
        assertEquals("form,again", Requests.GetFormString(r, "f"));
        // inUrl is also in the query string, so the form getter treats it as absent even though a
        // form value exists.
        assertEquals("", Requests.GetFormString(r, "inUrl"));
        // flag appears in the query with no '=', and that alone is enough to exclude it.
        assertEquals("", Requests.GetFormString(r, "flag"));
        assertEquals("d", Requests.GetFormString(r, "inUrl", "d"));
        assertEquals("d", Requests.GetFormString(r, "none", "d"));
    }

    @Test
    void eitherSource() {
        MockHttpServletRequest r = request("q=fromUrl", "f", "fromForm");
        assertEquals("fromForm", Requests.GetString(r, "f"));
        assertEquals("fromUrl", Requests.GetString(r, "q"));
        assertEquals("fromUrl", Requests.GetString(r, "q", "d"));
        assertEquals("d", Requests.GetString(r, "none", "d", Encoding.UTF8));
        assertEquals("7", Requests.GetString(r, "none", (Object) 7));
        // A null Object default turns into an empty string.
        assertEquals("", Requests.GetString(r, "none", (Object) null));
    }

    @Test
    void numbers() {
        MockHttpServletRequest r = request("n=12&x=1.5", "bad", "abc", "big", "99999");
        assertEquals(12, Requests.GetQueryInt(r, "n"));
        assertEquals(12, Requests.GetFormInt(r, "n", 5));
        assertEquals(12, Requests.GetInt(r, "n", 5));
        // Text that is not a number falls back to the default.
        assertEquals(5, Requests.GetInt(r, "bad", 5));
        assertEquals(0, Requests.GetInt(r, "none"));
        assertEquals(1.5f, Requests.GetQueryFloat(r, "x"));
        assertEquals(1.5f, Requests.GetFloat(r, "x", 2f));
        assertEquals(2f, Requests.GetFormFloat(r, "bad", 2f));
        assertEquals((short) 12, Requests.GetShort(r, "n"));
        // 99999 is beyond the short range, so the default 3 comes back.
        assertEquals((short) 3, Requests.GetQueryShort(r, "big", (short) 3));
        assertEquals(12L, Requests.GetLong(r, "n"));
        assertEquals(4L, Requests.GetFormLong(r, "bad", 4L));
        assertEquals(1.5, Requests.GetDouble(r, "x"));
        assertEquals(1.5, Requests.GetQueryDouble(r, "x"));
        assertEquals(6.0, Requests.GetFormDouble(r, "bad", 6.0));
        // Missing names give 0 or 0.0 when no default is passed.
        assertEquals(0.0, Requests.GetDouble(r, "none"));
    }

    @Test
    void booleans() {
        MockHttpServletRequest r = request("t=TRUE&f=false", "bad", "yes");
        assertTrue(Requests.GetQueryBoolean(r, "t"));
        assertFalse(Requests.GetFormBoolean(r, "f", true));
        assertTrue(Requests.GetBoolean(r, "t", false));
        // "yes" is neither true nor false, so the null default passes through unchanged.
        assertNull(Requests.GetBoolean(r, "bad", null));
        assertFalse(Requests.GetBoolean(r, "none"));
    }

    @Test
    void dates() {
        MockHttpServletRequest r = request("d=2026-03-05 10:20:30&day=2026-03-05", "bad", "2026-13-45", "text", "abc");
        Date def = at("2000-01-01T00:00:00");
        assertEquals(at("2026-03-05T10:20:30"), Requests.GetQueryDate(r, "d", def));
        assertEquals(at("2026-03-05T00:00:00"), Requests.GetFormDate(r, "day", def));
        assertEquals(at("2026-03-05T10:20:30"), Requests.GetDate(r, "d", def));
        // Month 13 and day 45 are rejected, and the very default object is returned.
        assertSame(def, Requests.GetDate(r, "bad", def));
        assertSame(def, Requests.GetFormDate(r, "text", def));
        long before = System.currentTimeMillis();
        long now = Requests.GetQueryDate(r, "none").getTime();
        // Without a default the result is the current time, bracketed by two clock reads.
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }

    @Test
    void dateRangeBounds() {
        MockHttpServletRequest r = request("d=2026-03-05 10:20:30&open=9999-12-31");
        Date def = at("2026-12-31T08:00:00");
        // Start cuts the parsed time back to midnight of the same day.
        assertEquals(at("2026-03-05T00:00:00"), Requests.GetQueryDate(r, "d", def, DateTimeType.Start));
        // End moves 10:20:30 on a day to the midnight that starts the next day, an exclusive
        // bound.
        assertEquals(at("2026-03-06T00:00:00"), Requests.GetFormDate(r, "d", def, DateTimeType.End));
        assertEquals(at("2026-03-06T00:00:00"), Requests.GetDate(r, "d", DateTimeType.End));
        // The year-9999 end date is handled apart: End gives 23:59:59 that day rather than the
        // next midnight.
        assertEquals(at("9999-12-31T23:59:59"), Requests.GetQueryDate(r, "open", def, DateTimeType.End));
        assertEquals(at("9999-12-31T23:59:59"), Requests.GetDate(r, "open", def, DateTimeType.End));
        // a missing value bounds the default: the year moves on at its end
        assertEquals(at("2027-01-01T00:00:00"), Requests.GetDate(r, "none", def, DateTimeType.End));
        // For Start the default is cut to its own midnight.
        assertEquals(at("2026-12-31T00:00:00"), Requests.GetFormDate(r, "none", def, DateTimeType.Start));
        Date today = Requests.GetQueryDate(r, "none", DateTimeType.Start);
        Date tomorrow = Requests.GetFormDate(r, "none", DateTimeType.End);
        // One hour of slack allows days of 23 or 25 hours at daylight-saving changes.
        assertEquals(24 * 3600 * 1000L, tomorrow.getTime() - today.getTime(), 3600 * 1000L);
        assertTrue(today.getTime() <= System.currentTimeMillis() && System.currentTimeMillis() < tomorrow.getTime());
    }

    @Test
    void isValidUtf8() {
        // Covers one- to four-byte sequences: ASCII, CJK (three bytes), é (two) and an emoji
        // (four).
        assertTrue(Requests.isValidUtf8("abc 中文 é 😀".getBytes(StandardCharsets.UTF_8)));
        assertTrue(Requests.isValidUtf8(new byte[0]));
        // 0x80 is a continuation byte with no lead byte before it.
        assertFalse(Requests.isValidUtf8(new byte[] {0x41, (byte) 0x80}));
        // 0xFE and 0xFF never occur in UTF-8.
        assertFalse(Requests.isValidUtf8(new byte[] {0x41, (byte) 0xFE}));
        assertFalse(Requests.isValidUtf8(new byte[] {0x41, (byte) 0xFF}));
        // 0xE4 starts a three-byte sequence, but 0x41 is not a continuation byte.
        assertFalse(Requests.isValidUtf8(new byte[] {(byte) 0xE4, 0x41, 0x41}));
        // The three-byte sequence is cut off at the end of the array.
        assertFalse(Requests.isValidUtf8(new byte[] {0x41, (byte) 0xE4, (byte) 0xB8}));
    }
}

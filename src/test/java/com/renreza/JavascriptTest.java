/*
 * Checks the Javascript helpers, which build script snippets for alerts, navigation, window
 * control, dialogs and cookies, each returning the script and also appending it to the servlet
 * response. Each test makes a series of calls on one mock request and response, then compares the
 * whole response body with the returned strings joined in call order, so a helper that skipped
 * writing or wrote extra text fails there. Most checks use contains and pin only the key statement
 * of each script.
 */
package com.renreza;

import static org.junit.jupiter.api.Assertions.*;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class JavascriptTest {

	/**
	 * JUnit Jupiter creates a new instance per test method by default, so each test starts with an
	 * empty response body.
	 */
	private final MockHttpServletRequest req = new MockHttpServletRequest();
	private final MockHttpServletResponse res = new MockHttpServletResponse();

	/** Each script is written to the response as well as returned. */
	private void assertWritten(String... scripts) throws Exception {
		// The arguments must come in the same order the helpers were called, since each call
		// appends to the same body.
		assertEquals(String.join("", scripts), res.getContentAsString());
	}

	@Test
	void messageBoxes() throws Exception {
		String alert = Javascript.Alert(req, res, "it's <b>\r\nok");
		assertEquals("<Script type=\"text/javascript\">alert('it\\'s \\u003Cb\\u003E\\nok');</Script>", alert);
		String redirect = Javascript.AlertAndRedirect(req, res, "100% done", "/a?b=1&c=2");
		assertEquals("<script language='javascript'>alert('100% done');window.location.replace('/a?b=1\\u0026c=2')</script>", redirect);
		String confirm = Javascript.RtnRltMsgbox(req, res, "Delete 100%?", "ctl");
		assertTrue(confirm.contains("strWinCtrl = confirm('Delete 100%?');</Script>"));
		assertWritten(alert, redirect, confirm);
	}

	@Test
	void navigation() throws Exception {
		String[] js = {
			Javascript.GoHistory(req, res, -2),
			Javascript.JavaScriptLocationHref(req, res, "/next'"),
			Javascript.JavaScriptFrameHref(req, res, "top.main", "/frame"),
			Javascript.GotoParentWindow(req, res, "/parent"),
			Javascript.ReplaceParentWindow(req, res, "/p", "cap", "width=10"),
			Javascript.ReplaceParentWindow(req, res, "/p", "cap", " "),
			Javascript.ReplaceOpenerWindow(req, res, "/opener"),
			Javascript.ReplaceOpenerParentFrame(req, res, "left", "/menu"),
			Javascript.ReplaceOpenerParentWindow(req, res, "/top"),
		};
		assertTrue(js[0].contains("history.go(-2);"));
		assertTrue(js[1].contains("window.location.replace('/next\\'');"));
		assertTrue(js[2].contains("top.main.location.replace('/frame');"));
		assertTrue(js[3].contains("this.parent.location.replace('/parent');"));
		assertTrue(js[4].contains("this.parent.location.replace('/p','cap','width=10');"));
		// A blank features string makes the script pass a szFeatures variable instead of a quoted
		// literal.
		assertTrue(js[5].contains("this.parent.location.replace('/p','cap',szFeatures);"));
		assertTrue(js[6].contains("window.opener.location.replace('/opener');"));
		assertTrue(js[7].contains("window.opener.parent.left.location.replace('/menu');"));
		assertTrue(js[8].contains("window.opener.parent.location.replace('/top');"));
		assertWritten(js);
	}

	@Test
	void windowControl() throws Exception {
		String[] js = {
			Javascript.CloseWindow(req, res),
			Javascript.CloseParentWindow(req, res),
			Javascript.CloseOpenerWindow(req, res),
			Javascript.RefreshParent(req, res),
			Javascript.RefreshOpener(req, res),
			Javascript.JavaScriptResetPage(req, res, "20,*"),
		};
		assertTrue(js[0].contains("window.close();"));
		assertTrue(js[1].contains("window.parent.close();"));
		assertTrue(js[2].contains("window.opener.close();"));
		assertTrue(js[3].contains("parent.location.reload();"));
		assertTrue(js[4].contains("opener.location.reload();"));
		assertTrue(js[5].contains("window.parent.CenterFrame.rows='20,*';"));
		assertWritten(js);
	}

	@Test
	void newWindows() throws Exception {
		String[] js = {
			Javascript.OpenWebForm(req, res, "/a"),
			Javascript.OpenWebForm(req, res, "/b", "win", "width=5"),
			Javascript.OpenWebForm(req, res, "/c", "form"),
			Javascript.OpenWebForm(req, res, "/d", true),
			Javascript.OpenWebForm(req, res, "/e", false),
		};
		assertTrue(js[0].contains("window.open('/a','','height=0,width=0,"));
		assertTrue(js[1].contains("window.open('/b','win','width=5')"));
		assertTrue(js[2].contains("window.open('/c','form','height=0,"));
		// Passing true selects the szFeatures variable, while false gives the same default
		// features as the one-argument form.
		assertTrue(js[3].contains("window.open('/d','',szFeatures);"));
		assertTrue(js[4].contains("window.open('/e','','height=0,"));
		assertWritten(js);
	}

	@Test
	void modalDialogs() throws Exception {
		String only = Javascript.ShowModalDialogJavascript("/dlg");
		assertTrue(only.contains("showModalDialog('/dlg','',szFeatures);"));
		// ShowModalDialogJavascript takes no response, so the body must still be empty.
		assertWritten();
		String[] js = {
			Javascript.ShowModalDialogWindow(req, res, "/dlg"),
			Javascript.ShowModalDialogWindow(req, res, "/dlg", "dialogWidth:9px"),
			Javascript.ShowModalDialogWindow(req, res, "/dlg", 300, 200, 10, 20),
		};
		// The URL-only overload returns exactly the script of the standalone builder.
		assertEquals(only, js[0]);
		assertTrue(js[1].contains("showModalDialog('/dlg','','dialogWidth:9px');"));
		// From the arguments 300, 200, 10, 20 the output shows dialogLeft 20 and dialogTop 10, so
		// the fifth argument is the top offset and the sixth the left.
		assertTrue(js[2].contains("'dialogWidth:300px;dialogHeight:200px;dialogLeft:20px;dialogTop:10px;center:yes;"));
		assertWritten(js);
	}

	@Test
	void cookiesElementsAndStrings() throws Exception {
		String cookie = Javascript.JavaScriptSetCookie(req, res, "user", "li'x");
		assertTrue(cookie.contains("var the_cookie = 'user=li\\'x';"));
		// Extracts the text between the quotes after "var dateexpire =".
		String expires = cookie.replaceAll(".*var dateexpire = '([^']*)';.*", "$1");
		// The expiry must be an RFC 1123 date more than 300 days ahead.
		assertTrue(ZonedDateTime.parse(expires, DateTimeFormatter.RFC_1123_DATE_TIME).isAfter(ZonedDateTime.now().plusDays(300)));
		String element = Javascript.SetHtmlElementValue(req, res, "form1", "name", "Li Lei");
		assertTrue(element.contains("if(document.form1.name!=null){document.form1.name.value ='Li Lei';}"));
		assertWritten(cookie, element);
		// CR, LF, apostrophe and double quote each become a backslash escape.
		assertEquals("a\\r\\nb\\'c\\\"", Javascript.JSStringFormat("a\r\nb'c\""));
		// Input C:\dir\'x becomes C:\\dir\\\'x, which shows backslashes are doubled before quotes
		// are escaped; the reverse order would turn \' into \\\\' instead.
		assertEquals("C:\\\\dir\\\\\\'x", Javascript.JSStringFormat("C:\\dir\\'x"));
	}
}

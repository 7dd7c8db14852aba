/*
 * Generates small HTML script blocks that control the browser from a servlet response. These cover
 * alerts, confirms, redirects, history moves, window and frame reloads, pop-ups, modal dialogs,
 * cookies and form-field updates. Nearly every method builds one script string, writes it to the
 * response writer and returns the same string, so callers can also embed or log it. The
 * ShowModalDialogJavascript overloads only build and return. Caller text goes through
 * escapeScriptString before it is placed inside a quoted script literal, while frame, form and
 * element names are spliced in unchanged as script expressions, and no state is kept between
 * calls.
 */
package com.renreza;

import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Javascript {
	/**
	 * <code>AlertAndRedirect</code>
	 * 输出字符串到前台(弹出框)，完后自动返回到指定页面 并返回js脚本语句
	 * 
	 * @param request
	 * @param response
	 * @param message 要弹窗展示的消息
	 * @param toURL 消息框展示后自动跳转的页面
	 * @return
	 */
	public static String AlertAndRedirect(HttpServletRequest request, HttpServletResponse response, String message, String toURL) {
		// The %s placeholders are filled by String.format after escaping, so a '%' inside the
		// message or URL is copied literally and never read as a format directive.
		String js = "<script language='javascript'>" + "alert('%s');" +
				"window.location.replace('%s')" + "</script>";
		try {
			js = String.format(js, escapeScriptString(message), escapeScriptString(toURL));
			response.getWriter().write(js);
			return js;
		} catch (IOException e) {
			// On IOException the method returns an empty string, so callers can test the result.
			// Many later methods instead return the script even when the write failed.
			e.printStackTrace();
			return "";
		}
	}


	/**
	 * <code>Alert</code>
	 * 页面弹框，提示内容 并返回js脚本语句
	 * 
	 * @param request
	 * @param response
	 * @param message
	 */
	public static String Alert(HttpServletRequest request, HttpServletResponse response, String message) {
		// Carriage returns are dropped rather than escaped, so "a\r\nb" still shows as two lines
		// through the escaped \n. A null message throws NullPointerException here, before anything
		// is written.
		message = escapeScriptString(message.replace("\r", ""));
		String js =
				"<Script type=\"text/javascript\">alert('" + message + "');</Script>";
		try {
			response.getWriter().write(js);
			return js;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * <code>RtnRltMsgbox</code>
	 * 返回弹框提示确认
	 * 
	 * @param request
	 * @param response
	 * @param message
	 * @param strWinCtrl
	 * @return
	 */
	public static String RtnRltMsgbox(HttpServletRequest request, HttpServletResponse response, Object message, String strWinCtrl) {
		// The script stores the confirm result in a page-global variable named strWinCtrl: true
		// for OK, false for Cancel. Because message is an Object, String.valueOf inside the
		// escaper turns null into the text null.
		String js =
				"<Script type=\"text/javascript\">"
						+ "strWinCtrl = true;" + "strWinCtrl = confirm('"
						+ escapeScriptString(message) + "');" + "</Script>";
		try {
			response.getWriter().write(js);
			return js;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * <code>GoHistory</code>
	 * 历史值
	 * 
	 * @param request
	 * @param response
	 * @param value
	 */
	public static String GoHistory(HttpServletRequest request, HttpServletResponse response, int value) {
		String js = "<Script type=\"text/javascript\">history.go(%s);</Script>";
		try {
			// The int is formatted directly: -1 gives history.go(-1), one page back, and 0 reloads
			// the current page.
			js = String.format(js, value);
			response.getWriter().write(js);
			return js;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * <code>CloseWindow</code>
	 * 关闭窗口
	 * 
	 * @param request
	 * @param response
	 */
	public static String CloseWindow(HttpServletRequest request, HttpServletResponse response) {
		String js = ("<Script type=\"text/javascript\">" + "window.close(); " + "</Script>");

		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();

		}
		// Unlike Alert, the script is returned even if writing failed, so a non-empty result does
		// not prove it reached the client.
		return js;
	}

	/**
	 * <code>RefreshParent</code>
	 * 刷新父窗口
	 * 
	 * @param request
	 * @param response
	 */
	public static String RefreshParent(HttpServletRequest request, HttpServletResponse response) {
		String js = ("<Script type=\"text/javascript\">" + "parent.location.reload();"
				+ "</Script>");
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}
	
	/**
	 * Backslashes are escaped first so the backslashes added by later steps are not doubled again;
	 * for example C:\a'b becomes C:\\a\'b. Unlike escapeScriptString, it leaves <, > and &
	 * unchanged and needs a non-null argument.
	 */
	public static String JSStringFormat(String str){
		String value = str.replace("\\", "\\\\");
		value = value.replace("\r", "\\r");
		value = value.replace("\n", "\\n");
		value = value.replace("'", "\\'");
		value = value.replace("\"", "\\\"");
		return value;
	}

	private static String escapeScriptString(Object value) {
		String s = String.valueOf(value);
		// The extra 16 characters leave room for a few escapes before the builder has to grow.
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003C"); break;
			case '>': sb.append("\\u003E"); break;
			case '&': sb.append("\\u0026"); break;
			// U+2028 and U+2029 count as line terminators in older script engines, so leaving them
			// raw would split the literal across lines.
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * <code>RefreshOpener</code>
	 * 刷新打开者窗口
	 * 
	 * @param request
	 * @param response
	 */
	public static String RefreshOpener(HttpServletRequest request, HttpServletResponse response) {
		String js = ("<Script type=\"text/javascript\">"
				+ "opener.location.reload();" + "</Script>");
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;

	}

	/**
	 * <code>OpenWebForm</code>
	 * 弹出新窗口访问页面
	 * 
	 * @param request
	 * @param response
	 * @param url
	 */
	public static String OpenWebForm(HttpServletRequest request, HttpServletResponse response, String url) {
		// An empty window name makes every call open a new window. Size, position and chrome come
		// from the fixed feature list.
		String js =
				"<Script type=\"text/javascript\">" + "window.open('" + escapeScriptString(url) + "','',"
						+ "'height=0,width=0,top=0,left=0,location=no,menubar=no,resizable=yes,scrollbars=yes,status=yes,"
						+ "titlebar=no,toolbar=no,directories=no');"
						+ "</Script>";

		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();

		}
		return js;

	}

	/**
	 * <code>OpenWebForm</code>
	 * 
	 * @param request
	 * @param response
	 * @param url
	 * @param name
	 * @param features
	 */
	public static String OpenWebForm(HttpServletRequest request, HttpServletResponse response, String url, String name, String features) {
		// All three arguments are escaped and passed through, so the window features are exactly
		// what the caller supplies.
		String js =
				"<Script type=\"text/javascript\">" + "window.open('" + escapeScriptString(url) + "','"
						+ escapeScriptString(name) + "','" + escapeScriptString(features) + "')" + "</Script>";
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	
	/**
	 * <code>OpenWebForm</code>
	 * 弹出新窗口
	 * 
	 * @param request
	 * @param response
	 * @param url
	 * @param formName
	 */
	public  static String OpenWebForm(HttpServletRequest request, HttpServletResponse response, String url, String formName) {
		// Calling again with the same formName loads the URL into the already-open window of that
		// name instead of opening another.
		String js =
				"<Script type=\"text/javascript\">" + "window.open('" + escapeScriptString(url) + "','"
						+ escapeScriptString(formName) + "',"
						+ "'height=0,width=0,top=0,left=0,location=no,menubar=no,resizable=yes,scrollbars=yes,status=yes,"
						+ "titlebar=no,toolbar=no,directories=no');"
						+ "</Script>";

		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	/**
	 * <code>OpenWebForm</code>
	 * 
	 * @param request
	 * @param response
	 * @param url
	 * @param isFullScreen
	 */
	public static String OpenWebForm(HttpServletRequest request, HttpServletResponse response, String url, boolean isFullScreen) {
		String js = "<Script type=\"text/javascript\">";
		// The full-screen size is computed in the browser: with 1920x1040 available, the window
		// gets width 1910 and height 990.
		if (isFullScreen) {
			js += "var iWidth = 0;";
			js += "var iHeight = 0;";
			js += "iWidth=window.screen.availWidth-10;";
			js += "iHeight=window.screen.availHeight-50;";
			js += "var szFeatures ='width=' + iWidth + ',height=' + iHeight + ',top=0,left=0,location=no,menubar=no,resizable=yes,scrollbars=yes,status=yes,titlebar=no,toolbar=no,directories=no';";
			js += "window.open('" + escapeScriptString(url) + "','',szFeatures);";
		} else {
			js += "window.open('" + escapeScriptString(url) + "','',"
					+ "'height=0,width=0,top=0,left=0,location=no,menubar=no,resizable=yes,scrollbars=yes,status=yes,"
					+ "titlebar=no,toolbar=no,directories=no');";
		}
		js += "</Script>";
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	/**
	 * <code>JavaScriptLocationHref</code>
	 * 跳转到certain页面
	 * 
	 * @param request
	 * @param response
	 * @param url
	 * @return
	 */
	public  static String JavaScriptLocationHref(HttpServletRequest request, HttpServletResponse response, String url) {
		// location.replace swaps out the current history entry, so the back button does not return
		// to the page that emitted this script.
		String js = ("<Script type=\"text/javascript\">window.location.replace('%s');</Script>");

		js = String.format(js, escapeScriptString(url));

		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return js;
	}

	/**
	 * <code>JavaScriptFrameHref</code>
	 * 调整frame location
	 * 
	 * @param request
	 * @param response
	 * @param FrameName
	 * @param url
	 * @return
	 */
	public static String JavaScriptFrameHref(HttpServletRequest request, HttpServletResponse response, String FrameName, String url) {
		String js = ("<Script type=\"text/javascript\">@obj.location.replace('%s');</Script>");
		// FrameName is substituted before String.format runs, so it becomes part of the format
		// string. It must be a script expression naming the frame, and any '%' in it is read as a
		// format specifier.
		js = js.replace("@obj", FrameName);
		js = String.format(js, escapeScriptString(url));
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	/**
	 * <code>JavaScriptResetPage</code>
	 * 
	 * @param request
	 * @param response
	 * @param strRows
	 * @return
	 */
	public static String JavaScriptResetPage(HttpServletRequest request, HttpServletResponse response, String strRows) {
		// Writes strRows into the rows attribute of a frameset that the parent page exposes as
		// CenterFrame, for example '100,*'.
		String js =
				"<Script type=\"text/javascript\">"
						+ "window.parent.CenterFrame.rows='" + escapeScriptString(strRows) + "';</Script>";
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	/**
	 * <code>JavaScriptSetCookie</code>
	 * 
	 * @param request
	 * @param response
	 * @param strName
	 * @param strValue
	 * @return
	 */
	public  static String JavaScriptSetCookie(HttpServletRequest request, HttpServletResponse response,
			String strName, String strValue) {
		
		
		// The expiry is computed on the server as now plus one year in UTC and formatted per RFC
		// 1123, as the cookie expires attribute expects. Name and value are escaped only for the
		// script literal, not URL-encoded.
		String js =
				"<script language=Javascript>var the_cookie = '"
				+ escapeScriptString(strName) + "=" + escapeScriptString(strValue) + "';"
				+ "var dateexpire = '" + DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusYears(1)) + "';"
				+ "document.cookie = the_cookie + '; expires='+dateexpire;" +
												"\t\t\t</script>";

		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return js;
	}

	/**
	 * <code>GotoParentWindow</code>
	 * 
	 * @param request
	 * @param response
	 */
	public  static String GotoParentWindow(HttpServletRequest request, HttpServletResponse response, String parentWindowUrl) {
		String js =
				"<Script type=\"text/javascript\">"
						+ "this.parent.location.replace('" + escapeScriptString(parentWindowUrl) + "');" 
						+ "</Script>";
		
		try {
			// In a top-level page, parent is the window itself, so the page then replaces its own
			// location.
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return js;
	}

	/**
	 * <code>ReplaceParentWindow</code>
	 * 
	 * @param request
	 * @param response
	 * @param parentWindowUrl
	 * @param caption
	 * @param features
	 */
	public  static String ReplaceParentWindow(HttpServletRequest request, HttpServletResponse response,
			String parentWindowUrl, String caption, String features) {
		String js = "";
		// A null, empty or whitespace-only features string selects the second branch, which builds
		// screen-sized dialog features in the browser.
		if (features != null && !features.trim().isEmpty()) {
			js =
					"<script language=javascript>"
							+ "this.parent.location.replace('"
							+ escapeScriptString(parentWindowUrl) + "','" + escapeScriptString(caption) + "','"
							+ escapeScriptString(features) + "');" + "</script>";
		} else {
			js =
					"<script language=javascript>"
							+ "var iWidth = 0 ;"
							+ "var iHeight = 0 ;"
							+ "iWidth=window.screen.availWidth-10;"
							+ "iHeight=window.screen.availHeight-50;"
							+ "var szFeatures = 'dialogWidth:'+iWidth+';dialogHeight:'+iHeight+';dialogLeft:0px;dialogTop:0px;center:yes;help=no;resizable:on;status:on;scroll=yes';"
							+ "this.parent.location.replace('" + escapeScriptString(parentWindowUrl)
							+ "','" + escapeScriptString(caption) + "',szFeatures);"
							+ "</script>";
		}
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return js;
	}

	/**
	 * <code>ReplaceOpenerWindow</code>
	 * 
	 * @param request
	 * @param response
	 * @param openerWindowUrl
	 */
	public  static String ReplaceOpenerWindow(HttpServletRequest request, HttpServletResponse response,
			String openerWindowUrl) {
		// window.opener is set only for pages opened by another window; otherwise it is null and
		// the script fails in the browser.
		String js =
				"<Script type=\"text/javascript\">"
						+ "window.opener.location.replace('"
						+ escapeScriptString(openerWindowUrl) + "');" + "</Script>";
		
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return js;
	}

	/**
	 * <code>ReplaceOpenerParentFrame</code>
	 * 
	 * @param request
	 * @param response
	 * @param frameName
	 * @param frameWindowUrl
	 */
	public  static String ReplaceOpenerParentFrame(HttpServletRequest request, HttpServletResponse response,
			String frameName, String frameWindowUrl) {
		// frameName is inserted unescaped as a property under window.opener.parent, so it must be
		// a valid script identifier.
		String js =
				"<Script type=\"text/javascript\">" + "window.opener.parent."
						+ frameName + ".location.replace('"
						+ escapeScriptString(frameWindowUrl) + "');" + "</Script>";
		
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return js;
	}

	/**
	 * <code>ReplaceOpenerParentWindow</code>
	 * 
	 * @param request
	 * @param response
	 * @param openerParentWindowUrl
	 */
	public  static String ReplaceOpenerParentWindow(HttpServletRequest request, HttpServletResponse response,
			String openerParentWindowUrl) {
		
		String js =
				"<Script type=\"text/javascript\">"
						+ "window.opener.parent.location.replace('"
						+ escapeScriptString(openerParentWindowUrl) + "');" + "</Script>";

		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return js;
	}

	/**
	 * <code>CloseParentWindow</code>
	 * 
	 * @param request
	 * @param response
	 */
	public  static String CloseParentWindow(HttpServletRequest request, HttpServletResponse response) {
		
		String js = ("<Script type=\"text/javascript\">"
						+ "window.parent.close(); " + "</Script>");
		
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return js;
	}

	/**
	 * <code>CloseOpenerWindow</code>
	 * 
	 * @param request
	 * @param response
	 */
	public  static String CloseOpenerWindow(HttpServletRequest request, HttpServletResponse response) {
		String js = ("<Script type=\"text/javascript\">"
						+ "window.opener.close(); " + "</Script>");
		
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return js;
	}

	/**
	 * <code>ShowModalDialogJavascript</code>
	 * 
	 * @param webFormUrl
	 * @return
	 */
	public static String ShowModalDialogJavascript(String webFormUrl) {

		// This only builds the script; callers must write it themselves, as ShowModalDialogWindow
		// does.
		String js =
				"<script language=javascript>"
						+ "var iWidth = 0 ;"
						+ "var iHeight = 0 ;"
						+ "iWidth=window.screen.availWidth-10;"
						+ "iHeight=window.screen.availHeight-50;"
						+ "var szFeatures = 'dialogWidth:'+iWidth+';dialogHeight:'+iHeight+';dialogLeft:0px;dialogTop:0px;center:yes;help=no;resizable:on;status:on;scroll=yes';"
						+ "showModalDialog('" + escapeScriptString(webFormUrl)
						+ "','',szFeatures);" + "</script>";

		return js;
	}

	/**
	 * <code>ShowModalDialogJavascript</code>
	 * 
	 * @param webFormUrl
	 * @param features
	 * @return
	 */
	public static String ShowModalDialogJavascript(String webFormUrl, String features) {

		String js =
				"<script language=javascript>" 
						+ "\tshowModalDialog('" + escapeScriptString(webFormUrl) + "',''," 
						+ "'" + escapeScriptString(features) + "');" 
						+ "</script>";

		return js;
	}

	/** 
	 * <code>ShowModalDialogWindow</code>
	 * 使用showModalDialog() 方法用来创建一个显示指定页面的模态对话框。
	 * 模态对话框一直保持在顶层焦点位置，并在该对话框关闭之前阻止用户访问主页面。
	 * 
	 * @param webFormUrl
	 */
	public  static String ShowModalDialogWindow(HttpServletRequest request, HttpServletResponse response, 
			String webFormUrl) {
		// Building is delegated to ShowModalDialogJavascript, so both methods share one script
		// text.
		String js = ShowModalDialogJavascript(webFormUrl);
		
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return js;
	}

	/**
	 * <code>ShowModalDialogWindow</code>
	 * 使用showModalDialog() 方法用来创建一个显示指定页面的模态对话框。
	 * 模态对话框一直保持在顶层焦点位置，并在该对话框关闭之前阻止用户访问主页面。
	 * 
	 * @param webFormUrl
	 * @param features
	 * @return
	 */
	public static String ShowModalDialogWindow(HttpServletRequest request, HttpServletResponse response, 
			String webFormUrl, String features) {
		String js = ShowModalDialogJavascript(webFormUrl, features);
		
		try {
			response.getWriter().write(js);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return js;
	}


	/**
	 * <code>ShowModalDialogWindow</code>
	 * 使用showModalDialog() 方法用来创建一个显示指定页面的模态对话框。
	 * 模态对话框一直保持在顶层焦点位置，并在该对话框关闭之前阻止用户访问主页面。
	 * 
	 * @param webFormUrl
	 * @param width
	 * @param height
	 * @param top
	 * @param left
	 * @return
	 */
	public static String ShowModalDialogWindow(HttpServletRequest request, HttpServletResponse response, 
			String webFormUrl, int width, int height, int top, int left) {
		// Example: width 400, height 300, top 10 and left 20 give
		// dialogWidth:400px;dialogHeight:300px;dialogLeft:20px;dialogTop:10px; followed by the
		// fixed flags. Left is written before top, the reverse of the parameter order.
		String features = new StringBuilder()
				.append("dialogWidth:").append(width).append("px")
				.append(";")
				.append("dialogHeight:").append(height).append("px")
				.append(";")
				.append("dialogLeft:").append(left).append("px")
				.append(";")
				.append("dialogTop:").append(top).append("px")
				.append(";")
				.append("center:yes;help=no;resizable:no;status:no;scroll=no")
				.toString();

		// Writing to the response and returning the script both happen in the features overload.
		return ShowModalDialogWindow(request, response, webFormUrl, features);
	}

	/**
	 * <code>SetHtmlElementValue</code>
	 * 
	 * @param request
	 * @param response
	 * @param formName
	 * @param elementName
	 * @param elementValue
	 * @return
	 */
	public static String SetHtmlElementValue(HttpServletRequest request, HttpServletResponse response, 
			String formName, String elementName,String elementValue) {
		// formName and elementName are spliced unescaped into a document.formName.elementName
		// path, and the != null test skips the assignment when the element is absent. Only the
		// value is escaped.
		String js =
				"<Script type=\"text/javascript\">"
						+ "if(document." + formName + "." + elementName
						+ "!=null){" + "document." + formName + "."
						+ elementName + ".value ='" + escapeScriptString(elementValue) + "';"
						+ "}" + "</Script>";

		try {
			response.getWriter().write(js);
		} catch (IOException e) {

			e.printStackTrace();
		}
		return js;
	}
}

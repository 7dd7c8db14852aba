/*
 * URL-encodes text as UTF-8 form data, where a space becomes '+'.
 */
package com.renreza;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 字符串格式化类
 */
public class StringFormat {

    /**
     * 以UTF-8对字符串做URL编码
     */
    public static String UrlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

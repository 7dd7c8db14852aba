package com.renreza;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * 通过HttpServletRequest快速获取指定名称 提交对象 的帮助类
 */
public class Requests {

    /**
     * 构造方法
     */
    public Requests() {

    }

    /**
     * 获取客户端主机名或IP 地址
     *
     * @return 客户端主机
     */
    public static String GetHost(HttpServletRequest request) {
        // Per the servlet API this may be a plain IP address when the container does not resolve
        // host names.
        return request.getRemoteHost();
    }

    /**
     * 获取指定查询字符串值的Byte数组值
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 指定查询字符串值的Byte数组值
     */
    public static byte[] GetQueryByteS(HttpServletRequest request, String strName) {
        return GetQueryByteS(request, strName, null);
    }

    /**
     * 获取指定查询字符串值的Byte数组值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 指定查询字符串值的Byte数组值
     */
    public static byte[] GetQueryByteS(HttpServletRequest request, String strName, byte[] defValue) {
        String value = request.getParameter(strName);
        // An absent parameter returns defValue without calling the converter. A present value goes
        // to Converts.StrToByteS with the same default.
        if (value == null) {
            return defValue;
        }
        return Converts.StrToByteS(value, defValue);
    }

    /* 获取指定表单字符串名称值的Byte数组值
    *
    * @param request 请求
    * @param strName 字符串名称
    * @return 指定输入栏查询字符串名称值的Byte数组值
    */
    public static byte[] GetFormByteS(HttpServletRequest request, String strName) {
        return GetFormByteS(request, strName, null);
    }

    /**
     * 获取指定表单字符串名称值的Byte数组值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 指定输入栏查询字符串名称值的Byte数组值
     */
    public static byte[] GetFormByteS(HttpServletRequest request, String strName, byte[] defValue) {
        String value = request.getParameter(strName);
        // An absent name gives defValue directly. Otherwise conversion is left to
        // Converts.StrToByteS.
        if (value == null) {
            return defValue;
        }
        return Converts.StrToByteS(value, defValue);
    }

    /**
     * 获取指定字符串名称值的Byte数组值
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 指定字符串名称值的Byte数组值
     */
    public static byte[] GetByteS(HttpServletRequest request, String strName) {
        byte[] strNameValue = GetFormByteS(request, strName);
        // A null from the form lookup is the only case that falls back to the query lookup.
        if (strNameValue == null) {
            return GetQueryByteS(request, strName);
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定字符串名称值的Byte数组值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 指定字符串名称值的Byte数组值
     */
    public static byte[] GetByteS(HttpServletRequest request, String strName, byte[] defValue) {
        byte[] strNameValue = GetFormByteS(request, strName, defValue);
        // The fallback to the query lookup happens only when the form lookup hands back the very
        // same array reference as defValue. An equal but different array counts as a found value.
        if (strNameValue == defValue) {
            return GetQueryByteS(request, strName, defValue);
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定字符串名称值的Byte数组值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 指定字符串名称值的Byte数组值
     */
    public static byte[] GetByteS(HttpServletRequest request, String strName, Object defValue) {
        // A null default is passed on as null. Any other object is first converted with
        // Converts.StrToByteS.
        if (defValue == null) {
            return GetByteS(request, strName, null);
        }
        return GetByteS(request, strName, Converts.StrToByteS(defValue));
    }

    /**
     * 获取指定查询字符串名称值字符串，返回使用UTF-8编码格式的string类型值
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串值
     */
    public static String GetQueryString(HttpServletRequest request, String strName) {
        return GetQueryString(request, strName, Encoding.UTF8);
    }

    /**
     * 获取指定查询字符串名称值字符串，返回使用指定编码格式的string类型值，多个值以逗号连接
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param encoding 编码格式
     * @return 查询字符串值
     */
    public static String GetQueryString(HttpServletRequest request, String strName, Encoding encoding) {
        // An absent name gives an empty string, never null. Callers with a default use this to
        // tell that the value is missing.
        if (request.getParameter(strName) == null) {
            return "";
        }
        String value = request.getParameter(strName);
        String[] values = request.getParameterValues(strName);
        // A repeated name is joined with commas, so the values "a" and "b" become "a,b". A value
        // that itself contains a comma cannot be told apart afterwards. The capacity of 16 chars
        // per value is only a starting size.
        if (values.length > 1) {
            StringBuilder sbStr = new StringBuilder(values.length * 16);
            for (String s : values) {
                sbStr.append(s).append(",");
            }
            // The final comma is dropped. The loop always adds one after the last value.
            value = sbStr.substring(0, sbStr.length() - 1);
        }
        try {
            // When the container decoded the parameters as ISO-8859-1, each char still holds one
            // original byte. getBytes("ISO-8859-1") recovers those bytes so they can be decoded
            // again with the requested encoding. Any other container encoding leaves the value as
            // it is.
            if (request.getCharacterEncoding() != null && request.getCharacterEncoding().equals("ISO-8859-1")) {
                // encoding.toString() must give a charset name the String constructor accepts.
                // Otherwise the catch below turns the whole result into an empty string.
                value = new String(value.getBytes("ISO-8859-1"), encoding.toString());
            }
            return value;
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 粗略检查字节数组是否可能为UTF-8编码
     *
     * @param b 字节数组
     * @return 是否可能为UTF-8编码
     */
    public static boolean isValidUtf8(byte[] b) {
        int lLen = b.length;
        for (int i = 0; i < lLen; ) {
            byte lByte = b[i++];
            if (lByte < 0) {
                if (lByte < -64 || lByte > -3)
                    return false;
                int lCount = lByte >= -4 ? 5 : lByte >= -8 ? 4 : lByte >= -16 ? 3 : lByte >= -32 ? 2 : 1;
                if (i + lCount > lLen)
                    return false;
                for (int j = 0; j < lCount; j++)
                    if (b[i++] >= -64)
                        return false;
            }
        }
        return true;
    }

    /**
     * 获取指定查询字符串名称值字符串，返回使用UTF-8编码格式的string类型值,如果为空，则返回默认string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetQueryString(HttpServletRequest request, String strName, String defValue) {
        return GetQueryString(request, strName, defValue, Encoding.UTF8);
    }

    /**
     * 获取指定查询字符串名称值字符串，返回使用指定编码格式的string类型值,如果为空，则返回默认string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param encoding 编码格式
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetQueryString(HttpServletRequest request, String strName, String defValue, Encoding encoding) {
        String strNameValue = GetQueryString(request, strName, encoding);
        // An empty value and an absent name both give defValue.
        if (strNameValue.equals("")) {
            return defValue;
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定表单字符串名称值字符串，返回使用UTF-8编码格式的string类型值
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串值
     */
    public static String GetFormString(HttpServletRequest request, String strName) {
        return GetFormString(request, strName, Encoding.UTF8);
    }

    /* 获取指定表单字符串名称值字符串，返回使用指定编码格式的string类型值；名称出现在URL查询串中时返回空字符串
    *
    * @param request 请求
    * @param strName 字符串名称
    * @param encoding 编码格式
    * @return 查询字符串值
    */
    public static String GetFormString(HttpServletRequest request, String strName, Encoding encoding) {
        // Values are treated as form data only when the name is absent from the raw URL query
        // string. Any URL occurrence, even with no value, makes this method return an empty
        // string.
        String[] query = {""};
        if (request.getQueryString() != null) {
            query = request.getQueryString().split("&");
        }
        String queryName = "";
        // Each "&" piece is reduced to the text before its first "=". A piece with no "=" is
        // compared whole, and so is a piece starting with "=", because indexOf then gives 0. For
        // the query "a=1&b", the names checked are "a" and "b".
        for (String x : query) {
            queryName = x;
            if (x.indexOf("=") > 0) {
                queryName = x.substring(0, x.indexOf("="));
            }
            if (queryName.equals(strName)) {
                return "";
            }
        }

        if (request.getParameter(strName) == null) {
            return "";
        }
        String value = request.getParameter(strName);
        String[] values = request.getParameterValues(strName);
        // Repeated names are joined with commas, as in GetQueryString.
        if (values.length > 1) {
            StringBuilder sbStr = new StringBuilder(values.length * 16);
            for (String s : values) {
                sbStr.append(s).append(",");
            }
            value = sbStr.substring(0, sbStr.length() - 1);
        }
        try {
            // Same re-decoding as in GetQueryString. Here a bad charset name also prints a stack
            // trace before the empty string is returned.
            if (request.getCharacterEncoding() != null && request.getCharacterEncoding().equals("ISO-8859-1")) {
                value = new String(value.getBytes("ISO-8859-1"), encoding.toString());
            }
            return value;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取指定表单字符串名称值字符串，返回使用UTF-8编码格式的string类型值,如果为空，则返回默认string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetFormString(HttpServletRequest request, String strName, String defValue) {
        return GetFormString(request, strName, defValue, Encoding.UTF8);
    }

    /**
     * 获取指定表单字符串名称值字符串，返回使用指定编码格式的string类型值,如果为空，则返回默认string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param encoding 编码格式
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetFormString(HttpServletRequest request, String strName, String defValue, Encoding encoding) {
        String strNameValue = GetFormString(request, strName, encoding);
        // An empty form value, an absent name, and a name that also appears in the URL all give
        // defValue.
        if (strNameValue.equals("")) {
            return defValue;
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定字符串名称值字符串，返回使用UTF-8编码格式的string类型值
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串值
     */
    public static String GetString(HttpServletRequest request, String strName) {
        String strNameValue = GetFormString(request, strName);
        // An empty form result includes the case where the name is also in the URL. The value is
        // then read through GetQueryString instead.
        if (strNameValue.length() == 0) {
            return GetQueryString(request, strName);
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定字符串名称值字符串，返回使用指定编码格式的string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param encoding 编码格式
     * @return 查询字符串值
     */
    public static String GetString(HttpServletRequest request, String strName, Encoding encoding) {
        String strNameValue = GetFormString(request, strName, encoding);
        if (strNameValue.length() == 0) {
            return GetQueryString(request, strName, encoding);
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定字符串名称值字符串，返回使用UTF-8编码格式的string类型值,如果为空，则返回默认string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetString(HttpServletRequest request, String strName, String defValue) {
        String strNameValue = GetFormString(request, strName, defValue);
        // The query lookup is also used when the form value is equal to defValue. A submitted
        // value identical to the default is read again from the query side.
        if (strNameValue.equals(defValue)) {
            return GetQueryString(request, strName, defValue);
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定字符串名称值字符串，返回使用UTF-8编码格式的string类型值,如果为空，则返回默认值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetString(HttpServletRequest request, String strName, Object defValue) {
        // A null default becomes an empty string. Any other object is turned into text with
        // Converts.objToStr.
        if (defValue == null) {
            return GetString(request, strName, "");
        }
        return GetString(request, strName, Converts.objToStr(defValue));
    }

    /**
     * 获取指定字符串名称值字符串，返回使用指定编码格式的string类型值,如果为空，则返回默认string类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param encoding 编码格式
     * @param defValue 默认值
     * @return 查询字符串值
     */
    public static String GetString(HttpServletRequest request, String strName, String defValue, Encoding encoding) {
        String strNameValue = GetFormString(request, strName, defValue, encoding);
        // Same fallback as the UTF-8 overload, but with the caller's encoding.
        if (strNameValue.equals(defValue)) {
            return GetQueryString(request, strName, defValue, encoding);
        } else {
            return strNameValue;
        }
    }

    /**
     * 获取指定查询字符串名称值int类型值,如果为空或非int，则返回默认int类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 int 值
     */
    public static int GetQueryInt(HttpServletRequest request, String strName, int defValue) {
        return Converts.StrToInt(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值int类型值,如果为空或非int，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 int 值
     */
    public static int GetQueryInt(HttpServletRequest request, String strName) {
        return GetQueryInt(request, strName, 0);
    }

    /**
     * 获取指定表单字符串名称值int类型值,如果为空或非int，则返回默认int类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 int 值
     */
    public static int GetFormInt(HttpServletRequest request, String strName, int defValue) {
        return Converts.StrToInt(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值int类型值,如果为空或非int，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 int 值
     */
    public static int GetFormInt(HttpServletRequest request, String strName) {
        return GetFormInt(request, strName, 0);

    }

    /**
     * 获取指定字符串名称值int类型值,如果为空或非int，则返回默认int类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 int 值
     */
    public static int GetInt(HttpServletRequest request, String strName, int defValue) {
        // A parsed value equal to defValue cannot be told apart from a missing or invalid one. In
        // that case the form reader is asked as well.
        if (GetQueryInt(request, strName, defValue) == defValue) {
            return GetFormInt(request, strName, defValue);
        } else {
            return GetQueryInt(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值int类型值,如果为空或非int，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 int 值
     */
    public static int GetInt(HttpServletRequest request, String strName) {
        // Only the query reader is used, with 0 as the default.
        return GetQueryInt(request, strName, 0);
    }

    /**
     * 获取指定查询字符串名称值float类型值,如果为空或非float，则返回默认float类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 float 值
     */
    public static float GetQueryFloat(HttpServletRequest request, String strName, float defValue) {
        return Converts.StrToFloat(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值float类型值,如果为空或非float，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 float 值
     */
    public static float GetQueryFloat(HttpServletRequest request, String strName) {
        return GetQueryFloat(request, strName, 0);
    }

    /**
     * 获取指定表单字符串名称值float类型值,如果为空或非float，则返回默认float类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 float 值
     */
    public static float GetFormFloat(HttpServletRequest request, String strName, float defValue) {
        return Converts.StrToFloat(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值float类型值,如果为空或非float，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 float 值
     */
    public static float GetFormFloat(HttpServletRequest request, String strName) {
        return GetFormFloat(request, strName, 0);

    }

    /**
     * 获取指定字符串名称值float类型值,如果为空或非float，则返回默认float类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 float 值
     */
    public static float GetFloat(HttpServletRequest request, String strName, float defValue) {
        // A parsed value equal to defValue triggers the form reader, as in GetInt.
        if (GetQueryFloat(request, strName, defValue) == defValue) {
            return GetFormFloat(request, strName, defValue);
        } else {
            return GetQueryFloat(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值float类型值,如果为空或非float，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 float 值
     */
    public static float GetFloat(HttpServletRequest request, String strName) {
        return GetFloat(request, strName, 0);
    }

    /**
     * 获取指定查询字符串名称值short类型值,如果为空或非short，则返回默认short类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 short 值
     */
    public static short GetQueryShort(HttpServletRequest request, String strName, short defValue) {
        return Converts.StrToShort(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值short类型值,如果为空或非short，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 short 值
     */
    public static short GetQueryShort(HttpServletRequest request, String strName) {
        return GetQueryShort(request, strName, (short) 0);
    }

    /**
     * 获取指定表单字符串名称值short类型值,如果为空或非short，则返回默认short类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 short 值
     */
    public static short GetFormShort(HttpServletRequest request, String strName, short defValue) {
        return Converts.StrToShort(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值short类型值,如果为空或非short，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 short 值
     */
    public static short GetFormShort(HttpServletRequest request, String strName) {
        return GetFormShort(request, strName, (short) 0);

    }

    /**
     * 获取指定字符串名称值short类型值,如果为空或非short，则返回默认short类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 short 值
     */
    public static short GetShort(HttpServletRequest request, String strName, short defValue) {
        // A parsed value equal to defValue triggers the form reader, as in GetInt.
        if (GetQueryShort(request, strName, defValue) == defValue) {
            return GetFormShort(request, strName, defValue);
        } else {
            return GetQueryShort(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值short类型值,如果为空或非short，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 short 值
     */
    public static short GetShort(HttpServletRequest request, String strName) {
        return GetShort(request, strName, (short) 0);
    }

    /**
     * 获取指定查询字符串名称值long类型值,如果为空或非long，则返回默认long类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 long 值
     */
    public static long GetQueryLong(HttpServletRequest request, String strName, long defValue) {
        return Converts.StrToLong(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值long类型值,如果为空或非long，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 long 值
     */
    public static long GetQueryLong(HttpServletRequest request, String strName) {
        return GetQueryLong(request, strName, 0L);
    }

    /**
     * 获取指定表单字符串名称值long类型值,如果为空或非long，则返回默认long类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 long 值
     */
    public static long GetFormLong(HttpServletRequest request, String strName, long defValue) {
        return Converts.StrToLong(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值long类型值,如果为空或非long，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 long 值
     */
    public static long GetFormLong(HttpServletRequest request, String strName) {
        return GetFormLong(request, strName, 0L);
    }

    /**
     * 获取指定字符串名称值long类型值,如果为空或非long，则返回默认long类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 long 值
     */
    public static long GetLong(HttpServletRequest request, String strName, long defValue) {
        // A value equal to defValue and a missing or invalid value both return defValue. Otherwise
        // the parameter is parsed a second time.
        if (GetQueryLong(request, strName, defValue) == defValue) {
            return defValue;
        } else {
            return GetQueryLong(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值long类型值,如果为空或非long，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 long 值
     */
    public static long GetLong(HttpServletRequest request, String strName) {
        return GetLong(request, strName, 0L);
    }

    /**
     * 获取指定查询字符串名称值double类型值,如果为空或非double，则返回默认double类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 double 值
     */
    public static Double GetQueryDouble(HttpServletRequest request, String strName, Double defValue) {
        return Converts.StrToDouble(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值double类型值,如果为空或非double，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 double 值
     */
    public static double GetQueryDouble(HttpServletRequest request, String strName) {
        return GetQueryDouble(request, strName, 0.0);
    }

    /**
     * 获取指定表单字符串名称值double类型值,如果为空或非double，则返回默认double类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 double 值
     */
    public static double GetFormDouble(HttpServletRequest request, String strName, double defValue) {
        return Converts.StrToDouble(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值double类型值,如果为空或非double，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 double 值
     */
    public static double GetFormDouble(HttpServletRequest request, String strName) {
        return GetFormDouble(request, strName, 0);
    }

    /**
     * 获取指定字符串名称值double类型值,如果为空或非double，则返回默认double类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 double 值
     */
    public static double GetDouble(HttpServletRequest request, String strName, double defValue) {
        // A parsed value equal to defValue returns defValue. Otherwise the parameter is parsed
        // again.
        if (GetQueryDouble(request, strName, defValue) == defValue) {
            return defValue;
        } else {
            return GetQueryDouble(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值double类型值,如果为空或非double，则返回0
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 double 值
     */
    public static double GetDouble(HttpServletRequest request, String strName) {
        return GetDouble(request, strName, 0);
    }

    /**
     * 获取指定查询字符串名称值Boolean类型值,如果为空或非Boolean，则返回默认Boolean类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 Boolean 值
     */
    public static Boolean GetQueryBoolean(HttpServletRequest request, String strName, Boolean defValue) {
        return Converts.StrToBoolean(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值Boolean类型值,如果为空或非Boolean，则返回false
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 Boolean 值
     */
    public static Boolean GetQueryBoolean(HttpServletRequest request, String strName) {
        return GetQueryBoolean(request, strName, false);
    }

    /**
     * 获取指定表单字符串名称值Boolean类型值,如果为空或非Boolean，则返回默认Boolean类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 Boolean 值
     */
    public static Boolean GetFormBoolean(HttpServletRequest request, String strName, Boolean defValue) {
        return Converts.StrToBoolean(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值Boolean类型值,如果为空或非Boolean，则返回false
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 Boolean 值
     */
    public static Boolean GetFormBoolean(HttpServletRequest request, String strName) {
        return GetFormBoolean(request, strName, false);
    }

    /**
     * 获取指定字符串名称值Boolean类型值,如果为空或非Boolean，则返回默认Boolean类型值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 Boolean 值
     */
    public static Boolean GetBoolean(HttpServletRequest request, String strName, Boolean defValue) {
        // The Boolean comparison uses ==, so it compares object references, not contents.
        if (GetQueryBoolean(request, strName, defValue) == defValue) {
            return defValue;
        } else {
            return GetQueryBoolean(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值Boolean类型值,如果为空或非Boolean，则返回false
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 Boolean 值
     */
    public static Boolean GetBoolean(HttpServletRequest request, String strName) {
        return GetBoolean(request, strName, false);
    }

    /**
     * 获取指定客户端IP地址
     *
     * @return 客户端IP地址
     */
    public static String GetIP(HttpServletRequest request) {
        // This is the address of the direct peer. Behind a proxy, that is the proxy's address.
        return request.getRemoteAddr();
    }

    /**
     * 获取指定查询字符串名称值日期,如果不是有效的日期格式，则返回默认值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 DateTime 值
     */
    public static Date GetQueryDate(HttpServletRequest request, String strName, Date defValue) {
        return Converts.StrToDate(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定查询字符串名称值日期,如果不是有效的日期格式，则返回当前时间
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 DateTime 值
     */
    public static Date GetQueryDate(HttpServletRequest request, String strName) {
        // A missing or invalid date falls back to the current time, taken when the call is made.
        return GetQueryDate(request, strName, new Date());
    }

    /**
     * 获取指定表单字符串名称值日期,如果不是有效的日期格式，则返回默认值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 DateTime 值
     */
    public static Date GetFormDate(HttpServletRequest request, String strName, Date defValue) {
        return Converts.StrToDate(request.getParameter(strName), defValue);
    }

    /**
     * 获取指定表单字符串名称值日期,如果不是有效的日期格式，则返回当前时间
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 DateTime 值
     */
    public static Date GetFormDate(HttpServletRequest request, String strName) {
        // A missing or invalid date falls back to the current time, taken when the call is made.
        return GetFormDate(request, strName, new Date());
    }

    /**
     * 获取指定字符串名称值日期,如果不是有效的日期格式，则返回默认值
     *
     * @param request  请求
     * @param strName  字符串名称
     * @param defValue 默认值
     * @return 查询字符串 DateTime 值
     */
    public static Date GetDate(HttpServletRequest request, String strName, Date defValue) {
        // The comparison is by reference, so only the same Date object that was passed as the
        // default counts as "no value". Only the parameter lookup is consulted, and a found value
        // is parsed a second time.
        if (GetQueryDate(request, strName, defValue) == defValue) {
            return defValue;
        } else {
            return GetQueryDate(request, strName, defValue);
        }
    }

    /**
     * 获取指定字符串名称值日期,如果不是有效的日期格式，则返回当前时间
     *
     * @param request 请求
     * @param strName 字符串名称
     * @return 查询字符串 DateTime 值
     */
    public static Date GetDate(HttpServletRequest request, String strName) {
        // Without a default, each call uses a fresh current time as the fallback.
        return GetDate(request, strName, new Date());
    }

    /**
     * 获取指定查询字符串名称值DateTime类型值,如果为空或无效，则使用默认值
     *
     * @param request      请求
     * @param strName      字符串名称
     * @param dateTimeType 日期时间类型枚举
     * @param defValue     默认值
     * @return 查询字符串 DateTime 值
     */
    public static Date GetQueryDate(HttpServletRequest request, String strName, Date defValue, DateTimeType dateTimeType) {
        switch (dateTimeType) {
            case Start:
                Date dtStart = Converts.StrToDate(request.getParameter(strName), defValue);
                // Only the date fields are pattern letters. " 00:00:00" is copied as literal text,
                // so the time of day is dropped and the string is parsed back by
                // Converts.StrToDate. A new SimpleDateFormat is made on every call because
                // instances of that class must not be shared between request threads.
                SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart.format(dtStart));
            case End:
                Date dtEnd = Converts.StrToDate(request.getParameter(strName), defValue);
                // An End date that equals Converts.DateTimeEnd is kept on its own day at 23:59:59.
                // Any other date becomes midnight of the day moved on by VeDate.getNextDay with 1,
                // so an end on day D gives an upper bound of day D+1 at 00:00:00.
                if (dtEnd.equals(Converts.DateTimeEnd)) {
                    // As with Start, the time part of the pattern is literal text, so the day
                    // keeps 23:59:59 whatever its stored time was.
                    SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                    return Converts.StrToDate(formatterEnd.format(dtEnd));
                }
                SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(dtEnd, 1))));
            default:

                return Converts.StrToDate(request.getParameter(strName), defValue);
        }
    }

    /**
     * 获取指定查询字符串名称值DateTime类型值,如果为空或无效，则使用当前时间
     *
     * @param request      请求
     * @param strName      字符串名称
     * @param dateTimeType 日期时间类型枚举
     * @return 查询字符串 DateTime 值
     */
    public static Date GetQueryDate(HttpServletRequest request, String strName, DateTimeType dateTimeType) {
        switch (dateTimeType) {
            case Start:
                // The default here is the current time, so Start gives today's midnight when the
                // parameter is missing.
                Date dtStart = GetQueryDate(request, strName, new Date());
                SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart.format(dtStart));
            case End:
                // With the current time as default, a missing End value gives the next day's
                // midnight.
                Date dtEnd = GetQueryDate(request, strName, new Date());
                if (dtEnd.equals(Converts.DateTimeEnd)) {
                    SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                    return Converts.StrToDate(formatterEnd.format(dtEnd));
                }
                SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(dtEnd, 1))));
            default:
                return GetQueryDate(request, strName, new Date());
        }
    }

    /**
     * 获取指定表单字符串名称值DateTime类型值,如果为空或无效，则使用默认值
     *
     * @param request      请求
     * @param strName      字符串名称
     * @param dateTimeType 日期时间类型枚举
     * @param defValue     默认值
     * @return 查询字符串 DateTime 值
     */
    public static Date GetFormDate(HttpServletRequest request, String strName, Date defValue, DateTimeType dateTimeType) {
        switch (dateTimeType) {
            case Start:
                Date dtStart = Converts.StrToDate(request.getParameter(strName), defValue);
                SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart.format(dtStart));
            case End:
                // End handling is the same as in GetQueryDate: DateTimeEnd stays on its day at
                // 23:59:59, and every other date becomes the next day's midnight.
                Date dtEnd = Converts.StrToDate(request.getParameter(strName), defValue);
                if (dtEnd.equals(Converts.DateTimeEnd)) {
                    SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                    return Converts.StrToDate(formatterEnd.format(dtEnd));
                }
                SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(dtEnd, 1))));
            default:
                return Converts.StrToDate(request.getParameter(strName), defValue);
        }
    }

    /**
     * 获取指定表单字符串名称值DateTime类型值,如果为空或无效，则使用当前时间
     *
     * @param request      请求
     * @param strName      字符串名称
     * @param dateTimeType 日期时间类型枚举
     * @return 查询字符串 DateTime 值
     */
    public static Date GetFormDate(HttpServletRequest request, String strName, DateTimeType dateTimeType) {
        switch (dateTimeType) {
            case Start:
                // The default here is the current time, so Start gives today's midnight when the
                // form value is missing.
                Date dtStart = GetFormDate(request, strName, new Date());
                SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart.format(dtStart));
            case End:
                // With the current time as default, a missing End value gives the next day's
                // midnight.
                Date dtEnd = GetFormDate(request, strName, new Date());
                if (dtEnd.equals(Converts.DateTimeEnd)) {
                    SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                    return Converts.StrToDate(formatterEnd.format(dtEnd));
                }
                SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(dtEnd, 1))));
            default:
                return GetFormDate(request, strName, new Date());
        }
    }

    /**
     * 获取指定字符串名称值DateTime类型值,如果为空或无效，则使用默认值
     *
     * @param request      请求
     * @param strName      字符串名称
     * @param dateTimeType 日期时间类型枚举
     * @param defValue     默认值
     * @return 查询字符串 DateTime 值
     */
    public static Date GetDate(HttpServletRequest request, String strName, Date defValue, DateTimeType dateTimeType) {
        // The comparison is by reference. The default branch runs only when the very same Date
        // object comes back, and in that branch defValue itself is truncated or moved on.
        if (GetQueryDate(request, strName, defValue) == defValue) {
            switch (dateTimeType) {
                case Start:
                    SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                    return Converts.StrToDate(formatterStart.format(defValue));
                case End:
                    if (defValue.equals(Converts.DateTimeEnd)) {
                        SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                        return Converts.StrToDate(formatterEnd.format(defValue));
                    }
                    SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                    return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(defValue, 1))));
                default:
                    // Without Start or End, the default is returned untouched, time of day
                    // included.
                    return defValue;

            }
        } else {
            switch (dateTimeType) {
                case Start:
                    // A found value is parsed again here before the time of day is removed.
                    Date dtStart = GetQueryDate(request, strName, defValue);
                    SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                    return Converts.StrToDate(formatterStart.format(dtStart));
                case End:
                    // End handling matches the other date readers: DateTimeEnd stays on its day at
                    // 23:59:59, and everything else moves to the next midnight.
                    Date dtEnd = GetQueryDate(request, strName, defValue);
                    if (dtEnd.equals(Converts.DateTimeEnd)) {
                        SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                        return Converts.StrToDate(formatterEnd.format(dtEnd));
                    }
                    SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                    return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(dtEnd, 1))));
                default:
                    return GetQueryDate(request, strName, defValue);
            }
        }
    }

    /**
     * 获取指定字符串名称值日期,如果不是有效的日期格式，则使用当前时间
     *
     * @param request      请求
     * @param strName      字符串名称
     * @param dateTimeType 日期时间类型枚举
     * @return 查询字符串 DateTime 值
     */
    public static Date GetDate(HttpServletRequest request, String strName, DateTimeType dateTimeType) {
        switch (dateTimeType) {
            case Start:
                // GetDate without a default uses the current time. With Start this gives today's
                // midnight, and with End it gives the next day's midnight.
                Date dtStart = GetDate(request, strName, new Date());
                SimpleDateFormat formatterStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart.format(dtStart));
            case End:
                Date dtEnd = GetDate(request, strName, new Date());
                if (dtEnd.equals(Converts.DateTimeEnd)) {
                    SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                    return Converts.StrToDate(formatterEnd.format(dtEnd));
                }
                SimpleDateFormat formatterStart1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                return Converts.StrToDate(formatterStart1.format(Converts.StrToDate(VeDate.getNextDay(dtEnd, 1))));
            default:

                return GetDate(request, strName, new Date());
        }
    }

    /**
     * 启用DateTime 开始还是结束
     */
    public enum DateTimeType {
        /**
         * 开始
         */
        Start,
        /**
         * 结束
         */
        End
    }

}

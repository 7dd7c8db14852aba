/*
 * Supplies charset names: toString() returns the name, "UTF-8" for UTF8, not the constant's own
 * name.
 */
package com.renreza;

/**
 * 编码格式，toString() 返回字符集名称
 */
public enum Encoding {
    UTF8("UTF-8");

    private final String charsetName;

    Encoding(String charsetName) {
        this.charsetName = charsetName;
    }

    @Override
    public String toString() {
        return charsetName;
    }
}

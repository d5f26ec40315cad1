package cn.alrarel.baselib.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * String helpers for values that come from the server, where a missing value may be null, "" or
 * the text "null".
 */
public class MyStringUtil {
    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0 || "null".equals(value.toString());
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * The value as text, or "" when it is empty.
     */
    public static String isEmptyToStr(Object value) {
        return isEmpty(value) ? "" : value.toString();
    }

    /**
     * The value as text, or "0" when it is empty, so that it parses as a number.
     */
    public static String isEmptyTo0(Object value) {
        return isEmpty(value) ? "0" : value.toString();
    }

    /**
     * The value as text, or "1" when it is empty.
     */
    public static String isEmptyTo1(Object value) {
        return isEmpty(value) ? "1" : value.toString();
    }

    /**
     * A number without its trailing zeros or point: "12.50" gives "12.5", "3.00" gives "3".
     * Text that is not a number is returned as it is.
     */
    public static String deletePoint(Object value) {
        String str = isEmptyToStr(value);
        try {
            return new BigDecimal(str).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return str;
        }
    }

    public static String getFileNameNoEx(String fileName) {
        if (isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Two decimals: 1.005 gives "1.01".
     */
    public static String getFormat(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * A whole number from 0 to 99 in Chinese numerals: "3" gives "三", "12" gives "十二", "20" gives
     * "二十". Other text is returned as it is.
     */
    public static String toChinese(String number) {
        int n;
        try {
            n = Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return number;
        }
        if (n < 0 || n > 99) {
            return number;
        }
        if (n < 10) {
            return CN_DIGITS[n];
        }
        String tens = n / 10 == 1 ? "" : CN_DIGITS[n / 10];
        return tens + "十" + (n % 10 == 0 ? "" : CN_DIGITS[n % 10]);
    }
}

package cn.alrarel.baselib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic through BigDecimal, for weights and scores where double arithmetic
 * would show rounding noise. Division rounds half up to the given number of decimals.
 */
public class Arith {

    private Arith() {
    }

    /**
     * v1 / v2 rounded half up to scale decimals.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimals, as text with exactly scale decimals.
     */
    public static String div(Double v1, int v2, int scale) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The number written in v1 divided by v2, rounded half up to scale decimals, as text with
     * exactly scale decimals.
     */
    public static String div2(String v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1.trim());
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The exact product of the numbers written in v1 and v2.
     */
    public static Double mul2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1.trim());
        BigDecimal b2 = new BigDecimal(v2.trim());
        return b1.multiply(b2).doubleValue();
    }

    /**
     * The number without trailing zeros after the decimal point: "2.500" gives "2.5", "3.00"
     * gives "3".
     */
    public static String zero2MinVal(String value) {
        return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
    }

    /**
     * The number as text without trailing zeros after the decimal point: 0.1 gives "0.1", 3.0
     * gives "3".
     */
    public static String zero2MinVal(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}

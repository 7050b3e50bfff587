package com.lib.jiabao.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal arithmetic helpers. */
public class ArithUtil {
    /** Rounds half up to the given number of decimal places, e.g. round(37.833, 2) = 37.83. */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}

package com.lib.jiabao.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Turns an amount in yuan from the server into 绿叶币 for display, e.g. "12.50" gives "12.5". */
public class ConvertRateUtils {
    /** 绿叶币 per yuan. */
    public static final BigDecimal RATE = BigDecimal.ONE;

    public static String execute(String amount) {
        if (amount == null || amount.trim().isEmpty()) return "0";
        try {
            return new BigDecimal(amount.trim()).multiply(RATE).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}

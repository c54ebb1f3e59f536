package cc.velledex.android.yiqugou.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic done in decimal, so 9.9 * 2 + 5 gives 24.8 and not 24.800000000000004. Results
 * are rounded half up to 2 places.
 */
public class DecimalUtil {

    public static double add2(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply2(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}

package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public abstract class BaseTextDirectionHeuristic implements androidx.core.text.b {
    public final androidx.core.text.c.a heuristic;

    public BaseTextDirectionHeuristic(androidx.core.text.c.a heuristic) {
        this.heuristic = heuristic;
    }

    public boolean isLocaleRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    @Override
    public final boolean isRtl(CharSequence charSequence, int start, int count) {
        // Requires start + count <= length. The check is written as a subtraction so that start +
        // count cannot overflow int.
        if (charSequence == null || start < 0 || count < 0 || charSequence.length() - count < start) {
            throw new IllegalArgumentException();
        }
        // Without a heuristic, the default locale's direction decides.
        if (heuristic == null) {
            return isLocaleRtl();
        }
        // 2 means undecided. The scan stops at the first character that decides: 0 means RTL and 1
        // means LTR.
        int result = 2;
        int end = start + count;
        while (start < end && result == 2) {
            byte directionality = Character.getDirectionality(charSequence.charAt(start));
            DirectionAlgorithm algorithm = androidx.core.text.c.a;
            // LTR characters and LRE/LRO (14, 15) give 1. RTL, Arabic RTL, RLE and RLO (16, 17)
            // give 0. Everything else stays undecided.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                } else {
                    switch (directionality) {
                        case 14:
                        case 15:
                            result = 1;
                            break;
                        case 16:
                        case 17:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }
            } else {
                result = 1;
            }
            start++;
        }
        // If no character decides, the locale decides.
        if (result != 0) {
            if (result != 1) {
                return isLocaleRtl();
            }
            return false;
        }
        return true;
    }

}

/*
 * Decides whether a span of text reads right to left from its first character with a strong
 * direction. It falls back to the default locale's layout direction when no heuristic object is
 * set or the span has no such character. Subclasses supply only that object, since isRtl is final.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import androidx.core.text.TextDirectionHeuristicCompat;

import java.util.Locale;

public abstract class BaseTextDirectionHeuristic implements TextDirectionHeuristicCompat {
    public final DirectionAlgorithm heuristic;

    public BaseTextDirectionHeuristic(DirectionAlgorithm heuristic) {
        this.heuristic = heuristic;
    }

    /**
     * Reads the default locale on each call, so a locale change takes effect on the next check.
     */
    public boolean isLocaleRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public final boolean isRtl(CharSequence charSequence, int start, int count) {
        // Written as length minus count so that start + count cannot overflow; length 5, start 3,
        // count 3 fails because 2 < 3.
        if (charSequence == null || start < 0 || count < 0 || charSequence.length() - count < start) {
            throw new IllegalArgumentException();
        }
        if (heuristic == null) {
            return isLocaleRtl();
        }
        // Tri-state: 0 right to left, 1 left to right, 2 not yet known; the loop ends at the first
        // character that sets 0 or 1, so "12 abc" stops at 'a'.
        int result = 2;
        int end = start + count;
        while (start < end && result == 2) {
            byte directionality = Character.getDirectionality(charSequence.charAt(start));
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0;
                } else {
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            result = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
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
        // Only a span with no strong character, such as "123" or an empty range, reaches the
        // locale fallback.
        if (result != 0) {
            if (result != 1) {
                return isLocaleRtl();
            }
            return false;
        }
        return true;
    }

}

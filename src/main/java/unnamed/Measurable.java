/*
 * One method measures against packed constraints and returns a Compose Placeable.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public interface Measurable {
    Placeable measure(long constraints);
}

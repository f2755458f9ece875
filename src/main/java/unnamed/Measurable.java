package unnamed;

public interface Measurable {
    androidx.compose.ui.layout.j measure(long constraints);
}

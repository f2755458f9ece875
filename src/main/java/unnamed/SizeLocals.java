package unnamed;

/**
 * A value that modifier nodes read through ModifierUtils.getLocal.
 */
public final class SizeLocals {
    /**
     * The minimum interactive size, 48 dp.
     */
    public static final SizeLocals minimumSize = new SizeLocals(new androidx.compose.ui.unit.c(48.0f));

    public Object value;

    public SizeLocals(final Object value) {
        this.value = value;
    }
}

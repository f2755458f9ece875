package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /**
     * The local's current value as the node sees it.
     */
    public static Object getLocal(final androidx.compose.ui.f.b node, final SizeLocals local) {
        return local.value;
    }
}

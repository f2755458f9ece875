package unnamed;

/**
 * What a ClickableLinkSpan carries.
 */
public interface ClickAction {
}

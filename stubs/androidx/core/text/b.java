// Stand-in for androidx.core's shrunk text direction heuristic interface (androidx.core.text.b),
// with the one member that is called.
package androidx.core.text;

public interface b {
    boolean isRtl(CharSequence charSequence, int start, int count);
}

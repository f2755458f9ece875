// Stand-in for androidx.core's TextDirectionHeuristicCompat, with the one member that is called:
// androidx.core comes as an AAR, which this Maven build does not put on the compile class path.
package androidx.core.text;

public interface TextDirectionHeuristicCompat {
    boolean isRtl(CharSequence charSequence, int start, int count);
}

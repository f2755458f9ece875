// Stand-in for a shrunk kotlin.collections base class (kotlin.collections.n): a plain base class.
package kotlin.collections;

public class n {
}

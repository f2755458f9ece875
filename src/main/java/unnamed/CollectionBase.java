/*
 * Declares a subclass that adds no members of its own.
 */
package unnamed;

public class CollectionBase extends kotlin.collections.n {

}

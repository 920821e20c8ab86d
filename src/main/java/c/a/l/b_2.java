/*
 * Generic interface with no members, used only as a type.
 */
package c.a.l;

public interface b_2<T> {
}

/*
 * Callback interface with one method that receives a value of type T.
 */
package c.a.m;

public interface a_2<T> {
    void a(T data);
}

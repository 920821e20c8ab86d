/*
 * Implements c.a.m.b_2 over lists of a query's entity type, and its constructor accepts an
 * ObjectBox query and box.
 */
package c.a.l;

import io.objectbox.query.Query;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class c_2<T> implements c.a.m.b_2<List<T>> {

    public c_2(Query<T> query, io.objectbox.Box<T> box) {
        new CopyOnWriteArraySet<>();
    }
}

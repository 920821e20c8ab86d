/*
 * Serializable interface whose nested a_3 hands out a fresh CopyOnWriteArrayList on each call to
 * a().
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface a_2 extends Serializable {

    class a_3 implements a_2 {
        public static final long serialVersionUID = 1888039726372206411L;

        public <T> List<T> a() {
            return new CopyOnWriteArrayList<>();
        }
    }

}

// Stands in for Realm Java 2.x/3.x (io.realm.RealmQuery): filters the stored objects of one class
// by equal field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<E> rows;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                fields.add(f);
                values.add(value);
                return this;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    /**
     * The list is a snapshot taken now, while Realm's results are live and follow later commits.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> found = new RealmResults<>();
        for (E row : rows) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(E row) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object v = fields.get(i).get(row);
                if (v == null ? values.get(i) != null : !v.equals(values.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

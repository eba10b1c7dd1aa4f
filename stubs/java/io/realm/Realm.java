// Stands in for Realm Java 2.x/3.x (io.realm.Realm): only what model/db/RealmHelper calls. Each
// class's objects are kept in memory and written at every commit, as JSON, to the app's
// SharedPreferences file "<configuration name>.realm". Objects found by a query are the stored
// ones ("managed"); copyFromRealm gives detached copies.
package io.realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Context applicationContext;
    private static final Gson GSON = new Gson();

    private final SharedPreferences store;
    /**
     * Stored objects are plain objects here, so they can be changed outside a transaction, where
     * Realm throws, and such a change is written at the next commit.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;

    private Realm(SharedPreferences store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Builds a new instance on each call, unlike Realm, which keeps one cached instance per
     * thread; a table loaded by this instance misses later commits made through another instance.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(applicationContext.getSharedPreferences(configuration.name + ".realm", Context.MODE_PRIVATE));
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> table(Class<E> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            String json = store.getString(clazz.getName(), null);
            if (json != null) {
                rows.addAll((List<E>) GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType()));
            }
            tables.put(clazz, rows);
        }
        return (List<E>) rows;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, table(clazz));
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            editor.putString(e.getKey().getName(), GSON.toJson(e.getValue()));
        }
        editor.commit();
        inTransaction = false;
    }

    /** Adds a copy of an object not stored yet (there is no primary key); a stored one is returned as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<E> rows = table((Class<E>) object.getClass());
        for (E row : rows) {
            if (row == object) {
                return object;
            }
        }
        E copy = copyFromRealm(object);
        rows.add(copy);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Copies any object, stored or not, whereas Realm throws for an object it does not manage.
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }
}

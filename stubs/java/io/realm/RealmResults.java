// Stands in for Realm Java 2.x/3.x (io.realm.RealmResults): the objects a query found.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}

// Stands in for Realm Java 2.x/3.x (io.realm.RealmObject): the base class of stored objects.
package io.realm;

public abstract class RealmObject {
}

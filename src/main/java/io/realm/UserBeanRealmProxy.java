/*
 * Binds the password, pwdLen and mobile fields of UserBean to the columns of the class_UserBean
 * table. Each accessor builds the f helper in b_3 on first use from the context object held in
 * b.h_3. It then reads or writes the row through column indices kept in the nested a class. Static
 * methods create the schema entry and the table, check an existing table against the expected
 * three columns, and copy objects both ways. The copy methods use an identity cache so that an
 * object met twice maps to one copy. Equality and hashing use two strings from b_3 and the row
 * index, not the field values.
 */
package io.realm;

import com.hg365.model.bean.UserBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.h;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBeanRealmProxy extends UserBean
        implements h, q {

    /**
     * The three field names in declaration order, wrapped as unmodifiable so no caller can change
     * the shared static list.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("password");
        fieldNames.add("pwdLen");
        fieldNames.add("mobile");
        c = Collections.unmodifiableList(fieldNames);
    }

    private UserBeanRealmProxy.a a;
    private f b_3;

    /**
     * The b_3 field has no initializer, so a new instance always goes through b() here before
     * b_3.k() runs.
     */
    UserBeanRealmProxy() {
        if (b_3 == null) {
            b();
        }
        b_3.k();
    }

    /**
     * The index holder and the four values passed to b_3 all come from one context object. So
     * b.h_3 must hold a b.b_2 before any proxy is built or first touched; if it doesn't, the cast
     * or the context.c() call fails.
     */
    private void b() {
        final b.b_2 context = (b.b_2) b.h_3.get();
        this.a = (UserBeanRealmProxy.a) context.c();
        this.b_3 = new f<UserBean>(UserBean.class, this);
        b_3.a(context.a());
        b_3.a(context.b());
        b_3.a(context.d());
        b_3.a(context.e());
    }

    @Override
    public String realmGet$password() {
        if (b_3 == null) {
            b();
        }
        b_3.a().e();
        // Every getter calls b_3.a().e() before it reads, and each setter's second branch does the
        // same before it writes.
        return b_3.b().getString(a.a);
    }

    @Override
    public void realmSet$password(String value) {
        if (b_3 == null) {
            b();
        }
        // When b_3.j() is true, the write goes through the table by row index, and it is dropped
        // silently when b_3.c() is false. Otherwise it goes straight to the row. In both branches
        // a null value takes the separate null call.
        if (b_3.j()) {
            if (!b_3.c()) return;
            io.realm.internal.j row = b_3.b();
            if (value == null) {
                row.getTable().a(a.a, row.getIndex(), true);
            } else {
                row.getTable().a(a.a, row.getIndex(), value, true);
            }
        } else {
            b_3.a().e();
            if (value == null) {
                b_3.b().setNull(a.a);
            } else {
                b_3.b().setString(a.a, value);
            }
        }
    }

    @Override
    public int realmGet$pwdLen() {
        if (b_3 == null) {
            b();
        }
        b_3.a().e();
        // The column is read as a long and narrowed by the cast, so values outside int range keep
        // only their low 32 bits; for example, 4294967297 reads back as 1.
        return (int) b_3.b().getLong(a.b);
    }

    @Override
    public void realmSet$pwdLen(int value) {
        if (b_3 == null) {
            b();
        }
        if (b_3.j()) {
            if (!b_3.c()) return;
            io.realm.internal.j row = b_3.b();
            // pwdLen is a primitive int, so unlike the two string setters this one has no null
            // branch.
            row.getTable().a(a.b, row.getIndex(), value, true);
        } else {
            b_3.a().e();
            b_3.b().setLong(a.b, value);
        }
    }

    @Override
    public String realmGet$mobile() {
        if (b_3 == null) {
            b();
        }
        b_3.a().e();
        return b_3.b().getString(a.c);
    }

    @Override
    public void realmSet$mobile(String value) {
        if (b_3 == null) {
            b();
        }
        if (b_3.j()) {
            if (!b_3.c()) return;
            io.realm.internal.j row = b_3.b();
            if (value == null) {
                row.getTable().a(a.c, row.getIndex(), true);
            } else {
                row.getTable().a(a.c, row.getIndex(), value, true);
            }
        } else {
            b_3.a().e();
            if (value == null) {
                b_3.b().setNull(a.c);
            } else {
                b_3.b().setString(a.c, value);
            }
        }
    }

    /**
     * Returns the existing UserBean entry when realmSchema.c reports one; otherwise it creates it
     * and adds the three properties. Only pwdLen passes Property.b without negation, which matches
     * its being the one non-nullable column in the table below.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.c("UserBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("UserBean");
            realmObjectSchema.a(new Property("password", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("pwdLen", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("mobile", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        return realmSchema.a("UserBean");
    }

    /**
     * An existing table is returned as it is, with no check of its columns; the validation method
     * below does that. The boolean passed to table.a is true for both string columns and false for
     * the int column.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_UserBean")) {
            Table table = sharedRealm.b("class_UserBean");
            table.a(RealmFieldType.STRING, "password", true);
            table.a(RealmFieldType.INTEGER, "pwdLen", false);
            table.a(RealmFieldType.STRING, "mobile", true);
            table.b("");
            return table;
        }
        return sharedRealm.b("class_UserBean");
    }

    /**
     * Checks the stored table against this class and returns the column indices. It throws
     * RealmMigrationNeededException on the first mismatch, testing each field for presence, then
     * type, then nullability.
     */
    public static UserBeanRealmProxy.a a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_UserBean")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'UserBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_UserBean");
        final long columnCount = table.b();
        // Example: a column count of 2 always throws; a count of 4 only logs when
        // allowExtraColumns is true and throws otherwise; a count of 3 skips this block.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column is read, so a field stored at position 3 or later is still found when
        // extra columns exist.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The index holder is built before the field checks because the nullability tests below
        // need its column indices, while the presence and type tests use the name map.
        final UserBeanRealmProxy.a columnInfo = new UserBeanRealmProxy.a(sharedRealm.i(), table);

        if (!columnTypes.containsKey("password")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("password") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'password' in existing Realm file.");
        }
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'password' is required. Either set @Required to field 'password' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pwdLen")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'pwdLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pwdLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'pwdLen' in existing Realm file.");
        }
        // This test has the opposite sense from the string fields: pwdLen fails when table.a
        // reports true for its column.
        if (table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'pwdLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'pwdLen' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mobile")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String a() {
        return "class_UserBean";
    }

    /**
     * If the object is managed, it is rejected when its c_3 differs from realm's, and returned
     * unchanged when its f() string equals realm's. Otherwise a cached copy is reused or b() makes
     * a new one. The context read from b.h_3 is not used further here.
     */
    public static UserBean a(g realm, UserBean object, boolean update, Map<m, h> cache) {
        if (object instanceof h && ((h)object).c().a() != null && ((h)object).c().a().c_3 != realm.c_3) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof h && ((h)object).c().a() != null && ((h)object).c().a().f().equals(realm.f())) {
            return object;
        }
        final b.b_2 context = (b.b_2) b.h_3.get();
        h cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserBean) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * The new managed object goes into the cache before the fields are copied, so a repeat lookup
     * of newObject returns this same object. Each field is moved through the q getters and
     * setters, so the target's writes take the proxy setter paths above.
     */
    public static UserBean b(g realm, UserBean newObject, boolean update, Map<m, h> cache) {
        h realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (UserBean) realmObject;
        } else {
            UserBean managedObject = realm.a(UserBean.class, false, Collections.<String>emptyList());
            cache.put(newObject, (h) managedObject);
            q realmObjectTarget = (q) managedObject;
            q realmObjectSource = (q) newObject;
            realmObjectTarget.realmSet$password(realmObjectSource.realmGet$password());
            realmObjectTarget.realmSet$pwdLen(realmObjectSource.realmGet$pwdLen());
            realmObjectTarget.realmSet$mobile(realmObjectSource.realmGet$mobile());
            return managedObject;
        }
    }

    /**
     * Makes an unmanaged UserBean copy. It returns null when realmObject is null or currentDepth
     * is past maxDepth; for example, depth 3 with maxDepth 2 yields null.
     */
    public static UserBean a(UserBean realmObject, int currentDepth, int maxDepth, Map<m, h.a<m>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        h.a<m> cachedObject = cache.get(realmObject);
        UserBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UserBean)cachedObject.b;
            } else {
                unmanagedObject = (UserBean)cachedObject.b;
                // Example: a cached depth of 3 met again at depth 1 lowers the stored depth to 1
                // and refills the same object. Met at depth 2 against a cached depth of 1, the
                // cached copy comes back unchanged.
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new UserBean();
            cache.put(realmObject, new h.a<m>(currentDepth, unmanagedObject));
        }
        q unmanagedCopy = (q) unmanagedObject;
        q realmSource = (q) realmObject;
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$pwdLen(realmSource.realmGet$pwdLen());
        unmanagedCopy.realmSet$mobile(realmSource.realmGet$mobile());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object for which n.isValid is false prints a fixed placeholder, and none of its
        // getters run.
        if (!n.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserBean = [");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pwdLen:");
        stringBuilder.append(realmGet$pwdLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(realmGet$mobile() != null ? realmGet$mobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public f c() {
        return b_3;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies get equal hashes; a null
     * string adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = b_3.a().f();
        String tableName = b_3.b().getTable().i();
        long rowIndex = b_3.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high half of the long into the low half; for example, row index 4294967297
        // gives 4294967296 ^ 1, which is 0 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain UserBean never equals a proxy, even when the field
        // values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        UserBeanRealmProxy aUserBean = (UserBeanRealmProxy)o;

        String path = b_3.a().f();
        String otherPath = aUserBean.b_3.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b_3.b().getTable().i();
        String otherTableName = aUserBean.b_3.b().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b_3.b().getIndex() != aUserBean.b_3.b().getIndex()) return false;

        return true;
    }

    /**
     * Holds the table column index for each field, looked up by name when it is built. Every
     * accessor reads these through the instance taken from the context.
     */
    static final class a extends io.realm.internal.b implements Cloneable {

        public long a;
        public long b;
        public long c;

        /**
         * Each index is stored in its own field for the accessors and also put in a name-keyed map
         * that is passed to the inherited a method.
         */
        a(String realmPath, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.a = a(realmPath, table, "UserBean", "password");
            indicesMap.put("password", a);
            this.b = a(realmPath, table, "UserBean", "pwdLen");
            indicesMap.put("pwdLen", b);
            this.c = a(realmPath, table, "UserBean", "mobile");
            indicesMap.put("mobile", c);
            a(indicesMap);
        }

        @Override
        public final void a(io.realm.internal.b src) {
            final UserBeanRealmProxy.a source = (UserBeanRealmProxy.a) src;
            this.a = source.a;
            this.b = source.b;
            this.c = source.c;
            a(source.c());
        }

        @Override
        public io.realm.internal.b b() {
            return a();
        }

        /**
         * The result of the inherited b() is cast back to this class; clone() and b() both go
         * through here.
         */
        public final UserBeanRealmProxy.a a() {
            return (UserBeanRealmProxy.a) super.b();
        }

        @Override
        public Object clone() {
            return a();
        }

    }
}

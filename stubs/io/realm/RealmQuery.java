/*
 * Evaluates queries in Java rather than in a native engine. Each condition becomes a test on an
 * object key; the tests form OR-of-AND clauses, and a stack of groups handles beginGroup() and
 * endGroup(). Sort and limit are steps applied in the order they were called. compile() snapshots
 * the clauses and steps into a query that reruns over the candidate keys each time, so results
 * built from it reflect later changes. The text for getDescription() is built alongside.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsResults;
import io.realm.internal.Table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.RealmQuery: conditions over the objects of a class, of a list or
 * of a result, with sort, distinct and limit, run against the in-memory store.
 */
public class RealmQuery<E> {
    public final BaseRealm realm;
    private final Class<E> clazz;
    private final String className;
    private final Table table;
    private final OsResults.Query base;

    private interface Cond {
        boolean test(long key);
    }

    private static final class Group {
        final List<List<Cond>> clauses = new ArrayList<>();
        boolean not;

        Group() {
            clauses.add(new ArrayList<>());
        }

        boolean test(long key) {
            for (List<Cond> clause : clauses) {
                boolean all = true;
                for (Cond c : clause) {
                    if (!c.test(key)) {
                        all = false;
                        break;
                    }
                }
                if (all) return true;
            }
            return false;
        }
    }

    private interface Step {
        List<Long> apply(List<Long> keys);
    }

    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final List<Step> steps = new ArrayList<>();
    private final StringBuilder description = new StringBuilder();
    private final StringBuilder ordering = new StringBuilder();
    private boolean connect;
    private boolean orNext;

    private RealmQuery(BaseRealm realm, Class<E> clazz, String className, Table table, OsResults.Query base) {
        this.realm = realm;
        this.clazz = clazz;
        this.className = className;
        this.table = table;
        this.base = base;
        groups.push(new Group());
    }

    public RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, realm.getSchema().getTable(modelClass(clazz)));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> modelClass(Class<?> clazz) {
        return (Class<? extends RealmModel>) clazz;
    }

    private RealmQuery(BaseRealm realm, Class<E> clazz, Table table) {
        this(realm, clazz, table.getClassName(), table, table::keys);
    }

    public RealmQuery(BaseRealm realm, String className) {
        this(realm, null, className, realm.getSchema().getTable(className), null);
    }

    public RealmQuery(RealmResults<E> results, Class<E> clazz) {
        this(results.a, clazz, results.n.table.getClassName(), results.n.table, results.n::keys);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery(RealmResults<DynamicRealmObject> results, String className) {
        this(results.a, null, className, results.n.table, results.n::keys);
    }

    RealmQuery(BaseRealm realm, OsList list, Class<E> clazz, String className) {
        this(realm, clazz, className, list.getTargetTable(), () -> {
            List<Long> keys = new ArrayList<>();
            for (long i = 0; i < list.size(); i++) keys.add(list.getObjectKey(i));
            return keys;
        });
    }

    private List<Long> candidates() {
        return base != null ? base.run() : table.keys();
    }

    public boolean isValid() {
        // Looks only at whether the realm is closed; Realm also reports the query invalid when the
        // list or table it runs over is no longer valid.
        return !realm.isClosed();
    }

    public String getTypeQueried() {
        return className;
    }

    public String getDescription() {
        String conditions = description.length() == 0 ? "TRUEPREDICATE" : description.toString();
        return conditions + ordering;
    }

    // ---- values of a field path ----

    private Table.Column resolve(String path) {
        Table t = table;
        String[] parts = path.split("\\.");
        Table.Column c = null;
        for (int i = 0; i < parts.length; i++) {
            c = t.column(parts[i]);
            if (c == null) {
                throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", parts[i], t.getClassName()));
            }
            if (i < parts.length - 1) {
                if (c.type != RealmFieldType.OBJECT && c.type != RealmFieldType.LIST) {
                    throw new IllegalArgumentException(String.format("Invalid query: field '%s' in class '%s' is not a link.", parts[i], t.getClassName()));
                }
                t = t.getLinkTarget(c.key);
            }
        }
        return c;
    }

    /** The values a path reaches from an object: one for a plain field, many through lists. */
    private List<Object> values(long key, String path) {
        List<Object> out = new ArrayList<>();
        collect(table, key, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Table t, long key, String[] parts, int i, List<Object> out) {
        if (!t.has(key)) return;
        Table.Column c = t.column(parts[i]);
        Object v = t.get(key, c.key);
        if (i == parts.length - 1) {
            if (v instanceof List) out.addAll((List<?>) v);
            else out.add(v);
            return;
        }
        Table target = t.getLinkTarget(c.key);
        if (v instanceof List) {
            for (Object k : (List<?>) v) collect(target, (Long) k, parts, i + 1, out);
        } else if (v != null) {
            collect(target, (Long) v, parts, i + 1, out);
        }
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Date) a = ((Date) a).getTime();
        if (b instanceof Date) b = ((Date) b).getTime();
        if (a instanceof Number && b instanceof Number) {
            if ((a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return a.toString().compareTo(b.toString());
    }

    private static boolean equal(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        if ((a instanceof Number || a instanceof Date) && (b instanceof Number || b instanceof Date)) return compare(a, b) == 0;
        return Table.same(a, b);
    }

    // ---- building ----

    private RealmQuery<E> add(String field, String text, Cond cond) {
        resolve(field);
        Group g = groups.peek();
        if (g.not) {
            Cond inner = cond;
            cond = key -> !inner.test(key);
            g.not = false;
            text = "NOT(" + text + ")";
        }
        g.clauses.get(g.clauses.size() - 1).add(cond);
        word(text);
        return this;
    }

    private void word(String text) {
        if (connect) description.append(orNext ? " OR " : " AND ");
        description.append(text);
        connect = true;
        orNext = false;
    }

    private static String quote(Object value) {
        if (value instanceof String) return "\"" + value + "\"";
        if (value instanceof Date) return "T" + ((Date) value).getTime();
        return String.valueOf(value);
    }

    private RealmQuery<E> any(String field, String text, java.util.function.Predicate<Object> test) {
        return add(field, text, key -> {
            for (Object v : values(key, field)) {
                if (test.test(v)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        Group g = new Group();
        groups.push(g);
        if (connect) description.append(orNext ? " OR " : " AND ");
        description.append("(");
        connect = false;
        orNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        Group g = groups.pop();
        Group parent = groups.peek();
        Cond cond = g::test;
        if (parent.not) {
            cond = key -> !g.test(key);
            parent.not = false;
        }
        parent.clauses.get(parent.clauses.size() - 1).add(cond);
        description.append(")");
        connect = true;
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        groups.peek().clauses.add(new ArrayList<>());
        orNext = true;
        return this;
    }

    private RealmQuery<E> eq(String field, Object value, Case casing) {
        realm.checkIfValid();
        return any(field, field + (casing == Case.INSENSITIVE ? " ==[c] " : " == ") + quote(value), v -> equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return eq(field, value, casing);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return eq(field, value, Case.SENSITIVE);
    }

    private RealmQuery<E> notEqual(String field, Object value, Case casing) {
        realm.checkIfValid();
        return add(field, field + " != " + quote(value), key -> {
            for (Object v : values(key, field)) {
                if (equal(v, value, casing)) return false;
            }
            return true;
        });
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return notEqual(field, value, Case.SENSITIVE);
    }

    private RealmQuery<E> oneOf(String field, Object[] values) {
        realm.checkIfValid();
        List<Object> list = values == null ? new ArrayList<>() : Arrays.asList(values);
        return any(field, field + " IN " + list, v -> {
            for (Object o : list) {
                if (equal(v, o, Case.SENSITIVE)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return oneOf(field, values);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return oneOf(field, values);
    }

    private RealmQuery<E> range(String field, String op, Object value, java.util.function.IntPredicate accept) {
        realm.checkIfValid();
        return any(field, field + " " + op + " " + quote(value), v -> v != null && accept.test(compare(v, value)));
    }
    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) { return range(field, ">=", value, c -> c >= 0); }
    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) { return range(field, ">=", value, c -> c >= 0); }
    public RealmQuery<E> lessThan(String field, double value) { return range(field, "<", value, c -> c < 0); }
    public RealmQuery<E> lessThan(String field, Date value) { return range(field, "<", value, c -> c < 0); }
    public RealmQuery<E> lessThanOrEqualTo(String field, double value) { return range(field, "<=", value, c -> c <= 0); }

    public RealmQuery<E> isNull(String field) {
        realm.checkIfValid();
        return add(field, field + " == NULL", key -> {
            List<Object> values = values(key, field);
            return values.isEmpty() || values.contains(null);
        });
    }

    public RealmQuery<E> isNotNull(String field) {
        realm.checkIfValid();
        return add(field, field + " != NULL", key -> {
            List<Object> values = values(key, field);
            return !values.isEmpty() && !values.contains(null);
        });
    }

    private boolean empty(long key, String field) {
        Table.Column c = resolve(field);
        if (c.type == RealmFieldType.LIST || c.type.name().endsWith("_LIST")) return values(key, field).isEmpty();
        for (Object v : values(key, field)) {
            if ("".equals(v) || (v instanceof byte[] && ((byte[]) v).length == 0)) return true;
        }
        return false;
    }

    public RealmQuery<E> isNotEmpty(String field) {
        realm.checkIfValid();
        return add(field, "NOT " + field + " IS EMPTY", key -> !empty(key, field));
    }

    private RealmQuery<E> text(String field, String op, String value, Case casing, java.util.function.BiPredicate<String, String> test) {
        realm.checkIfValid();
        boolean insensitive = casing == Case.INSENSITIVE;
        String wanted = value == null ? null : insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return any(field, field + " " + op + (insensitive ? "[c] " : " ") + quote(value), v -> {
            if (!(v instanceof String) || wanted == null) return false;
            String s = insensitive ? ((String) v).toLowerCase(Locale.ROOT) : (String) v;
            return test.test(s, wanted);
        });
    }

    public RealmQuery<E> beginsWith(String field, String value) { return beginsWith(field, value, Case.SENSITIVE); }
    public RealmQuery<E> beginsWith(String field, String value, Case casing) { return text(field, "BEGINSWITH", value, casing, String::startsWith); }

    // ---- sort, distinct, limit ----

    private Comparator<Long> comparator(String field, Sort order) {
        Comparator<Long> c = (x, y) -> {
            List<Object> vx = values(x, field), vy = values(y, field);
            Object a = vx.isEmpty() ? null : vx.get(0), b = vy.isEmpty() ? null : vy.get(0);
            if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
            return compare(a, b);
        };
        return order == Sort.DESCENDING ? c.reversed() : c;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        realm.checkIfValid();
        if (fields.length != orders.length) throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        Comparator<Long> c = null;
        StringBuilder text = new StringBuilder(" SORT(");
        for (int i = 0; i < fields.length; i++) {
            // Only checks that the path exists; Realm rejects sorting on field types it cannot
            // sort, such as lists, which this stub instead sorts by their first value.
            resolve(fields[i]);
            Comparator<Long> next = comparator(fields[i], orders[i]);
            c = c == null ? next : c.thenComparing(next);
            text.append(i == 0 ? "" : ", ").append(fields[i]).append(orders[i] == Sort.ASCENDING ? " ASC" : " DESC");
        }
        Comparator<Long> order = c;
        steps.add(keys -> {
            List<Long> sorted = new ArrayList<>(keys);
            if (order != null) sorted.sort(order);
            return sorted;
        });
        ordering.append(text).append(")");
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        realm.checkIfValid();
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        steps.add(keys -> keys.size() <= limit ? keys : new ArrayList<>(keys.subList(0, (int) limit)));
        ordering.append(" LIMIT(").append(limit).append(")");
        return this;
    }

    // ---- running ----

    private OsResults.Query compile() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup() for the query.");
        Group root = groups.peek();
        List<List<Cond>> clauses = new ArrayList<>();
        for (List<Cond> clause : root.clauses) clauses.add(new ArrayList<>(clause));
        Group frozen = new Group();
        frozen.clauses.clear();
        frozen.clauses.addAll(clauses);
        List<Step> frozenSteps = new ArrayList<>(steps);
        return () -> {
            List<Long> keys = new ArrayList<>();
            for (Long key : candidates()) {
                if (table.has(key) && frozen.test(key)) keys.add(key);
            }
            for (Step step : frozenSteps) keys = step.apply(keys);
            return keys;
        };
    }

    private RealmResults<E> results(boolean async) {
        realm.checkIfValid();
        OsResults osResults = new OsResults(realm.sharedRealm, table, compile());
        // No thread check is made for async queries here, unlike Realm, which throws when the
        // current thread cannot deliver notifications.
        if (async) osResults.markAsync();
        return clazz != null ? new RealmResults<>(realm, osResults, clazz) : new RealmResults<>(realm, osResults, className);
    }

    public RealmResults<E> findAll() {
        return results(false);
    }

    public RealmResults<E> findAllAsync() {
        return results(true);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Long> keys = compile().run();
        return keys.isEmpty() ? null : realm.get(clazz, className, keys.get(0));
    }

    public long count() {
        realm.checkIfValid();
        return compile().run().size();
    }

    public Number max(String field) {
        return findAll().max(field);
    }

    /** The values of a field over a result, for the aggregates of RealmResults. */
    List<Object> valuesOf(List<Long> keys, String field) {
        resolve(field);
        List<Object> out = new ArrayList<>();
        for (Long key : keys) out.addAll(values(key, field));
        return out;
    }
}

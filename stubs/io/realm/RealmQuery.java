// Stands in for Realm's Java API (io.realm.RealmQuery): conditions tested on the stored objects by reflection.
// A field path with dots goes through links and lists ("customers.name") and matches when any element matches.
// AND binds tighter than or(); beginGroup/endGroup nest; not() negates the next condition or group.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object obj);
    }

    private static final class Group {
        final Group parent;
        final boolean negated;
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group(Group parent, boolean negated) {
            this.parent = parent;
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object obj) {
            boolean result = false;
            for (List<Condition> all : alternatives) {
                boolean ok = true;
                for (Condition c : all) {
                    if (!c.test(obj)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    result = true;
                    break;
                }
            }
            return negated != result;
        }
    }

    private final Realm realm;
    private final Class<E> type;
    private final List<E> source;
    private Group group = new Group(null, false);
    private boolean notNext;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    /** A query over the table of type, or over source when it is given (a list or earlier results). */
    RealmQuery(Realm realm, Class<E> type, List<E> source) {
        this.realm = realm;
        this.type = type;
        this.source = source;
    }

    // ---- reading values along a path ----

    static List<Object> values(Object obj, String path) {
        List<Object> current = Collections.singletonList(obj);
        for (String part : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Object v = ModelInfo.get(ModelInfo.of(o.getClass()).field(part), o);
                if (v instanceof List) {
                    next.addAll((List<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private static boolean isFloating(Object o) {
        return o instanceof Double || o instanceof Float;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isFloating(a) || isFloating(b)) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean equal(Object value, Object wanted, Case casing) {
        if (value == null || wanted == null) return value == wanted;
        if (value instanceof String && wanted instanceof String && casing == Case.INSENSITIVE) {
            return ((String) value).equalsIgnoreCase((String) wanted);
        }
        if (value instanceof Number && wanted instanceof Number) return compare(value, wanted) == 0;
        return value.equals(wanted);
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private RealmQuery<E> add(String fieldName, ValueTest test) {
        Condition c = obj -> {
            for (Object v : values(obj, fieldName)) {
                if (test.test(v)) return true;
            }
            return false;
        };
        return add(c);
    }

    private RealmQuery<E> add(Condition c) {
        if (notNext) {
            Condition inner = c;
            c = obj -> !inner.test(obj);
            notNext = false;
        }
        List<List<Condition>> alternatives = group.alternatives;
        alternatives.get(alternatives.size() - 1).add(c);
        return this;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, v -> equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> !equal(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return add(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> !equal(v, value, Case.SENSITIVE));
    }

    private RealmQuery<E> compareWith(String fieldName, Object bound, int... signs) {
        return add(fieldName, v -> {
            if (v == null) return false;
            int c = Integer.signum(compare(v, bound));
            for (int s : signs) {
                if (c == s) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compareWith(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compareWith(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compareWith(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compareWith(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compareWith(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compareWith(fieldName, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compareWith(fieldName, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compareWith(fieldName, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compareWith(fieldName, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compareWith(fieldName, value, 1, 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compareWith(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compareWith(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compareWith(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compareWith(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compareWith(fieldName, value, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compareWith(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compareWith(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compareWith(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compareWith(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compareWith(fieldName, value, -1, 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        String wanted = fold(value, casing);
        return add(fieldName, v -> v instanceof String && fold((String) v, casing).contains(wanted));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        String wanted = fold(value, casing);
        return add(fieldName, v -> v instanceof String && fold((String) v, casing).startsWith(wanted));
    }

    private RealmQuery<E> in(String fieldName, Object[] values, Case casing) {
        return add(fieldName, v -> {
            for (Object wanted : values) {
                if (equal(v, wanted, casing)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return in(fieldName, (Object[]) values, casing);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Double[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(obj -> {
            List<Object> vs = values(obj, fieldName);
            return vs.isEmpty() || vs.contains(null);
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> beginGroup() {
        group = new Group(group, notNext);
        notNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (group.parent == null) throw new IllegalStateException("endGroup() without beginGroup()");
        Group done = group;
        group = group.parent;
        return add(done::test);
    }

    public RealmQuery<E> or() {
        group.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        notNext = true;
        return this;
    }

    // ---- ordering ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    /**
     * Unequal array lengths are not checked: an extra sort order is ignored and a missing one
     * throws ArrayIndexOutOfBoundsException, where Realm throws IllegalArgumentException.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        distinctFields.add(fieldName);
        distinctFields.addAll(Arrays.asList(remainingFieldNames));
        return this;
    }

    /**
     * Any negative limit means no limit and zero gives no results here, where Realm throws
     * IllegalArgumentException for a limit below 1.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    // ---- running ----

    private static Object first(Object obj, String path) {
        List<Object> vs = values(obj, path);
        return vs.isEmpty() ? null : vs.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        if (group.parent != null) throw new IllegalStateException("beginGroup() without endGroup()");
        List<E> all = source != null ? source : (List<E>) realm.store.rows(type);
        List<E> found = new ArrayList<>();
        for (E e : all) {
            if (e instanceof RealmObject && !((RealmObject) e).isValid()) continue;
            if (group.test(e)) found.add(e);
        }
        if (!sortFields.isEmpty()) {
            Comparator<E> order = (a, b) -> {
                for (int i = 0; i < sortFields.size(); i++) {
                    Object va = first(a, sortFields.get(i));
                    Object vb = first(b, sortFields.get(i));
                    int c = va == null ? (vb == null ? 0 : -1) : (vb == null ? 1 : compare(va, vb));
                    if (sortOrders.get(i) == Sort.DESCENDING) c = -c;
                    if (c != 0) return c;
                }
                return 0;
            };
            found.sort(order);
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<E> unique = new ArrayList<>();
            for (E e : found) {
                List<Object> key = new ArrayList<>();
                for (String f : distinctFields) {
                    key.add(ModelInfo.key(first(e, f)));
                }
                if (seen.add(key)) unique.add(e);
            }
            found = unique;
        }
        if (limit >= 0 && found.size() > limit) found = new ArrayList<>(found.subList(0, (int) limit));
        return found;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, type, run());
    }

    /**
     * Runs the query at once and returns loaded results, where Realm runs it on a background
     * thread and returns results that load later.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run().size();
    }

    /**
     * Always true here; Realm gives false once the query's Realm is closed.
     */
    public boolean isValid() {
        return true;
    }

    private boolean floatingField(String fieldName, List<Object> values) {
        for (Object v : values) {
            if (v != null) return isFloating(v);
        }
        if (type != null && !fieldName.contains(".")) {
            Class<?> t = ModelInfo.of(type).field(fieldName).getType();
            return t == double.class || t == float.class || t == Double.class || t == Float.class;
        }
        return false;
    }

    private List<Object> allValues(String fieldName) {
        List<Object> vs = new ArrayList<>();
        for (E e : run()) {
            for (Object v : values(e, fieldName)) {
                if (v != null) vs.add(v);
            }
        }
        return vs;
    }

    /** A Double for floating-point fields, else a Long; 0 when nothing is found. */
    public Number sum(String fieldName) {
        List<Object> vs = allValues(fieldName);
        if (floatingField(fieldName, vs)) {
            double total = 0;
            for (Object v : vs) total += ((Number) v).doubleValue();
            return total;
        }
        long total = 0;
        for (Object v : vs) total += ((Number) v).longValue();
        return total;
    }

    private Number extreme(String fieldName, int sign) {
        List<Object> vs = allValues(fieldName);
        Object best = null;
        for (Object v : vs) {
            if (best == null || Integer.signum(compare(v, best)) == sign) best = v;
        }
        if (best == null) return null;
        return isFloating(best) ? (Number) ((Number) best).doubleValue() : (Number) ((Number) best).longValue();
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }
}

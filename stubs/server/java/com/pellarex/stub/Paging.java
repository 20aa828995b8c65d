/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * Spring-style paging: page (0-based), size (default 20) and sort "field,asc|desc" over the
 * answer's own fields.
 */
package com.pellarex.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Paging {

    private Paging() {
    }

    static Map<String, Object> page(StubRequest r, List<Map<String, Object>> items) {
        sort(items, r.q("sort"));
        int page = r.qInt("page", 0);
        int size = r.qInt("size", 20);
        // A negative page or a size below 1 answers 400 here, unlike Spring Data's pageable
        // resolver, which falls back to page 0 or the default size; size has no 2000 cap either.
        if (page < 0 || size < 1) {
            throw new StubException(StubException.BAD_REQUEST, "分页参数不正确");
        }
        int from = (int) Math.min((long) page * size, items.size());
        int to = Math.min(from + size, items.size());
        int total = items.size();
        return Store.map("content", new ArrayList<>(items.subList(from, to)),
                "totalElements", total,
                "totalPages", (total + size - 1) / size,
                "number", page,
                "size", size,
                "last", to >= total);
    }

    static void sort(List<Map<String, Object>> items, String sort) {
        if (sort == null || items.isEmpty()) {
            return;
        }
        String[] parts = sort.split(",");
        String field = parts[0].trim();
        if (!items.get(0).containsKey(field)) {
            throw new StubException(StubException.BAD_REQUEST, "无法按 " + field + " 排序");
        }
        Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(field), b.get(field));
        items.sort(parts.length > 1 && "desc".equalsIgnoreCase(parts[1].trim()) ? c.reversed() : c);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}

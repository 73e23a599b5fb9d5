package com.belrevel.surelive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe list reads: an absent list counts as empty, and an index outside it gives null
 * instead of an exception.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int getSize(Collection<?> list) {
        return size(list);
    }

    /**
     * The offset of the next page: how many rows there are already.
     */
    public static int getNextPage(Collection<?> list) {
        return size(list);
    }

    public static <T> T getItem(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T getItem(T[] array, int index) {
        return array == null ? null : getItem(Arrays.asList(array), index);
    }

    public static <T> T get(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getSafely(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getListItem(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getElement(T[] array, int index) {
        return getItem(array, index);
    }

    public static <T> T getElement(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getFirst(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T getFirst(T[] array) {
        return getItem(array, 0);
    }

    public static <T> T first(List<T> list) {
        return getItem(list, 0);
    }

    /**
     * Whether the id is among the ids (a collection, or text with the ids separated by commas).
     */
    public static boolean containsId(Object ids, String id) {
        if (ids == null || id == null) {
            return false;
        }
        if (ids instanceof Collection) {
            return ((Collection<?>) ids).contains(id);
        }
        return Arrays.asList(String.valueOf(ids).split(",")).contains(id);
    }

    /**
     * The list cut into pages of at most size items, in order.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null) {
            return pages;
        }
        for (int i = 0; i < list.size(); i += size) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return pages;
    }
}

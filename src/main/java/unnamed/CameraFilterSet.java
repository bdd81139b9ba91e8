/*
 * Narrows a set of cameras by passing their ids through an ordered chain of ia0 filters. filter
 * collects the ids, applyFilters runs them through each filter in turn, and the cameras whose ids
 * survive come back in their input order. The two presets each hold one LensFacingFilter, for
 * facing 0 and 1, and getLensFacing reads that facing back while rejecting conflicting values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraFilterSet {
    public static final CameraFilterSet BACK_SELECTOR;
    public static final CameraFilterSet FRONT_SELECTOR;
    /**
     * The set's insertion order is the order in which applyFilters runs the filters.
     */
    public LinkedHashSet<ia0> filters;

    static {
        LinkedHashSet<ia0> linkedHashSet = new LinkedHashSet<>();
        LensFacingFilter lensFacingFilter = new LensFacingFilter();
        lensFacingFilter.lensFacing = 0;
        linkedHashSet.add(lensFacingFilter);
        CameraFilterSet cameraFilterSet = new CameraFilterSet(0);
        cameraFilterSet.filters = linkedHashSet;
        BACK_SELECTOR = cameraFilterSet;
        LinkedHashSet<ia0> linkedHashSet2 = new LinkedHashSet<>();
        LensFacingFilter lensFacingFilter2 = new LensFacingFilter();
        lensFacingFilter2.lensFacing = 1;
        linkedHashSet2.add(lensFacingFilter2);
        CameraFilterSet cameraFilterSet2 = new CameraFilterSet(0);
        cameraFilterSet2.filters = linkedHashSet2;
        FRONT_SELECTOR = cameraFilterSet2;
    }

    /**
     * Example: for cameras with ids A, B and C, where the filters keep only B, the result holds
     * just camera B; ids are matched with equals, and the input order is kept.
     */
    public final LinkedHashSet<CameraInfoItem> filter(LinkedHashSet<CameraInfoItem> linkedHashSet) {
        List applyFilters;
        ArrayList arrayList = new ArrayList();
        Iterator<CameraInfoItem> it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getId());
        }
        applyFilters = applyFilters(arrayList);
        LinkedHashSet<CameraInfoItem> linkedHashSet2 = new LinkedHashSet<>();
        for (CameraInfoItem cameraInfoItem : linkedHashSet) {
            if (applyFilters.contains(cameraInfoItem.getId())) {
                linkedHashSet2.add(cameraInfoItem);
            }
        }
        return linkedHashSet2;
    }

    /**
     * Each filter gets the previous filter's output as an unmodifiable list. An empty output, or
     * one naming an id already dropped, throws IllegalArgumentException. arrayList2 shrinks to
     * each output, so a later filter can't bring back an id that an earlier one removed. With no
     * filters, a copy of the input is returned.
     */
    public final List applyFilters(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(arrayList);
        List arrayList3 = new ArrayList(arrayList);
        Iterator<ia0> it = filters.iterator();
        while (it.hasNext()) {
            arrayList3 = it.next().a(Collections.unmodifiableList(arrayList3));
            if (arrayList3.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            }
            if (!arrayList2.containsAll(arrayList3)) {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }
            arrayList2.retainAll(arrayList3);
        }
        return arrayList3;
    }

    /**
     * Returns null when no LensFacingFilter is present. Several are allowed only if all hold the
     * same value; otherwise it throws IllegalStateException.
     */
    public final Integer getLensFacing() {
        Iterator<ia0> it = filters.iterator();
        Integer num = null;
        while (it.hasNext()) {
            ia0 next = it.next();
            if (next instanceof LensFacingFilter) {
                Integer num2 = ((LensFacingFilter) next).lensFacing;
                if (num == null) {
                    num = num2;
                } else if (!num.equals(num2)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return num;
    }

    // Always fails; instances are made through the int constructor
    public CameraFilterSet() {
        throw null;
    }

    /**
     * Leaves filters null, so callers must assign it before filter, applyFilters or getLensFacing,
     * which all iterate it.
     */
    public CameraFilterSet(int i) {
    }
}

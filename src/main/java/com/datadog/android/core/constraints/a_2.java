/*
 * Declares checks applied to event data: c maps one attribute map to another, validateTags filters
 * a tag list, and validateAttributes takes a map plus two strings and a set.
 */
package com.datadog.android.core.constraints;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public interface a_2 {

    // Applies the default arguments of validateAttributes
    public abstract class DefaultImpls {
        /**
         * Bits of i select defaults: 2 nulls str, 4 nulls str2, 8 swaps in an empty set. For
         * example, i = 12 keeps str and uses null and an empty set. A non-null obj throws.
         */
        public static Map validateAttributes$default(a_2 eventConstraints, Map map, String str, String str2, Set set, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateAttributes");
            }
            return eventConstraints.validateAttributes(map, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? SetsKt.emptySet() : set);
        }
    }

    Map<String, Object> c(Map<String, ? extends Object> map);

    List<String> validateTags(List<String> list);

    Map<String, Object> validateAttributes(Map<String, ? extends Object> map, String str, String str2, Set<String> set);
}

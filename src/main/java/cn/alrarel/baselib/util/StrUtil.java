package cn.alrarel.baselib.util;

import java.util.HashSet;
import java.util.Set;

/**
 * String helpers of the exam and check screens.
 */
public class StrUtil {

    private StrUtil() {
    }

    /**
     * True when two comma-separated answers hold the same options, in any order: "A,B" equals
     * "B,A". Spaces around options and empty entries are ignored; null counts as no options.
     */
    public static boolean answerEqual(String answer1, String answer2) {
        return toOptionSet(answer1).equals(toOptionSet(answer2));
    }

    private static Set<String> toOptionSet(String answer) {
        Set<String> set = new HashSet<>();
        if (answer == null) {
            return set;
        }
        for (String option : answer.split(",")) {
            String trimmed = option.trim();
            if (trimmed.length() > 0) {
                set.add(trimmed);
            }
        }
        return set;
    }
}

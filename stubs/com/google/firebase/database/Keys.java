// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: child keys and paths. Keys that read as 32-bit integers sort first, by number; the rest
// follow as strings. A key may not hold '.', '#', '$', '[' or ']'.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class Keys {
    static final Comparator<String> ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                int c = Integer.compare(ia, ib);
                return c != 0 ? c : Integer.compare(a.length(), b.length());
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private Keys() {
    }

    static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    static boolean isArrayIndex(String key) {
        Integer value = asInt(key);
        return value != null && value >= 0;
    }

    /** The segments of a path such as "CG-SCRIPS/FEED/1-22", checked as the real database does. */
    static List<String> parse(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            for (char c : segment.toCharArray()) {
                // Any '.' is refused, so a path such as ".info/connected" throws here, though the
                // real database accepts ".info" at the start of a path.
                if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            segments.add(segment);
        }
        return segments;
    }

    static List<String> append(List<String> path, List<String> more) {
        List<String> out = new ArrayList<>(path);
        out.addAll(more);
        return Collections.unmodifiableList(out);
    }

    static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    static String join(List<String> path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path) {
            sb.append('/').append(segment);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}

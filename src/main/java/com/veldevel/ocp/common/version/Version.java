package com.veldevel.ocp.common.version;

import java.util.Arrays;
import java.util.Objects;

/**
 * A dotted numeric version with an optional release number, ordered by its numeric fields (a
 * missing field counts as 0) and then by the release number (a missing one first).
 */
public abstract class Version implements Comparable<Version> {

    private final int[] numbers;
    private final Long releaseNumber;

    protected Version(String dottedVersion, Long releaseNumber) {
        this.numbers = Arrays.stream(dottedVersion.trim().split("\\."))
                .mapToInt(Integer::parseInt)
                .toArray();
        this.releaseNumber = releaseNumber;
    }

    /**
     * The dotted numeric version, as it was written.
     */
    public String getShortVersion() {
        return Arrays.stream(numbers).mapToObj(String::valueOf).reduce((a, b) -> a + "." + b).orElse("");
    }

    public Long getReleaseNumber() {
        return releaseNumber;
    }

    /**
     * The dotted version followed by "-" and the release number, when there is one.
     */
    public String getFullVersion() {
        return releaseNumber == null ? getShortVersion() : getShortVersion() + "-" + releaseNumber;
    }

    protected int compareNumbers(Version other) {
        int length = Math.max(numbers.length, other.numbers.length);
        for (int i = 0; i < length; i++) {
            int a = i < numbers.length ? numbers[i] : 0;
            int b = i < other.numbers.length ? other.numbers[i] : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Version other) {
        int result = compareNumbers(other);
        if (result != 0) {
            return result;
        }
        long a = releaseNumber == null ? -1L : releaseNumber;
        long b = other.releaseNumber == null ? -1L : other.releaseNumber;
        return Long.compare(a, b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        int[] trimmed = numbers;
        int end = trimmed.length;
        while (end > 0 && trimmed[end - 1] == 0) {
            end--;
        }
        return Objects.hash(Arrays.hashCode(Arrays.copyOf(trimmed, end)), releaseNumber);
    }

    @Override
    public String toString() {
        return getFullVersion();
    }
}

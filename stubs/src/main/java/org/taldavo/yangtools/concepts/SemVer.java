/*
 * Stand-in for the yangtools library: a semantic version.
 */
package org.taldavo.yangtools.concepts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the yangtools SemVer, this stub has no getters, ordering, equals or hashCode, so equal
 * versions compare by identity.
 */
public final class SemVer {
    private static final Pattern FORMAT = Pattern.compile("(\\d+)(?:\\.(\\d+)(?:\\.(\\d+))?)?");

    private final int major;
    private final int minor;
    private final int patch;

    private SemVer(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Parses major[.minor[.patch]]; missing parts are 0. Other text throws
     * IllegalArgumentException.
     */
    public static SemVer valueOf(final String text) {
        final Matcher matcher = FORMAT.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not a semantic version: " + text);
        }
        return new SemVer(Integer.parseInt(matcher.group(1)), part(matcher.group(2)), part(matcher.group(3)));
    }

    private static int part(final String group) {
        return group == null ? 0 : Integer.parseInt(group);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}

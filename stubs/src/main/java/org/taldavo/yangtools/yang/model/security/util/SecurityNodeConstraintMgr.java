/*
 * Stand-in for the yangtools library: the security constraints that its data layer derives per
 * domain. This project has no such data layer, so no constraint is ever held and removeConstraint
 * has nothing to remove.
 */
package org.taldavo.yangtools.yang.model.security.util;

public final class SecurityNodeConstraintMgr {
    private SecurityNodeConstraintMgr() {
    }

    public static void removeConstraint(final String domain) {
    }
}

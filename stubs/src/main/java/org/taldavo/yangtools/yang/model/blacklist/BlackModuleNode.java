/*
 * Stand-in for the yangtools library: a module that blacklist.xml names.
 */
package org.taldavo.yangtools.yang.model.blacklist;

import java.util.Objects;

/**
 * Equal when name and revision are.
 */
public final class BlackModuleNode {
    private final String name;
    private final String revision;

    public BlackModuleNode(final String name, final String revision) {
        this.name = name;
        this.revision = revision;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof BlackModuleNode && Objects.equals(name, ((BlackModuleNode) obj).name)
                && Objects.equals(revision, ((BlackModuleNode) obj).revision);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, revision);
    }

    @Override
    public String toString() {
        return "BlackModuleNode[" + name + "@" + revision + "]";
    }
}

/*
 * Stand-in for the yangtools library: one node of security.xml.
 */
package org.taldavo.yangtools.yang.model.security;

import java.util.HashMap;
import java.util.Map;

/**
 * The node's attributes are its props; its "path" is the format path. Equal when the props are.
 */
public final class SecurityNode {
    private final Map<String, String> props;

    public SecurityNode(final Map<String, String> props) {
        this.props = new HashMap<>(props);
    }

    public String getProps(final String name) {
        return props.get(name);
    }

    public String getFormatPath() {
        return props.get("path");
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof SecurityNode && props.equals(((SecurityNode) obj).props);
    }

    @Override
    public int hashCode() {
        return props.hashCode();
    }

    @Override
    public String toString() {
        return "SecurityNode" + props;
    }
}

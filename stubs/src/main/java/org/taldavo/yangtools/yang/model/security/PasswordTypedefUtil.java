/*
 * Stand-in for the yangtools library: finds the password leaves of a schema.
 */
package org.taldavo.yangtools.yang.model.security;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.taldavo.yangtools.yang.model.api.ContainerSchemaNode;
import org.taldavo.yangtools.yang.model.api.DataSchemaNode;
import org.taldavo.yangtools.yang.model.api.LeafSchemaNode;
import org.taldavo.yangtools.yang.model.api.ListSchemaNode;
import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.SchemaContext;

public final class PasswordTypedefUtil {
    private PasswordTypedefUtil() {
    }

    /**
     * Records as pending security paths of the domain the leaves whose type is named password,
     * each as "/module:node/.../module:leaf".
     */
    public static void updateSecurityPathForPwd(final String domain, final SchemaContext context) {
        final List<SecurityNode> nodes = new ArrayList<>();
        for (Module module : context.getModules()) {
            collect(module.getName(), "", module.getChildNodes(), nodes);
        }
        SecurityNodeMgr.getInstance().addSecurityPath(domain, nodes, true);
    }

    private static void collect(final String moduleName, final String parentPath,
            final Collection<DataSchemaNode> children, final List<SecurityNode> nodes) {
        for (DataSchemaNode child : children) {
            final String path = parentPath + "/" + moduleName + ":" + child.getQName().getLocalName();
            if (child instanceof LeafSchemaNode) {
                final String type = ((LeafSchemaNode) child).getTypeName();
                if (type != null && type.substring(type.indexOf(':') + 1).equals("password")) {
                    nodes.add(new SecurityNode(Collections.singletonMap("path", path)));
                }
            } else if (child instanceof ContainerSchemaNode) {
                collect(moduleName, path, ((ContainerSchemaNode) child).getChildNodes(), nodes);
            } else if (child instanceof ListSchemaNode) {
                collect(moduleName, path, ((ListSchemaNode) child).getChildNodes(), nodes);
            }
        }
    }
}

/*
 * Stand-in for the yangtools library: gives a domain its own view of a context with shared yang.
 */
package org.taldavo.yangtools.yang.parser.mask.util;

import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.parser.mask.mgr.YangModuleMgr;
import org.taldavo.yangtools.yang.parser.stmt.reactor.EffectiveSchemaContext;

public final class TransformUtil {
    private TransformUtil() {
    }

    /**
     * A new context over the modules of context, whose split flag is set apart from it; its
     * modules are handed to YangModuleMgr. context must come from a resolver.
     */
    public static SchemaContext transformShareSchemaContext(final SchemaContext context, final boolean isRemove,
            final String domain) {
        final EffectiveSchemaContext masked = new EffectiveSchemaContext((EffectiveSchemaContext) context);
        YangModuleMgr.getInstance().addModules(masked.getModules());
        return masked;
    }
}

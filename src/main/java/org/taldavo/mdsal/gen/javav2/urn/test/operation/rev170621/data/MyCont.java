/*
 * Binds the my-cont container, a direct child of the module's data root, and supplies its
 * qualified name and an identifier that locates it in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data;

import org.taldavo.mdsal.binding.javav2.spec.base.InstanceIdentifier;
import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.Item;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.mdsal.binding.javav2.spec.structural.TreeChildNode;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.TestOperationServiceData;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Container {@code my-cont} of module <b>test-operation-service</b>.
 */
public interface MyCont
        extends
        TreeChildNode<TestOperationServiceData, Item<MyCont>>,
        Instantiable<MyCont>,
        Augmentable<MyCont> {

    /**
     * Interned so that all users share one QName object for this namespace, revision and local
     * name.
     */
    QName QNAME = QName.create("urn:test:operation", "2017-06-21", "my-cont").intern();
    
    /**
     * Builds the path from the root straight to the container. No key is needed, since the
     * container is not a list.
     */
    static InstanceIdentifier<MyCont> getInstanceIdentifier() {
        return InstanceIdentifier.builder(MyCont.class).build();
    }
    
}

/*
 * Binds the my-list list under the module's data root. Each entry is identified by a MyListKey,
 * and its tree item type is keyed, so paths to a single entry carry that key.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data;

import org.taldavo.mdsal.binding.javav2.spec.base.IdentifiableItem;
import org.taldavo.mdsal.binding.javav2.spec.base.InstanceIdentifier;
import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.mdsal.binding.javav2.spec.structural.TreeChildNode;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.TestOperationServiceData;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.key.my_list.MyListKey;
import org.taldavo.yangtools.concepts.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * List {@code my-list} of module <b>test-operation-service</b>, keyed by {@link MyListKey}.
 */
public interface MyList
        extends
        Instantiable<MyList>,
        Augmentable<MyList>,
        Identifiable<MyListKey>,
        TreeChildNode<TestOperationServiceData, IdentifiableItem<MyList, MyListKey>> {
    /**
     * The qualified name of the list, interned so that equal names share one object.
     */
    static final QName QNAME = QName.create("urn:test:operation", "2017-06-21", "my-list").intern();


    /**
     * @return {@code name}
     */
    String getName();

    /**
     * This path names the list type without any key, so it does not pick out one entry. A keyed
     * identifier is needed for that, as the path type of the in-list action shows.
     */
    static InstanceIdentifier<MyList> getInstanceIdentifier() {
        return InstanceIdentifier.builder(MyList.class).build();
    }

    /**
     * Narrows the identifier type to MyListKey, the key that selects this entry within the list.
     */
    @Override
    MyListKey getIdentifier();
}

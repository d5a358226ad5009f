/*
 * Binding interface of a top-level container of the binding test module. Its parent type parameter
 * is the module's data root interface, and it is reached by a plain Item step.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.Item;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.mdsal.binding.javav2.spec.structural.TreeChildNode;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.TaldavoMdsalBindingTestData;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Container {@code choice-container} of module <b>taldavo-mdsal-binding-test</b>.
 */
public interface ChoiceContainer
        extends
        TreeChildNode<TaldavoMdsalBindingTestData, Item<ChoiceContainer>>,
        Instantiable<ChoiceContainer>,
        Augmentable<ChoiceContainer> {

    /**
     * Interned QName in the binding test module's namespace and revision; equal QNames share one
     * instance.
     */
    QName QNAME = QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:binding", "2014-07-01", "choice-container").intern();

}

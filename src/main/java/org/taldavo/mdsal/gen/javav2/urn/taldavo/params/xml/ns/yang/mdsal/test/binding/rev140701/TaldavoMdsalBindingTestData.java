package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701;

import org.taldavo.mdsal.binding.javav2.spec.base.TreeRoot;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.ChoiceContainer;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.Top;

/**
 * The module for testing behaviour of specific model constructs.
*/
public interface TaldavoMdsalBindingTestData extends TreeRoot {

    /**
     * The test case for choice - block on the top level.
    */
   Top getTop();

    /**
     * The test case for choice - block in the container.
    */
   ChoiceContainer getChoiceContainer();

}

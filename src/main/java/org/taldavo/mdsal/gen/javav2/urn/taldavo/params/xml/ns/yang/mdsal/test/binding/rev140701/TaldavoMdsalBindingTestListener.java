package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701;

import org.taldavo.mdsal.binding.javav2.spec.runtime.NotificationListener;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.TwoLevelListChanged;

/**
 * The module for testing behaviour of specific model constructs.
*/
public interface TaldavoMdsalBindingTestListener extends NotificationListener {


    /**
     * This notification is to indicate that the two level list is changed
    */
    void onTwolevellistchanged(TwoLevelListChanged notification);


}

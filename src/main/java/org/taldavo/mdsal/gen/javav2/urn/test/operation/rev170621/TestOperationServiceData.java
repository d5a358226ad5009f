package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import java.util.List;

import org.taldavo.mdsal.binding.javav2.spec.base.TreeRoot;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyCont;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyList;

/**
 * Data root of module <b>test-operation-service</b>.
 */
public interface TestOperationServiceData extends TreeRoot {

    /**
     * @return {@code my-cont}
     */
    MyCont getMyCont();

    /**
     * @return {@code my-list}
     */
    List<MyList> getMyList();
}

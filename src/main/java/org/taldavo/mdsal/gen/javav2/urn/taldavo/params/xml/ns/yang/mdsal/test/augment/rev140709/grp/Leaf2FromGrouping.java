package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.grp;

import org.taldavo.yangtools.yang.common.QName;

public interface Leaf2FromGrouping {

	/**
	 * A reference to the identity of this type in the YANG schema.
	 */
	QName QNAME =
			QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:augment", "2014-07-09",
					"leaf2-from-grouping").intern();

	/**
	 * Returns the value of the leaf that QNAME above identifies.
	 */
	String getLeaf2FromGrouping();

}

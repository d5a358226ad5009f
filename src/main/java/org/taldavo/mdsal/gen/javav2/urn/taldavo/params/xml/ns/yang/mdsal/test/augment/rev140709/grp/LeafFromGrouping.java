package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.grp;

import org.taldavo.yangtools.yang.common.QName;

/**
 * leaf-from-grouping.
 */
public interface LeafFromGrouping {

	/**
	 * A reference to the identity of this type in the YANG schema.
	 */
	QName QNAME =
			QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:augment", "2014-07-09",
					"leaf-from-grouping").intern();

	/**
	 * Returns the leaf-from-grouping value; QNAME above is its identity in the schema.
	 */
	String getLeafFromGrouping();

}

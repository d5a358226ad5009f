package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.ident;

import org.taldavo.yangtools.yang.common.QName;

/**
 * The root identity of the test identities.
 */
public interface TestRoot {

	/**
	 * A reference to the identity of this type in the YANG schema.
	 */
	QName QNAME =
			QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:binding", "2014-07-01",
					"test-root").intern();

}

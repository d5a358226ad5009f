package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.ident;

import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.ident.TestRoot;
import org.taldavo.yangtools.yang.common.QName;

/**
 * The identity from third party specification.
 */
public interface ThirdParty extends TestRoot {

	/**
	 * A reference to the identity of this type in the YANG schema.
	 */
	QName QNAME =
			QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:augment", "2014-07-09",
					"third-party").intern();

}

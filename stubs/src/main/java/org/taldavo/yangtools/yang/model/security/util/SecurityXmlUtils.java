/*
 * Stand-in for the yangtools library: reads security.xml,
 * {@code <security><node path="/m:c/m:k" isKey="true"/></security>}.
 */
package org.taldavo.yangtools.yang.model.security.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.taldavo.yangtools.util.XmlElements;
import org.taldavo.yangtools.yang.model.security.SecurityNode;

public final class SecurityXmlUtils {
    private SecurityXmlUtils() {
    }

    public static List<SecurityNode> parseFile(final File file) throws IOException {
        return parseStream(new FileInputStream(file));
    }

    public static List<SecurityNode> parseStream(final InputStream stream) throws IOException {
        return XmlElements.attributes(stream).stream().map(SecurityNode::new).collect(Collectors.toList());
    }
}

/*
 * Stand-in for the yangtools library: reads blacklist.xml,
 * {@code <blacklist><module name="m" revision="2020-01-01"/></blacklist>}.
 */
package org.taldavo.yangtools.yang.model.blacklist.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.taldavo.yangtools.util.XmlElements;
import org.taldavo.yangtools.yang.model.blacklist.BlackModuleNode;

public final class BlackListXmlUtils {
    private BlackListXmlUtils() {
    }

    public static List<BlackModuleNode> parseFile(final File file) throws IOException {
        return parseStream(new FileInputStream(file));
    }

    public static List<BlackModuleNode> parseStream(final InputStream stream) throws IOException {
        return XmlElements.attributes(stream).stream()
                .map(module -> new BlackModuleNode(module.get("name"), module.get("revision")))
                .collect(Collectors.toList());
    }
}

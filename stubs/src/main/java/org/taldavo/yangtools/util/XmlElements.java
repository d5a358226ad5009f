/*
 * Stand-in for the yangtools library: reads the side files (security.xml, risk_operation.xml,
 * blacklist.xml), each a root element whose child elements carry their values as attributes.
 */
package org.taldavo.yangtools.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class XmlElements {
    private XmlElements() {
    }

    /**
     * The attributes of each element under the root, in document order. The stream is closed;
     * unreadable or malformed XML throws IOException.
     */
    public static List<Map<String, String>> attributes(final InputStream stream) throws IOException {
        try (InputStream in = stream) {
            final NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement().getChildNodes();
            final List<Map<String, String>> elements = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i) instanceof Element) {
                    final NamedNodeMap attributes = nodes.item(i).getAttributes();
                    final Map<String, String> values = new LinkedHashMap<>();
                    for (int j = 0; j < attributes.getLength(); j++) {
                        final Node attribute = attributes.item(j);
                        values.put(attribute.getNodeName(), attribute.getNodeValue());
                    }
                    elements.add(values);
                }
            }
            return elements;
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Malformed side file: " + e.getMessage(), e);
        }
    }
}

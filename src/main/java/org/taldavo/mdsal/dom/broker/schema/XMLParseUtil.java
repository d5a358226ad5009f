package org.taldavo.mdsal.dom.broker.schema;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the small XML files a bundle carries in META-INF/yang.
 */
public final class XMLParseUtil {

    private XMLParseUtil() {
    }

    /**
     * The text of {@code <domain>NAME</domain>}; "" when the element is absent.
     */
    public static String parseDomain(InputStream stream) throws SAXException, IOException,
            ParserConfigurationException {
        String domain = elementText(stream, "domain");
        return domain == null ? "" : domain;
    }

    /**
     * The value of {@code <datastore><split-table>false</split-table></datastore>}; true when the
     * element is absent.
     */
    public static boolean parseDatastoreSplitConfig(InputStream stream) throws SAXException, IOException,
            ParserConfigurationException {
        String splitTable = elementText(stream, "split-table");
        return splitTable == null || Boolean.parseBoolean(splitTable);
    }

    private static String elementText(InputStream stream, String tag) throws SAXException, IOException,
            ParserConfigurationException {
        try (InputStream in = stream) {
            NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName(tag);
            return elements.getLength() == 0 ? null : elements.item(0).getTextContent().trim();
        }
    }
}

/*
 * Declares one operation that takes a list of class names and parses them as JavaBeans to create
 * tables.
 */
package org.taldavo.mdsal.dom.schema.service.bean;

import java.util.List;

public interface JavabeanClassMetaParseService {

    void parseJavabeanClassAndCreateTable(List<String> classNames);
}

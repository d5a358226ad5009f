/*
 * Checks that the grouping template in this package and the one of the same name in the generator
 * package print the sample's outer grouping identically. The expected order is nested groupings
 * first, then data nodes, status, extension uses and actions.
 */
package org.taldavo.mdsal.binding.javav2.java.api.yang.txt

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.taldavo.mdsal.binding.javav2.generator.impl.txt.YangText

import scala.collection.JavaConversions._

class GroupingTemplatesTest {

  @Test def bothPackagesPrintGroupings(): Unit = {
    val module = YangText.module(YangText.sample)
    // Only outer is kept, so the comparison covers a single grouping block, and inner is reached
    // only through nesting.
    val outer = new java.util.LinkedHashSet(module.getGroupings.filter(_.getQName.getLocalName == "outer"))
    val expected = Seq("grouping outer {",
      "grouping inner {", "leaf inner-leaf {", "type string;", "}", "}",
      "list entries {", "key \"name\";", "leaf name {", "type string;", "}", "leaf size {", "type uint32;", "}", "}",
      "status obsolete;",
      "t:note \"kept\";",
      "action reset {", "input {", "leaf force {", "type boolean;", "}", "}",
      "output {", "leaf done {", "type boolean;", "}", "}", "}", "}")
    assertEquals(expected, YangText.lines(yangTemplateWriteGroupingDefs(outer, module)))
    assertEquals(expected, YangText.lines(
      org.taldavo.mdsal.binding.javav2.generator.impl.txt.yangTemplateWriteGroupingDefs(outer, module)))
  }
}

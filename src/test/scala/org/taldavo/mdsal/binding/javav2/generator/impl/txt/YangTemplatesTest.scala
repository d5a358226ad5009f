/*
 * Checks the text templates against modules parsed from YANG source. YangText turns a string into
 * a Module through a fresh resolver and cuts the printed output into trimmed, non-blank lines.
 * Each test then compares those lines with the expected statements. Because indentation and blank
 * lines are dropped, the tests fix statement order and nesting but not layout. The last test
 * exercises the resolver alone, showing which failures are thrown and which only shrink the schema
 * context.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import java.nio.charset.StandardCharsets

import com.google.common.io.ByteSource
import org.junit.jupiter.api.Assertions.{assertEquals, assertThrows, assertTrue}
import org.junit.jupiter.api.Test
import org.taldavo.yangtools.yang.model.api.{Module, SchemaNode}
import org.taldavo.yangtools.yang.model.parser.api.YangSyntaxErrorException
import org.taldavo.yangtools.yang.model.repo.api.YangTextSchemaSource
import org.taldavo.yangtools.yang.parser.repo.YangTextSchemaContextResolver

import scala.collection.JavaConversions._

/** Parses YANG text through the resolver and reads printed YANG as trimmed, non-blank lines. */
object YangText {
  /**
   * One module holds every construct the tests print: a derived identity, a grouping with a nested
   * grouping, a keyed list, an extension use, actions, an RPC with no body, and a notification
   * with a uses and an augment. The reference is two YANG strings joined with +, which the
   * identity test expects to print as RFC 1.
   */
  val sample: String =
    """module tmpl {
      |  yang-version 1.1;
      |  namespace "urn:tmpl";
      |  prefix t;
      |  revision 2021-02-03;
      |  extension note { argument text; }
      |  identity root-id;
      |  identity child-id { base t:root-id; description "A child"; reference "RFC " + '1'; }
      |  grouping outer {
      |    status obsolete;
      |    grouping inner { leaf inner-leaf { type string; } }
      |    list entries { key "name"; leaf name { type string; } leaf size { type uint32; } }
      |    t:note "kept";
      |    action reset { input { leaf force { type boolean; } } output { leaf done { type boolean; } } }
      |  }
      |  grouping common { leaf id { type string; } }
      |  container box {
      |    action start { description "Starts the box"; input { leaf speed { type int32; } } output { leaf started { type boolean; } } }
      |  }
      |  /* operations */
      |  rpc ping {
      |    description "Checks the peer";
      |    input { leaf host { type string; } }
      |    output { leaf-list rtt { type uint32; } }
      |  }
      |  rpc reset-all; // no input, no output
      |  notification alarm {
      |    status deprecated;
      |    container detail { leaf-list code { type int32; } }
      |    uses common;
      |  }
      |  augment "/t:alarm" { leaf extra { type string; } }
      |}
      |""".stripMargin

  /**
   * Encodes the text as UTF-8 and wraps it as a named YANG source, so tests can register inline
   * modules without files.
   */
  def source(name: String, text: String): YangTextSchemaSource =
    YangTextSchemaSource.delegateForByteSource(name, ByteSource.wrap(text.getBytes(StandardCharsets.UTF_8)))

  /**
   * Each call builds its own resolver, so no state passes between tests. .get fails if no context
   * was built, and head picks the only module registered.
   */
  def module(text: String): Module = {
    val resolver = YangTextSchemaContextResolver.create("test")
    resolver.registerSource(source("sample.yang", text))
    resolver.getSchemaContext.get.getModules.head
  }

  /**
   * A body made of a newline, four spaces, uses x; and a newline reads back as the single line
   * uses x;.
   */
  def lines(printed: play.twirl.api.TxtFormat.Appendable): Seq[String] =
    printed.body.split("\n").map(_.trim).filter(_.nonEmpty).toSeq
}

class YangTemplatesTest {
  import YangText._

  @Test def rpcsAndNotificationsArePrinted(): Unit = {
    val module = YangText.module(sample)
    val nodes = new java.util.LinkedHashSet[SchemaNode](module.getRpcs)
    nodes.addAll(module.getNotifications)
    // The template collects its blocks in a set, so only the blocks, not their order, are fixed.
    val printed = lines(yangTemplateForNodes(nodes, module))
    // The three slices below hold 13, 2 and 17 lines, which add up to the 32 asserted here, so
    // nothing else may be printed for these nodes.
    assertEquals(32, printed.size)
    assertTrue(printed.containsSlice(Seq("rpc ping {", "description \"Checks the peer\";",
      "input {", "leaf host {", "type string;", "}", "}",
      "output {", "leaf-list rtt {", "type uint32;", "}", "}", "}")))
    assertTrue(printed.containsSlice(Seq("rpc reset-all {", "}")))
    assertTrue(printed.containsSlice(Seq("notification alarm {",
      "container detail {", "leaf-list code {", "type int32;", "}", "}", "leaf id {", "type string;", "}",
      "augment \"/t:alarm\" {", "leaf extra {", "type string;", "}", "}",
      "uses common;", "status deprecated;", "}")))
  }

  /**
   * Both modules share one resolver so that shop's import of lib resolves. shop is then looked up
   * by name because the context holds both modules.
   */
  @Test def usesBringsTheGroupingsDataNodes(): Unit = {
    val resolver = YangTextSchemaContextResolver.create("uses")
    resolver.registerSource(source("lib.yang", """module lib { namespace "urn:lib"; prefix l;
      |  grouping address { leaf street { type string; } leaf city { type string; } } }""".stripMargin))
    resolver.registerSource(source("shop.yang", """module shop { namespace "urn:shop"; prefix s;
      |  import lib { prefix l; }
      |  grouping crates { list crate { key "id"; leaf id { type string; } } uses l:address; }
      |  rpc ship { input { uses l:address; } }
      |  notification shipped { uses s:crates; } }""".stripMargin))
    val shop = resolver.getSchemaContext.get.findModule("shop").get
    val nodes = new java.util.LinkedHashSet[SchemaNode](shop.getRpcs)
    nodes.addAll(shop.getNotifications)
    // The grouping's data nodes follow the node's own, and a grouping's own uses is followed too.
    val printed = lines(yangTemplateForNodes(nodes, shop))
    assertTrue(printed.containsSlice(Seq("rpc ship {", "input {", "leaf street {", "type string;", "}",
      "leaf city {", "type string;", "}", "}", "}")))
    assertTrue(printed.containsSlice(Seq("notification shipped {", "list crate {", "key \"id\";",
      "leaf id {", "type string;", "}", "}", "leaf street {", "type string;", "}", "leaf city {", "type string;", "}",
      "uses s:crates;", "}")))
  }

  @Test def identitiesAndActionsArePrinted(): Unit = {
    val module = YangText.module(sample)
    val child = module.getIdentities.find(_.getQName.getLocalName == "child-id").get
    // The base entry is expected across three items because lines breaks the body at every
    // newline, including those inside the printed base.
    assertEquals(Seq("identity child-id {", "base \"(", "urn:tmpl:", ")root-id\";", "description \"A child\";",
      "reference \"RFC 1\";", "}"), lines(yangTemplateWriteIdentity(child)))
    // box is the sample's only container at module level, so the head of the child nodes is taken
    // and cast to reach its actions.
    val box = module.getChildNodes.head.asInstanceOf[org.taldavo.yangtools.yang.model.api.ContainerSchemaNode]
    assertEquals(Seq("action start {", "description \"Starts the box\";", "input {", "leaf speed {", "type int32;", "}", "}",
      "output {", "leaf started {", "type boolean;", "}", "}", "}"), lines(yangTemplateWriteActions(box.getActions, module)))
  }

  /**
   * An identity with no base, description or reference prints only its opening and closing lines,
   * and so does an RPC with no input or output.
   */
  @Test def absentPartsPrintNoLine(): Unit = {
    val module = YangText.module(sample)
    val root = module.getIdentities.find(_.getQName.getLocalName == "root-id").get
    assertEquals(Seq("identity root-id {", "}"), lines(yangTemplateWriteIdentity(root)))
    val resetAll = module.getRpcs.find(_.getQName.getLocalName == "reset-all").get
    assertEquals(Seq("rpc reset-all {", "}"), lines(yangTemplateWriteRPC(resetAll, module)))
  }

  @Test def resolverErrorsReachTheCaller(): Unit = {
    val resolver = YangTextSchemaContextResolver.create("errors")
    // The unclosed module body fails at registration itself. Later registrations still succeed,
    // since fine ends up in the context.
    assertThrows(classOf[YangSyntaxErrorException],
      () => resolver.registerSource(source("broken.yang", "module broken { namespace \"urn:b\"; prefix b;")))
    resolver.registerSource(source("after.yang",
      "module after { namespace \"urn:f\"; prefix f; import lonely { prefix l; } }"))
    resolver.registerSource(source("lonely.yang",
      "module lonely { namespace \"urn:l\"; prefix l; import absent { prefix a; } }"))
    resolver.registerSource(source("fine.yang", "module fine { namespace \"urn:g\"; prefix g; }"))
    // lonely needs a module found nowhere, and after needs lonely: both are left out.
    assertEquals(Set("fine"), resolver.getSchemaContext.get.getModules.map(_.getName).toSet)
  }
}

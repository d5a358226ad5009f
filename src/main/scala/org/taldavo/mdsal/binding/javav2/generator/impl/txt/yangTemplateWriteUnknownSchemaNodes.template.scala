/*
 * Renders extension statements as YANG text, one indented line per node. Each line holds the node
 * name, an optional quoted argument and a closing semicolon.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api._

import scala.collection.JavaConversions._

object yangTemplateWriteUnknownSchemaNodes_Scope0 {

object yangTemplateWriteUnknownSchemaNodes_Scope1 {

class yangTemplateWriteUnknownSchemaNodes extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[java.util.Collection[_ <: UnknownSchemaNode],Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Writes each extension statement on its own line, with its argument in quotes when it has one.
   */
  def apply(unknownSchemaNodes: java.util.Collection[_ <: UnknownSchemaNode], module: Module):play.twirl.api.TxtFormat.Appendable = {
    // A null parameter leaves only the name and the semicolon. Any other value gets a space and a
    // pair of quotes, with the value written between them unchanged. The grouping test's note
    // extension with argument kept therefore comes out as t:note "kept";.
    _display_ {
      {

// The nodes come in the collection's iteration order.
Seq[Any](format.raw("""
"""),_display_(for(unknownSchemaNode <- unknownSchemaNodes) yield {_display_(Seq[Any](format.raw("""
    """),_display_(unknownSchemaNode.getNodeName),_display_(if(unknownSchemaNode.getNodeParameter != null) {_display_(Seq[Any](format.raw(""" """"),_display_(unknownSchemaNode.getNodeParameter),format.raw(""""""")))}),format.raw(""";
""")))}))
      }
    }
  }

  def render(unknownSchemaNodes:java.util.Collection[_ <: UnknownSchemaNode],module:Module): play.twirl.api.TxtFormat.Appendable = apply(unknownSchemaNodes,module)

  def f:((java.util.Collection[_ <: UnknownSchemaNode],Module) => play.twirl.api.TxtFormat.Appendable) = (unknownSchemaNodes,module) => apply(unknownSchemaNodes,module)

  def ref: this.type = this

}

}
}

object yangTemplateWriteUnknownSchemaNodes extends yangTemplateWriteUnknownSchemaNodes_Scope0.yangTemplateWriteUnknownSchemaNodes_Scope1.yangTemplateWriteUnknownSchemaNodes

/*
 * Renders a single YANG data node as text by matching on its kind and writing a block headed by
 * the node's local name. Containers and lists recurse into their children through
 * yangTemplateWriteDataSchemaNodes and pass the module along. Leaves and leaf-lists end the
 * recursion with a single type line.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api._

import scala.collection.JavaConversions._

object yangTemplateWriteDataSchemaNode_Scope0 {

object yangTemplateWriteDataSchemaNode_Scope1 {

class yangTemplateWriteDataSchemaNode extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[DataSchemaNode,Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Writes one data node: a container with its children, a list with its key and children, a leaf or
   * leaf-list with its type. A node of any other kind writes only a line break.
   */
  def apply(dataSchemaNode: DataSchemaNode, module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// The key line is written only when the list has key leaves, named in key order.
Seq[Any](format.raw("""
"""),_display_(dataSchemaNode match {
  // The cases are tried from top to bottom, so a node that matched more than one of these
  // interfaces would get the first matching block.
  case container: ContainerSchemaNode => {_display_(Seq[Any](format.raw("""container """),_display_(container.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(yangTemplateWriteDataSchemaNodes(container.getChildNodes, module)),format.raw("""
"""),format.raw("""}""")))}
  // For a list keyed by name and id, the key QNames are mapped to their local names and joined
  // with a single space, which writes key "name id";.
  case list: ListSchemaNode => {_display_(Seq[Any](format.raw("""list """),_display_(list.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(if(!list.getKeyDefinition.isEmpty) {_display_(Seq[Any](format.raw("""key """"),_display_(list.getKeyDefinition.map(_.getLocalName).mkString(" ")),format.raw("""";""")))}),format.raw("""
    """),_display_(yangTemplateWriteDataSchemaNodes(list.getChildNodes, module)),format.raw("""
"""),format.raw("""}""")))}
  // The type line writes the result of getTypeName bare, without quotes, and ends it with a
  // semicolon. The leaf-list case below does the same.
  case leaf: LeafSchemaNode => {_display_(Seq[Any](format.raw("""leaf """),_display_(leaf.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    type """),_display_(leaf.getTypeName),format.raw(""";
"""),format.raw("""}""")))}
  case leafList: LeafListSchemaNode => {_display_(Seq[Any](format.raw("""leaf-list """),_display_(leafList.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    type """),_display_(leafList.getTypeName),format.raw(""";
"""),format.raw("""}""")))}
  case _ => {}
}))
      }
    }
  }

  // render gives the same output as apply, and f wraps the same call as a two-argument function
  // value.
  def render(dataSchemaNode:DataSchemaNode,module:Module): play.twirl.api.TxtFormat.Appendable = apply(dataSchemaNode,module)

  def f:((DataSchemaNode,Module) => play.twirl.api.TxtFormat.Appendable) = (dataSchemaNode,module) => apply(dataSchemaNode,module)

  def ref: this.type = this

}

}
}

object yangTemplateWriteDataSchemaNode extends yangTemplateWriteDataSchemaNode_Scope0.yangTemplateWriteDataSchemaNode_Scope1.yangTemplateWriteDataSchemaNode

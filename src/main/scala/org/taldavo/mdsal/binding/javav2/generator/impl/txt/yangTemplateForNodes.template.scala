/*
 * Renders a set of YANG schema nodes as text, handing each notification to
 * yangTemplateWriteNotification and each RPC to yangTemplateWriteRPC, both with the same module.
 * Nodes of any other kind add only whitespace. The for loop runs directly over the Java set
 * through the JavaConversions import.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api._

import scala.collection.JavaConversions._

object yangTemplateForNodes_Scope0 {

object yangTemplateForNodes_Scope1 {

class yangTemplateForNodes extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[java.util.Set[_ <: SchemaNode],Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * A null set yields a single newline. The two type checks are independent, so a node that is
   * both a NotificationDefinition and an RpcDefinition is written twice, notification first.
   */
  def apply(nodes: java.util.Set[_ <: SchemaNode], module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


        Seq[Any](format.raw("""
"""),_display_(if(nodes != null) {_display_(Seq[Any](format.raw("""
    """),_display_(for(node <- nodes) yield {_display_(Seq[Any](format.raw("""
        """),_display_(if(node.isInstanceOf[NotificationDefinition]) {_display_(Seq[Any](format.raw("""
                """),_display_(yangTemplateWriteNotification(node.asInstanceOf[NotificationDefinition], module)),format.raw("""
        """)))}),format.raw("""
        """),_display_(if(node.isInstanceOf[RpcDefinition]) {_display_(Seq[Any](format.raw("""
                """),_display_(yangTemplateWriteRPC(node.asInstanceOf[RpcDefinition], module)),format.raw("""
        """)))}),format.raw("""
    """)))}),format.raw("""
""")))}))
      }
    }
  }

  def render(nodes:java.util.Set[_ <: SchemaNode],module:Module): play.twirl.api.TxtFormat.Appendable = apply(nodes,module)

  /**
   * Exposes apply as a two-argument function value, so callers can pass the template around like
   * any other function.
   */
  def f:((java.util.Set[_ <: SchemaNode],Module) => play.twirl.api.TxtFormat.Appendable) = (nodes,module) => apply(nodes,module)

  def ref: this.type = this

}

}
}

object yangTemplateForNodes extends yangTemplateForNodes_Scope0.yangTemplateForNodes_Scope1.yangTemplateForNodes

/*
 * Renders one YANG uses statement for each node in the collection, in iteration order. Each
 * statement writes the result of getGroupingName exactly as returned and follows it with a
 * semicolon. The statements sit on their own indented lines after a leading line break, so an
 * empty collection writes only that break.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api._

import scala.collection.JavaConversions._

object yangTemplateWriteUsesNodes_Scope0 {

object yangTemplateWriteUsesNodes_Scope1 {

class yangTemplateWriteUsesNodes extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[java.util.Collection[_ <: UsesNode],Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Writes one uses statement per node, naming its grouping.
   */
  def apply(usesNodes: java.util.Collection[_ <: UsesNode], module: Module):play.twirl.api.TxtFormat.Appendable = {
    // The tests expect the prefixed form here, such as uses s:crates; for a notification that uses
    // the shop module's crates grouping.
    _display_ {
      {

Seq[Any](format.raw("""
"""),_display_(for(usesNode <- usesNodes) yield {_display_(Seq[Any](format.raw("""
    """),format.raw("""uses """),_display_(usesNode.getGroupingName),format.raw(""";
""")))}))
      }
    }
  }

  def render(usesNodes:java.util.Collection[_ <: UsesNode],module:Module): play.twirl.api.TxtFormat.Appendable = apply(usesNodes,module)

  def f:((java.util.Collection[_ <: UsesNode],Module) => play.twirl.api.TxtFormat.Appendable) = (usesNodes,module) => apply(usesNodes,module)

  def ref: this.type = this

}

}
}

object yangTemplateWriteUsesNodes extends yangTemplateWriteUsesNodes_Scope0.yangTemplateWriteUsesNodes_Scope1.yangTemplateWriteUsesNodes

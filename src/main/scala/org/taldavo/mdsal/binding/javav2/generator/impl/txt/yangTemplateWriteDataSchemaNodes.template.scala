/*
 * Renders schema nodes as text: apply emits a leading newline, then one indented line per node
 * from yangTemplateWriteDataSchemaNode with the shared module, while render and f just call apply.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import org.taldavo.yangtools.yang.model.api._
import scala.collection.JavaConversions._

object yangTemplateWriteDataSchemaNodes_Scope0 {
object yangTemplateWriteDataSchemaNodes_Scope1 {
class yangTemplateWriteDataSchemaNodes extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[java.util.Collection[_ <: DataSchemaNode],Module,play.twirl.api.TxtFormat.Appendable] {

  def apply(dataSchemaNodes: java.util.Collection[_ <: DataSchemaNode], module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// The loop walks the Java collection through the JavaConversions wrapper, and each node adds a
// newline, four spaces and its text, so an empty collection renders only the opening newline.
Seq[Any](format.raw("""
"""),_display_(for(dataSchemaNode <- dataSchemaNodes) yield {_display_(Seq[Any](format.raw("""
    """),_display_(yangTemplateWriteDataSchemaNode(dataSchemaNode, module)),format.raw("""
""")))}))}
    }
  }

  def render(dataSchemaNodes:java.util.Collection[_ <: DataSchemaNode],module:Module): play.twirl.api.TxtFormat.Appendable = apply(dataSchemaNodes,module)

  // Gives apply as a two-argument function value.
  def f:((java.util.Collection[_ <: DataSchemaNode],Module) => play.twirl.api.TxtFormat.Appendable) = (dataSchemaNodes,module) => apply(dataSchemaNodes,module)

  def ref: this.type = this

}
}
}

/**
 * Singleton instance through which the template is called.
 */
object yangTemplateWriteDataSchemaNodes extends yangTemplateWriteDataSchemaNodes_Scope0.yangTemplateWriteDataSchemaNodes_Scope1.yangTemplateWriteDataSchemaNodes

/*
 * Renders YANG augment statements as text by looping over the augmentation nodes in collection
 * order. Each one gets an augment line that quotes its target path, then a block body produced by
 * yangTemplateWriteDataSchemaNodes from the node's children, then a closing brace. The module is
 * only passed on to that call. An empty collection yields just the leading line break.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api._

import scala.collection.JavaConversions._

object yangTemplateWriteAugments_Scope0 {

object yangTemplateWriteAugments_Scope1 {

class yangTemplateWriteAugments extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[java.util.Collection[_ <: AugmentationSchemaNode],Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Writes each augment block with its target path and the data nodes it adds.
   */
  def apply(augments: java.util.Collection[_ <: AugmentationSchemaNode], module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// For an augment whose target path prints as /t:alarm and which adds leaf extra, this writes
// augment "/t:alarm" { followed by the child text and then }. The path is placed between the
// quotes unchanged.
Seq[Any](format.raw("""
"""),_display_(for(augment <- augments) yield {_display_(Seq[Any](format.raw("""
    """),format.raw("""augment """"),_display_(augment.getTargetPath),format.raw("""" """),format.raw("""{"""),format.raw("""
        """),_display_(yangTemplateWriteDataSchemaNodes(augment.getChildNodes, module)),format.raw("""
    """),format.raw("""}"""),format.raw("""
""")))}))
      }
    }
  }

  def render(augments:java.util.Collection[_ <: AugmentationSchemaNode],module:Module): play.twirl.api.TxtFormat.Appendable = apply(augments,module)

  def f:((java.util.Collection[_ <: AugmentationSchemaNode],Module) => play.twirl.api.TxtFormat.Appendable) = (augments,module) => apply(augments,module)

  def ref: this.type = this

}

}
}

object yangTemplateWriteAugments extends yangTemplateWriteAugments_Scope0.yangTemplateWriteAugments_Scope1.yangTemplateWriteAugments

/*
 * Renders a set of YANG groupings by iterating it through asScalaSet. Each non-null element is
 * written with yangTemplateWriteGroupingDef, one after another, separated by newlines. Output
 * order is the set's iteration order, and an empty set yields only the leading newline. Together
 * with yangTemplateWriteGroupingDef, it forms a recursion that descends through nested groupings.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._


object yangTemplateWriteGroupingDefs_Scope0 {
import java.util.Set
import org.taldavo.yangtools.yang.model.api.GroupingDefinition
import org.taldavo.yangtools.yang.model.api.Module
import scala.collection.JavaConversions._

object yangTemplateWriteGroupingDefs_Scope1 {

class yangTemplateWriteGroupingDefs extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[Set[_ <: GroupingDefinition],Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Null entries are skipped silently. The set itself is not null-checked here, so the grouping
   * template tests for null and emptiness before calling.
   */
  def apply/*1.2*/(groupingDefs: Set[_ <: GroupingDefinition], module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      Seq[Any](format.raw("""
"""),_display_(/*3.2*/for(groupingDef <- asScalaSet(groupingDefs)) yield /*3.46*/ {_display_(Seq[Any](format.raw("""
    """),_display_(/*4.6*/if(groupingDef != null)/*4.29*/ {_display_(Seq[Any](format.raw("""
        """),_display_(/*5.10*/yangTemplateWriteGroupingDef(groupingDef, module)),format.raw("""
    """)))}),format.raw("""
""")))}))
    }
  }

  def render(groupingDefs:Set[_ <: GroupingDefinition],module:Module): play.twirl.api.TxtFormat.Appendable = apply(groupingDefs,module)

  def f:((Set[_ <: GroupingDefinition],Module) => play.twirl.api.TxtFormat.Appendable) = (groupingDefs,module) => apply(groupingDefs,module)

  def ref: this.type = this

}


}
}

object yangTemplateWriteGroupingDefs extends yangTemplateWriteGroupingDefs_Scope0.yangTemplateWriteGroupingDefs_Scope1.yangTemplateWriteGroupingDefs

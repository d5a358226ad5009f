/*
 * Renders one YANG grouping as plain text with Play Twirl's TxtFormat. It writes "grouping", the
 * local name of the grouping's QName and an opening brace. Inside the braces it writes nested
 * groupings, child data nodes, a status line, unknown schema nodes and actions, in that fixed
 * order, then a closing brace. Each block is written only when its collection is non-null and
 * non-empty. Nested groupings are rendered by yangTemplateWriteGroupingDefs, which calls this
 * template again for each entry, so the output depth follows the model's nesting.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._


object yangTemplateWriteGroupingDef_Scope0 {
import org.taldavo.yangtools.yang.model.api.GroupingDefinition
import org.taldavo.yangtools.yang.model.api.Module
import org.taldavo.yangtools.yang.model.api.Status

object yangTemplateWriteGroupingDef_Scope1 {

class yangTemplateWriteGroupingDef extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[GroupingDefinition,Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * The module is not read here. It is passed unchanged to every child writer.
   */
  def apply/*1.2*/(groupingDef: GroupingDefinition, module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      // The raw whitespace literals set each block's indentation in the output. The status line is
      // written only when the status differs from Status.CURRENT, and the value is shown through
      // its text form.
      Seq[Any](format.raw("""
"""),format.raw("""grouping """),_display_(/*4.16*/groupingDef/*4.27*/.getQName.getLocalName()),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(/*5.6*/if(groupingDef.getGroupings() != null && !groupingDef.getGroupings().isEmpty())/*5.85*/ {_display_(Seq[Any](format.raw("""
        """),_display_(/*6.10*/yangTemplateWriteGroupingDefs(groupingDef.getGroupings(), module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(/*8.6*/if(groupingDef.getChildNodes() != null && !groupingDef.getChildNodes().isEmpty())/*8.87*/ {_display_(Seq[Any](format.raw("""
        """),_display_(/*9.10*/yangTemplateWriteDataSchemaNodes(groupingDef.getChildNodes(), module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(/*11.6*/if(groupingDef.getStatus() != Status.CURRENT)/*11.34*/ {_display_(Seq[Any](format.raw("""
        """),format.raw("""status """),_display_(/*13.18*/groupingDef/*13.29*/.getStatus()),format.raw(""";
    """)))}),format.raw("""
    """),_display_(/*15.6*/if(groupingDef.getUnknownSchemaNodes() != null && !groupingDef.getUnknownSchemaNodes().isEmpty())/*15.101*/ {_display_(Seq[Any](format.raw("""
        """),_display_(/*16.10*/yangTemplateWriteUnknownSchemaNodes(groupingDef.getUnknownSchemaNodes(), module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(/*18.6*/if(groupingDef.getActions() != null && !groupingDef.getActions().isEmpty())/*18.82*/ {_display_(Seq[Any](format.raw("""
        """),_display_(/*19.10*/yangTemplateWriteActions(groupingDef.getActions(), module)),format.raw("""
    """)))}),format.raw("""
"""),format.raw("""}"""))
    }
  }

  /**
   * Both render and f delegate to apply. f exposes apply as a function value.
   */
  def render(groupingDef:GroupingDefinition,module:Module): play.twirl.api.TxtFormat.Appendable = apply(groupingDef,module)

  def f:((GroupingDefinition,Module) => play.twirl.api.TxtFormat.Appendable) = (groupingDef,module) => apply(groupingDef,module)

  def ref: this.type = this

}


}
}

/**
 * Callers use this singleton, for example yangTemplateWriteGroupingDef(groupingDef, module).
 */
object yangTemplateWriteGroupingDef extends yangTemplateWriteGroupingDef_Scope0.yangTemplateWriteGroupingDef_Scope1.yangTemplateWriteGroupingDef

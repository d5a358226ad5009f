/*
 * Renders one YANG grouping definition as text: a "grouping <local name> {" header, optional body
 * sections, then a closing brace. Nested groupings go through yangTemplateWriteGroupingDefs, which
 * calls this template again for each one, so the two objects recurse until a grouping has no
 * nested groupings. Child data nodes, unknown schema nodes and actions go to their own writer
 * templates with the same module.
 */
package org.taldavo.mdsal.binding.javav2.java.api.yang.txt

import org.taldavo.mdsal.binding.javav2.generator.impl.txt.{yangTemplateWriteActions, yangTemplateWriteDataSchemaNodes, yangTemplateWriteUnknownSchemaNodes}
import org.taldavo.yangtools.yang.model.api.{Module, Status}
import play.twirl.api._

object yangTemplateWriteGroupingDef extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[org.taldavo.yangtools.yang.model.api.GroupingDefinition,Module,play.twirl.api.TxtFormat.Appendable] {

/**
 * Sections come out in a fixed order: nested groupings, child nodes, status, unknown schema nodes,
 * actions. A collection section is skipped when its getter returns null or an empty collection,
 * leaving only its surrounding newline and indent.
 */
def apply(groupingDef: org.taldavo.yangtools.yang.model.api.GroupingDefinition, module: Module):play.twirl.api.TxtFormat.Appendable = {
      _display_ {


// The status line is written only when the status differs from CURRENT, so a deprecated grouping
// gets "status" plus the enum's string form, while a current one gets no status line.
Seq[Any](format.raw("""
"""),format.raw("""grouping """),_display_(groupingDef.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(if(groupingDef.getGroupings() != null && !groupingDef.getGroupings().isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteGroupingDefs(groupingDef.getGroupings, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(groupingDef.getChildNodes() != null && !groupingDef.getChildNodes().isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteDataSchemaNodes(groupingDef.getChildNodes, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(groupingDef.getStatus != Status.CURRENT) {_display_(Seq[Any](format.raw("""
        """),format.raw("""status """),_display_(groupingDef.getStatus),format.raw(""";
    """)))}),format.raw("""
    """),_display_(if(groupingDef.getUnknownSchemaNodes() != null && !groupingDef.getUnknownSchemaNodes().isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteUnknownSchemaNodes(groupingDef.getUnknownSchemaNodes, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(groupingDef.getActions != null && !groupingDef.getActions.isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteActions(groupingDef.getActions, module)),format.raw("""
    """)))}),format.raw("""
"""),format.raw("""}"""))}
    }
    
  // render and f forward to apply unchanged.
  def render(groupingDef:org.taldavo.yangtools.yang.model.api.GroupingDefinition,module:Module): play.twirl.api.TxtFormat.Appendable = apply(groupingDef,module)
  
  def f:((org.taldavo.yangtools.yang.model.api.GroupingDefinition,Module) => play.twirl.api.TxtFormat.Appendable) = (groupingDef,module) => apply(groupingDef,module)
  
  def ref: this.type = this
  
}

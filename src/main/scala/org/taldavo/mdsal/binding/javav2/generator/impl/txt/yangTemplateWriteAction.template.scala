/*
 * Writes one YANG action statement as text: the action's local name, then a braced body. Inside
 * the body come description, groupings, input, output, reference and status, in that fixed order.
 * Each of these parts is guarded, so an absent or empty value leaves only a blank indented line.
 * Groupings and the child nodes of input and output are handed to yangTemplateWriteGroupingDefs
 * and yangTemplateWriteDataSchemaNodes along with the same module, so this template only supplies
 * the surrounding keywords and braces.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api.{ActionDefinition, Module, Status}

object yangTemplateWriteAction_Scope0 {

object yangTemplateWriteAction_Scope1 {

class yangTemplateWriteAction extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[ActionDefinition,Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * The description and reference values are placed between double quotes exactly as returned,
   * with no escaping, so a value that contains a quote changes the output.
   */
  def apply(action: ActionDefinition, module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


        Seq[Any](format.raw("""
"""),format.raw("""action """),_display_(action.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(if(action.getDescription != null && !action.getDescription.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""description """"),_display_(action.getDescription),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(action.getGroupings != null && !action.getGroupings.isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteGroupingDefs(action.getGroupings, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(action.getInput != null && action.getInput.getChildNodes != null && !action.getInput.getChildNodes.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""input """),format.raw("""{"""),format.raw("""
            """),_display_(yangTemplateWriteDataSchemaNodes(action.getInput.getChildNodes, module)),format.raw("""
        """),format.raw("""}"""),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(action.getOutput != null && action.getOutput.getChildNodes != null && !action.getOutput.getChildNodes.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""output """),format.raw("""{"""),format.raw("""
            """),_display_(yangTemplateWriteDataSchemaNodes(action.getOutput.getChildNodes, module)),format.raw("""
        """),format.raw("""}"""),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(action.getReference != null && !action.getReference.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""reference """"),_display_(action.getReference),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(action.getStatus != Status.CURRENT) {_display_(Seq[Any](format.raw("""
        """),format.raw("""status """),_display_(action.getStatus),format.raw(""";
    """)))}),format.raw("""
"""),format.raw("""}"""))
      }
    }
  }

  def render(action:ActionDefinition,module:Module): play.twirl.api.TxtFormat.Appendable = apply(action,module)

  def f:((ActionDefinition,Module) => play.twirl.api.TxtFormat.Appendable) = (action,module) => apply(action,module)

  def ref: this.type = this

}

}
}

object yangTemplateWriteAction extends yangTemplateWriteAction_Scope0.yangTemplateWriteAction_Scope1.yangTemplateWriteAction

/*
 * Turns one RPC definition of a module into YANG source text, using the Twirl text template
 * classes. The apply method builds the text from fixed pieces and values read from the RPC.
 * Groupings are written by yangTemplateWriteGroupingDefs, and input and output children by
 * yangTemplateWriteDataSchemaNodes; the module is passed through to both. The companion object at
 * the end is the usable instance, and render and f both call apply.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api.Module
import org.taldavo.yangtools.yang.model.api.RpcDefinition
import org.taldavo.yangtools.yang.model.api.Status

object yangTemplateWriteRPC_Scope0 {

object yangTemplateWriteRPC_Scope1 {

// Renders an RPC definition as YANG text
class yangTemplateWriteRPC extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[RpcDefinition,Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Each optional statement gets two guards: a null check and an emptiness check. A missing part
   * therefore produces only the blank indented line between the raw pieces, not a broken
   * statement.
   */
  def apply(rpc: RpcDefinition, module : Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


// Input and output blocks also require a non-null, non-empty child collection, so an RPC whose
// input has no children gets no "input { }" block at all. Description and reference are written
// between double quotes exactly as returned.
Seq[Any](format.raw("""
"""),format.raw("""rpc """),_display_(rpc.getQName().getLocalName()),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(if(rpc.getDescription() != null && !rpc.getDescription().isEmpty()) {_display_(Seq[Any](format.raw("""
        """),format.raw("""description """"),_display_(rpc.getDescription()),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(rpc.getGroupings() != null && !rpc.getGroupings().isEmpty()) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteGroupingDefs(rpc.getGroupings(), module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(rpc.getInput() != null && rpc.getInput().getChildNodes() != null && !rpc.getInput().getChildNodes().isEmpty()) {_display_(Seq[Any](format.raw("""
        """),format.raw("""input """),format.raw("""{"""),format.raw("""
            """),_display_(yangTemplateWriteDataSchemaNodes(rpc.getInput().getChildNodes(), module)),format.raw("""
        """),format.raw("""}"""),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(rpc.getOutput() != null && rpc.getOutput().getChildNodes() != null && !rpc.getOutput().getChildNodes().isEmpty()) {_display_(Seq[Any](format.raw("""
        """),format.raw("""output """),format.raw("""{"""),format.raw("""
            """),_display_(yangTemplateWriteDataSchemaNodes(rpc.getOutput().getChildNodes(), module)),format.raw("""
        """),format.raw("""}"""),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(rpc.getReference() != null && !rpc.getReference().isEmpty()) {_display_(Seq[Any](format.raw("""
        """),format.raw("""reference """"),_display_(rpc.getReference()),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(rpc.getStatus() == Status.CURRENT) {} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""status """),_display_(rpc.getStatus()),format.raw(""";
    """)))}),format.raw("""
"""),format.raw("""}"""))
      }
    }
  }

  // Kept alongside f to match Twirl's Template2 calling style; the result is the same as calling
  // apply.
  def render(rpc:RpcDefinition,module:Module): play.twirl.api.TxtFormat.Appendable = apply(rpc,module)

  def f:((RpcDefinition,Module) => play.twirl.api.TxtFormat.Appendable) = (rpc,module) => apply(rpc,module)

  def ref: this.type = this

}

}
}

/**
 * A single shared instance, so callers can invoke yangTemplateWriteRPC(rpc, module) directly.
 */
object yangTemplateWriteRPC extends yangTemplateWriteRPC_Scope0.yangTemplateWriteRPC_Scope1.yangTemplateWriteRPC

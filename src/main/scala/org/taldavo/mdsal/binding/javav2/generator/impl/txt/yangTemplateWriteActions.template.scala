/*
 * Renders a plain-text listing of YANG action definitions for one module through a Twirl text
 * template: apply walks the collection in iteration order and, for each action, writes a newline,
 * four spaces and the text from yangTemplateWriteAction(action, module), then another newline.
 * render and f both delegate to apply, and the top-level object provides the single instance
 * callers use.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api._

object yangTemplateWriteActions_Scope0 {
  object yangTemplateWriteActions_Scope1 {
    import scala.collection.JavaConversions._
    
    class yangTemplateWriteActions extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[java.util.Collection[_ <: ActionDefinition],Module,play.twirl.api.TxtFormat.Appendable] {
    
      def apply/*1.2*/(actionDefinitions : java.util.Collection[_ <: ActionDefinition], module: Module):play.twirl.api.TxtFormat.Appendable = {
        _display_ {
          {
    
    // Output always starts with one newline, so an empty collection yields just that; the Java
    // collection is iterated through the JavaConversions implicits.
    Seq[Any](format.raw/*3.1*/("""
"""),_display_(/*4.2*/for(actionDefinition <- actionDefinitions) yield /*4.43*/ {_display_(Seq[Any](format.raw/*4.45*/("""
    """),_display_(/*5.6*/yangTemplateWriteAction(actionDefinition, module)),format.raw/*5.55*/("""
""")))}))}
        }
      }
    
      def render(actionDefinitions:java.util.Collection[_ <: ActionDefinition],module:Module): play.twirl.api.TxtFormat.Appendable = apply(actionDefinitions,module)
    
      // Wraps apply as a two-argument function value for call sites that expect a function rather
      // than a template.
      def f:((java.util.Collection[_ <: ActionDefinition],Module) => play.twirl.api.TxtFormat.Appendable) = (actionDefinitions,module) => apply(actionDefinitions,module)
    
      def ref: this.type = this

    }
  }
}

object yangTemplateWriteActions extends yangTemplateWriteActions_Scope0.yangTemplateWriteActions_Scope1.yangTemplateWriteActions

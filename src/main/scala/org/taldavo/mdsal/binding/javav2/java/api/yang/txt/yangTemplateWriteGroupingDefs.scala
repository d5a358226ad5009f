/*
 * Renders a set of grouping definitions by calling yangTemplateWriteGroupingDef for each one in
 * the set's iteration order; this is how the single-grouping template writes its nested groupings.
 */
package org.taldavo.mdsal.binding.javav2.java.api.yang.txt

import org.taldavo.yangtools.yang.model.api.Module
import play.twirl.api._

import scala.collection.JavaConversions._

object yangTemplateWriteGroupingDefs extends BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with play.twirl.api.Template2[java.util.Set[_ <: org.taldavo.yangtools.yang.model.api.GroupingDefinition],Module,play.twirl.api.TxtFormat.Appendable] {

/**
 * Null elements are skipped but still leave their newlines, and an empty set renders as a single
 * newline. The set itself is not null-checked here, so callers test it for null and empty first,
 * as yangTemplateWriteGroupingDef does.
 */
def apply(groupingDefs: java.util.Set[_ <: org.taldavo.yangtools.yang.model.api.GroupingDefinition], module: Module):play.twirl.api.TxtFormat.Appendable = {
      _display_ {


Seq[Any](format.raw("""
"""),_display_(for(groupingDef <- asScalaSet(groupingDefs)) yield {_display_(Seq[Any](format.raw("""
    """),_display_(if(groupingDef != null) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteGroupingDef(groupingDef, module)),format.raw("""
    """)))}),format.raw("""
""")))}))}
    }
    
  def render(groupingDefs:java.util.Set[_ <: org.taldavo.yangtools.yang.model.api.GroupingDefinition],module:Module): play.twirl.api.TxtFormat.Appendable = apply(groupingDefs,module)
  
  def f:((java.util.Set[_ <: org.taldavo.yangtools.yang.model.api.GroupingDefinition],Module) => play.twirl.api.TxtFormat.Appendable) = (groupingDefs,module) => apply(groupingDefs,module)
  
  def ref: this.type = this
  
}

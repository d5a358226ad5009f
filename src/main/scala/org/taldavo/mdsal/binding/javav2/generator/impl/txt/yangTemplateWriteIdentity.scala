/*
 * Renders a YANG identity statement as plain text: an "identity <local name> {" block holding
 * base, description, reference and status lines, each written only when it applies. apply builds
 * one Seq of raw text pieces and displayed values, and _display_ joins them into a
 * TxtFormat.Appendable. render and f simply forward to apply. Callers use the singleton object at
 * the end.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api.IdentitySchemaNode
import org.taldavo.yangtools.yang.model.api.Status

object yangTemplateWriteIdentity_Scope0 {

object yangTemplateWriteIdentity_Scope1 {

class yangTemplateWriteIdentity extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[IdentitySchemaNode,play.twirl.api.TxtFormat.Appendable] {

  /**
   * A base line is written only when getBaseIdentity is non-null. Its local helper writeIdentityNs
   * writes the base's namespace and a colon only when that QName has a namespace; otherwise it
   * writes just whitespace.
   */
  def apply(identity: IdentitySchemaNode):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {
// Renders the namespace of the given identity, if it has one
def writeIdentityNs(identity: IdentitySchemaNode) = {_display_(
Seq[Any](format.raw("""
    """),_display_(if(identity.getQName.getNamespace != null) {_display_(Seq[Any](format.raw("""
        """),_display_(identity.getQName.getNamespace),format.raw(""":
    """)))}),format.raw("""
""")))};

// The order of this Seq fixes the output order: base, description, reference, status. An empty
// description or reference counts as absent, just like null. Status is left out when it equals
// Status.CURRENT, so DEPRECATED gives "status DEPRECATED;" and CURRENT gives nothing.
Seq[Any](format.raw("""
"""),format.raw("""identity """),_display_(identity.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(if(identity.getBaseIdentity != null) {_display_(Seq[Any](format.raw("""
        """),format.raw("""base "("""),_display_(writeIdentityNs(identity.getBaseIdentity())),format.raw(""")"""),_display_(identity.getBaseIdentity),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(identity.getDescription != null && !identity.getDescription.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""description """"),_display_(identity.getDescription),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(identity.getReference != null && !identity.getReference.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""reference """"),_display_(identity.getReference),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(!(identity.getStatus == Status.CURRENT)){_display_(Seq[Any](format.raw("""
        """),format.raw("""status """),_display_(identity.getStatus),format.raw(""";
    """)))}),format.raw("""
"""),format.raw("""}"""),format.raw("""

"""))}
    }
  }

  // Same output as apply, under the render name that Template1 callers expect.
  def render(identity:IdentitySchemaNode): play.twirl.api.TxtFormat.Appendable = apply(identity)

  def f:((IdentitySchemaNode) => play.twirl.api.TxtFormat.Appendable) = (identity) => apply(identity)

  def ref: this.type = this

}

}
}

/**
 * The shared instance that callers and other templates invoke.
 */
object yangTemplateWriteIdentity extends yangTemplateWriteIdentity_Scope0.yangTemplateWriteIdentity_Scope1.yangTemplateWriteIdentity

/*
 * Renders a YANG notification statement as plain text. It writes "notification <local name> {",
 * then description, child data nodes, augmentations, groupings, uses, reference and status in that
 * fixed order, and ends with "}". The nested sections are handed to the
 * yangTemplateWriteDataSchemaNodes, yangTemplateWriteAugments, yangTemplateWriteGroupingDefs and
 * yangTemplateWriteUsesNodes templates. Each of those receives its collection together with the
 * module. render and f forward to apply, and callers use the singleton object at the end.
 */
package org.taldavo.mdsal.binding.javav2.generator.impl.txt

import org.taldavo.yangtools.yang.model.api.Module
import org.taldavo.yangtools.yang.model.api.NotificationDefinition
import org.taldavo.yangtools.yang.model.api.Status

object yangTemplateWriteNotification_Scope0 {

object yangTemplateWriteNotification_Scope1 {

class yangTemplateWriteNotification extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[NotificationDefinition,Module,play.twirl.api.TxtFormat.Appendable] {

  /**
   * The module is used here only to pass it through unchanged to the nested templates. Every
   * section is skipped when its value is null or empty. A notification with no description,
   * children, augmentations, groupings, uses or reference, and with CURRENT status, therefore
   * renders as only its header and closing brace with whitespace between them.
   */
  def apply(notification: NotificationDefinition, module: Module):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
      {

// The Seq order is the output order, so moving a block changes where it appears in the generated
// text. Unlike the identity template, nothing follows the closing brace.
Seq[Any](format.raw("""
"""),format.raw("""notification """),_display_(notification.getQName.getLocalName),format.raw(""" """),format.raw("""{"""),format.raw("""
    """),_display_(if(notification.getDescription != null && !notification.getDescription.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""description """"),_display_(notification.getDescription),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(notification.getChildNodes != null && !notification.getChildNodes.isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteDataSchemaNodes(notification.getChildNodes, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(notification.getAvailableAugmentations != null && !notification.getAvailableAugmentations.isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteAugments(notification.getAvailableAugmentations, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(notification.getGroupings != null && !notification.getGroupings.isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteGroupingDefs(notification.getGroupings, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(notification.getUses != null && !notification.getUses.isEmpty) {_display_(Seq[Any](format.raw("""
        """),_display_(yangTemplateWriteUsesNodes(notification.getUses, module)),format.raw("""
    """)))}),format.raw("""
    """),_display_(if(notification.getReference != null && !notification.getReference.isEmpty) {_display_(Seq[Any](format.raw("""
        """),format.raw("""reference """"),_display_(notification.getReference),format.raw("""";
    """)))}),format.raw("""
    """),_display_(if(!(notification.getStatus == Status.CURRENT)) {_display_(Seq[Any](format.raw("""
        """),format.raw("""status """),_display_(notification.getStatus),format.raw(""";
    """)))}),format.raw("""
"""),format.raw("""}"""))}
    }
  }

  // Same output as apply, under the render name that Template2 callers expect.
  def render(notification:NotificationDefinition,module:Module): play.twirl.api.TxtFormat.Appendable = apply(notification,module)

  def f:((NotificationDefinition,Module) => play.twirl.api.TxtFormat.Appendable) = (notification,module) => apply(notification,module)

  def ref: this.type = this

}

}
}

/**
 * The shared instance that callers and other templates invoke.
 */
object yangTemplateWriteNotification extends yangTemplateWriteNotification_Scope0.yangTemplateWriteNotification_Scope1.yangTemplateWriteNotification

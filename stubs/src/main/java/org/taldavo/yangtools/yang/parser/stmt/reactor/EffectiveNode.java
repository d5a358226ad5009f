/*
 * Stand-in for the yangtools library: the schema nodes built from declared statements.
 */
package org.taldavo.yangtools.yang.parser.stmt.reactor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.taldavo.yangtools.yang.common.QName;
import org.taldavo.yangtools.yang.model.api.ActionDefinition;
import org.taldavo.yangtools.yang.model.api.AugmentationSchemaNode;
import org.taldavo.yangtools.yang.model.api.ContainerSchemaNode;
import org.taldavo.yangtools.yang.model.api.DataSchemaNode;
import org.taldavo.yangtools.yang.model.api.GroupingDefinition;
import org.taldavo.yangtools.yang.model.api.IdentitySchemaNode;
import org.taldavo.yangtools.yang.model.api.LeafListSchemaNode;
import org.taldavo.yangtools.yang.model.api.LeafSchemaNode;
import org.taldavo.yangtools.yang.model.api.ListSchemaNode;
import org.taldavo.yangtools.yang.model.api.NotificationDefinition;
import org.taldavo.yangtools.yang.model.api.RpcDefinition;
import org.taldavo.yangtools.yang.model.api.Status;
import org.taldavo.yangtools.yang.model.api.UnknownSchemaNode;
import org.taldavo.yangtools.yang.model.api.UsesNode;

/**
 * One node and its child nodes. Each kind of node is a subclass that takes the getters of its model
 * interface from here; statements of no kind below are passed over with their substatements.
 */
class EffectiveNode {
    DeclaredStatement statement;
    QName qname;
    EffectiveNode parent;
    final List<EffectiveNode> children = new ArrayList<>();
    final Set<AugmentationSchemaNode> augmentations = new LinkedHashSet<>();
    IdentitySchemaNode baseIdentity;

    /**
     * The node is named in the module of parent, by its argument, or its keyword when it has none.
     */
    EffectiveNode init(final DeclaredStatement declared, final QName parent) {
        statement = declared;
        qname = QName.create(parent, declared.rawArgument() == null ? declared.keyword() : declared.rawArgument());
        for (DeclaredStatement sub : declared.substatements()) {
            final EffectiveNode child = create(sub.keyword());
            if (child != null) {
                child.parent = this;
                children.add(child.init(sub, qname));
            }
        }
        return this;
    }

    private static EffectiveNode create(final String keyword) {
        switch (keyword) {
            case "container":
            case "input":
            case "output":
                return new Container();
            case "list":
                return new ListNode();
            case "leaf":
                return new Leaf();
            case "leaf-list":
                return new LeafList();
            case "grouping":
                return new Grouping();
            case "uses":
                return new Uses();
            case "rpc":
                return new Rpc();
            case "action":
                return new Action();
            case "notification":
                return new Notification();
            case "identity":
                return new Identity();
            case "augment":
                return new Augment();
            default:
                // Any other keyword without a prefix gives null, so statements such as choice,
                // case, anydata, anyxml and typedef are dropped with everything under them. Unlike
                // in yangtools, leaves inside a choice then appear nowhere in the tree.
                return keyword.indexOf(':') > 0 ? new Unknown() : null;
        }
    }

    <T> Set<T> all(final Class<T> type) {
        return children.stream().filter(type::isInstance).map(type::cast)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    public QName getQName() {
        return qname;
    }

    public String getDescription() {
        return statement.argumentOf("description");
    }

    public String getReference() {
        return statement.argumentOf("reference");
    }

    public Status getStatus() {
        final String status = statement.argumentOf("status");
        return status == null ? Status.CURRENT : Status.valueOf(status.toUpperCase(Locale.ROOT));
    }

    /**
     * The node's own data nodes, then those of the grouping each of its uses statements names.
     */
    public Collection<DataSchemaNode> getChildNodes() {
        final Set<DataSchemaNode> nodes = all(DataSchemaNode.class);
        for (Uses uses : all(Uses.class)) {
            if (uses.grouping != null) {
                // The grouping's own nodes are added as they are and keep the QNames of the
                // grouping's module. Yangtools instead gives the using node copies named in the
                // module of the uses statement.
                nodes.addAll(uses.grouping.getChildNodes());
            }
        }
        return nodes;
    }

    public Set<GroupingDefinition> getGroupings() {
        return all(GroupingDefinition.class);
    }

    public Set<ActionDefinition> getActions() {
        return all(ActionDefinition.class);
    }

    public Set<UsesNode> getUses() {
        return all(UsesNode.class);
    }

    public List<UnknownSchemaNode> getUnknownSchemaNodes() {
        return new ArrayList<>(all(UnknownSchemaNode.class));
    }

    public ContainerSchemaNode getInput() {
        return part("input");
    }

    public ContainerSchemaNode getOutput() {
        return part("output");
    }

    /**
     * With no input or output statement this gives null, while yangtools builds an implicit empty
     * input and output for every rpc and action.
     */
    private ContainerSchemaNode part(final String keyword) {
        return all(Container.class).stream().filter(node -> node.statement.keyword().equals(keyword)).findFirst()
                .orElse(null);
    }

    public Set<AugmentationSchemaNode> getAvailableAugmentations() {
        return augmentations;
    }

    public IdentitySchemaNode getBaseIdentity() {
        return baseIdentity;
    }

    public List<QName> getKeyDefinition() {
        final String key = statement.argumentOf("key");
        return key == null ? new ArrayList<>() : Arrays.stream(key.trim().split("\\s+"))
                .map(name -> QName.create(qname, name))
                .collect(Collectors.toList());
    }

    public String getTypeName() {
        return statement.argumentOf("type");
    }

    public String getGroupingName() {
        return statement.rawArgument();
    }

    public String getTargetPath() {
        return statement.rawArgument();
    }

    public String getNodeName() {
        return statement.keyword();
    }

    public String getNodeParameter() {
        return statement.rawArgument();
    }

    @Override
    public String toString() {
        return qname.getLocalName();
    }

    static final class Container extends EffectiveNode implements ContainerSchemaNode {
    }

    static final class ListNode extends EffectiveNode implements ListSchemaNode {
    }

    static final class Leaf extends EffectiveNode implements LeafSchemaNode {
    }

    static final class LeafList extends EffectiveNode implements LeafListSchemaNode {
    }

    static final class Grouping extends EffectiveNode implements GroupingDefinition {
    }

    static final class Uses extends EffectiveNode implements UsesNode {
        EffectiveNode grouping;
    }

    static final class Rpc extends EffectiveNode implements RpcDefinition {
    }

    static final class Action extends EffectiveNode implements ActionDefinition {
    }

    static final class Notification extends EffectiveNode implements NotificationDefinition {
    }

    static final class Identity extends EffectiveNode implements IdentitySchemaNode {
    }

    static final class Augment extends EffectiveNode implements AugmentationSchemaNode {
    }

    static final class Unknown extends EffectiveNode implements UnknownSchemaNode {
    }
}

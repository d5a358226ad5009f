/*
 * Builds immutable TreeLeafOnlyUsesAugment values from eleven mutable fields. The fields are
 * filled by chained setters or copied from an existing instance. build() hands the builder to the
 * private value class's constructor, which takes a snapshot of every field. Only the list is ever
 * copied (a plain ArrayList in the copy constructor, an unmodifiable copy in the value class);
 * every other value is shared by reference. The built value caches its hash code and decides
 * equality by reported interface and getter values, not by concrete class.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.runtime.CodeHelpers;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.TreeLeafOnlyUsesAugment;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list.ContainerWithUses;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list.ListViaUses;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.ident.TestRoot;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.type.Int32StringUnion;
import org.taldavo.yangtools.concepts.Builder;

/**
 * Setters do no validation, so any field may be null, and a null field stays null in the built
 * value. One builder can call build() many times, and each call takes an independent snapshot.
 */
public class TreeLeafOnlyUsesAugmentBuilder implements Builder<TreeLeafOnlyUsesAugment> {

    /**
     * Every field starts as null and changes only through a setter, the list helpers or the copy
     * constructor.
     */
    private Integer _simpleType;
    private ContainerWithUses _containerWithUses;
    private Class<? extends TestRoot> _identity;
    private String _leafFromGrouping;
    private Integer _simpleTypeRef;
    private Class<? extends TestRoot> _identityRef;
    private String _secondSimpleValue;
    private String _simpleValue;
    private Int32StringUnion _schemaUnawareUnionRef;
    private Int32StringUnion _schemaUnawareUnion;
    private List<ListViaUses> _listViaUses;

    /**
     * Leaves all fields null; building straight away gives a value whose getters all return null
     * and whose toString is "TreeLeafOnlyUsesAugment []".
     */
    public TreeLeafOnlyUsesAugmentBuilder() {
    }

    /**
     * base must not be null, since its getters are called at once. The list is copied into a new
     * ArrayList so that add or remove here leaves base's list untouched. The list elements and all
     * other values are shared with base.
     */
    public TreeLeafOnlyUsesAugmentBuilder(TreeLeafOnlyUsesAugment base) {
        this._containerWithUses = base.getContainerWithUses();
        this._identity = base.getIdentity();
        this._identityRef = base.getIdentityRef();
        this._leafFromGrouping = base.getLeafFromGrouping();
        // A null list stays null instead of becoming empty, so a value built from this builder
        // compares equal to base on that field.
        this._listViaUses = base.getListViaUses() == null ? null : new ArrayList<>(base.getListViaUses());
        this._schemaUnawareUnion = base.getSchemaUnawareUnion();
        this._schemaUnawareUnionRef = base.getSchemaUnawareUnionRef();
        this._secondSimpleValue = base.getSecondSimpleValue();
        this._simpleType = base.getSimpleType();
        this._simpleTypeRef = base.getSimpleTypeRef();
        this._simpleValue = base.getSimpleValue();
    }


    public void fieldsFrom(TreeNode arg) {
        boolean isValidArg = false;
        CodeHelpers.validValue(isValidArg, arg, "[org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.grp.ComplexFromGrouping, org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.grp.LeafFromGrouping]");

    }

    public ContainerWithUses getContainerWithUses() {
        return _containerWithUses;
    }

    public Class<? extends TestRoot> getIdentity() {
        return _identity;
    }

    public Class<? extends TestRoot> getIdentityRef() {
        return _identityRef;
    }

    public String getLeafFromGrouping() {
        return _leafFromGrouping;
    }

    /**
     * Returns the builder's own list, not a copy, so changes made through it alter what the next
     * build() captures.
     */
    public List<ListViaUses> getListViaUses() {
        return _listViaUses;
    }

    public Int32StringUnion getSchemaUnawareUnion() {
        return _schemaUnawareUnion;
    }

    public Int32StringUnion getSchemaUnawareUnionRef() {
        return _schemaUnawareUnionRef;
    }

    public String getSecondSimpleValue() {
        return _secondSimpleValue;
    }

    public Integer getSimpleType() {
        return _simpleType;
    }

    public Integer getSimpleTypeRef() {
        return _simpleTypeRef;
    }

    public String getSimpleValue() {
        return _simpleValue;
    }

    public TreeLeafOnlyUsesAugmentBuilder setSchemaUnawareUnion(final Int32StringUnion value) {
        this._schemaUnawareUnion = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setSimpleValue(final String value) {
        this._simpleValue = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setIdentity(final Class<? extends TestRoot> value) {
        this._identity = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setSchemaUnawareUnionRef(final Int32StringUnion value) {
        this._schemaUnawareUnionRef = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setContainerWithUses(final ContainerWithUses value) {
        this._containerWithUses = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setSimpleType(final Integer value) {
        this._simpleType = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setSecondSimpleValue(final String value) {
        this._secondSimpleValue = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setLeafFromGrouping(final String value) {
        this._leafFromGrouping = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setIdentityRef(final Class<? extends TestRoot> value) {
        this._identityRef = value;
        return this;
    }

    public TreeLeafOnlyUsesAugmentBuilder setSimpleTypeRef(final Integer value) {
        this._simpleTypeRef = value;
        return this;
    }

    /**
     * Keeps the caller's list itself, so later addToListViaUses or removeFromListViaUses calls
     * change that list, and they fail with UnsupportedOperationException if the list passed in is
     * unmodifiable. Passing null clears the field.
     */
    public TreeLeafOnlyUsesAugmentBuilder setListViaUses(final List<ListViaUses> values) {
        this._listViaUses = values;
        return this;
    }

    /**
     * Creates the list on first use, so no setter call is needed first. Duplicates and nulls are
     * kept as ArrayList allows: adding a then a again gives [a, a].
     */
    public TreeLeafOnlyUsesAugmentBuilder addToListViaUses(final ListViaUses value) {
        if (this._listViaUses == null) {
            this._listViaUses = new ArrayList<>();
        }
        this._listViaUses.add(value);
        return this;
    }

    /**
     * Removes only the first element equal to value, as List.remove(Object) does: [a, a] becomes
     * [a]. On a null list nothing is created and the call has no effect.
     */
    public TreeLeafOnlyUsesAugmentBuilder removeFromListViaUses(final ListViaUses value) {
        if (this._listViaUses != null) {
            this._listViaUses.remove(value);
        }
        return this;
    }

    /**
     * Each call makes a new value and leaves the builder usable; later edits to the builder never
     * reach values already built, because the list is copied.
     */
    @Override 
    public TreeLeafOnlyUsesAugment build() {
        return new TreeLeafOnlyUsesAugmentImpl(this);
    }

    /**
     * Value class returned by build(). The constructor is private, so build() is the only way to
     * create one. It keeps an unmodifiable copy of the builder's list.
     */
    private static final class TreeLeafOnlyUsesAugmentImpl
            implements TreeLeafOnlyUsesAugment {

        /**
         * All value fields are final and set once in the constructor, so hashCode can be cached
         * safely from them.
         */
        private final Integer _simpleType;
        private final ContainerWithUses _containerWithUses;
        private final Class<? extends TestRoot> _identity;
        private final String _leafFromGrouping;
        private final Integer _simpleTypeRef;
        private final Class<? extends TestRoot> _identityRef;
        private final String _secondSimpleValue;
        private final String _simpleValue;
        private final Int32StringUnion _schemaUnawareUnionRef;
        private final Int32StringUnion _schemaUnawareUnion;
        private final List<ListViaUses> _listViaUses;

        /**
         * equals reads this method on the other object, so the interface it returns decides which
         * objects can compare equal to this one.
         */
        @Override
        public Class<TreeLeafOnlyUsesAugment> implementedInterface() {
            return TreeLeafOnlyUsesAugment.class;
        }

        /**
         * The private constructor is reached only through build(). The list is copied before it is
         * wrapped, so the builder's later add or remove calls cannot show through this value.
         */
        private TreeLeafOnlyUsesAugmentImpl(TreeLeafOnlyUsesAugmentBuilder base) {
            this._containerWithUses = base.getContainerWithUses();
            this._identity = base.getIdentity();
            this._identityRef = base.getIdentityRef();
            this._leafFromGrouping = base.getLeafFromGrouping();
            this._listViaUses = base.getListViaUses() == null ? null
                    : Collections.unmodifiableList(new ArrayList<>(base.getListViaUses()));
            this._schemaUnawareUnion = base.getSchemaUnawareUnion();
            this._schemaUnawareUnionRef = base.getSchemaUnawareUnionRef();
            this._secondSimpleValue = base.getSecondSimpleValue();
            this._simpleType = base.getSimpleType();
            this._simpleTypeRef = base.getSimpleTypeRef();
            this._simpleValue = base.getSimpleValue();
        }

        @Override
        public ContainerWithUses getContainerWithUses() {
            return _containerWithUses;
        }

        @Override
        public Class<? extends TestRoot> getIdentity() {
            return _identity;
        }

        @Override
        public Class<? extends TestRoot> getIdentityRef() {
            return _identityRef;
        }

        @Override
        public String getLeafFromGrouping() {
            return _leafFromGrouping;
        }

        @Override
        public List<ListViaUses> getListViaUses() {
            return _listViaUses;
        }

        @Override
        public Int32StringUnion getSchemaUnawareUnion() {
            return _schemaUnawareUnion;
        }

        @Override
        public Int32StringUnion getSchemaUnawareUnionRef() {
            return _schemaUnawareUnionRef;
        }

        @Override
        public String getSecondSimpleValue() {
            return _secondSimpleValue;
        }

        @Override
        public Integer getSimpleType() {
            return _simpleType;
        }

        @Override
        public Integer getSimpleTypeRef() {
            return _simpleTypeRef;
        }

        @Override
        public String getSimpleValue() {
            return _simpleValue;
        }

        /**
         * hash is written before the volatile hashValid flag, so a thread that sees the flag set
         * also sees the finished hash. Two threads may both compute it at first, but they get the
         * same result because the fields are final.
         */
        private int hash = 0;
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }
        
            // Folds the same eleven fields that equals compares, using a multiplier of 31.
            // Objects.hashCode maps null to 0, so an all-null value gives 31 to the eleventh
            // power, wrapped by int overflow.
            final int prime = 31;
            int result = 1;
            result = prime * result + Objects.hashCode(_leafFromGrouping);
            result = prime * result + Objects.hashCode(_listViaUses);
            result = prime * result + Objects.hashCode(_simpleValue);
            result = prime * result + Objects.hashCode(_identity);
            result = prime * result + Objects.hashCode(_secondSimpleValue);
            result = prime * result + Objects.hashCode(_schemaUnawareUnion);
            result = prime * result + Objects.hashCode(_simpleType);
            result = prime * result + Objects.hashCode(_containerWithUses);
            result = prime * result + Objects.hashCode(_simpleTypeRef);
            result = prime * result + Objects.hashCode(_schemaUnawareUnionRef);
            result = prime * result + Objects.hashCode(_identityRef);
            
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            // Same instance returns true at once, without comparing any fields.
            if (this == obj) {
                return true;
            }
            // Any TreeNode that is also Instantiable and reports TreeLeafOnlyUsesAugment as its
            // interface gets past these checks, whatever its class. For example, another
            // implementation holding the same values compares equal.
            if (!(obj instanceof TreeNode)) {
                return false;
            }
            if (!(obj instanceof Instantiable)) {
                return false;
            }
            if (!TreeLeafOnlyUsesAugment.class.equals(((Instantiable)obj).implementedInterface())) {
                return false;
            }
            TreeLeafOnlyUsesAugment other = (TreeLeafOnlyUsesAugment)obj;
            // Each field is compared null-safely with Objects.equals. The list is compared element
            // by element through List.equals, so an unmodifiable list and an ArrayList with the
            // same elements count as equal.
            if (!Objects.equals(_identity, other.getIdentity())) {
                return false;
            }
            if (!Objects.equals(_secondSimpleValue, other.getSecondSimpleValue())) {
                return false;
            }
            if (!Objects.equals(_listViaUses, other.getListViaUses())) {
                return false;
            }
            if (!Objects.equals(_containerWithUses, other.getContainerWithUses())) {
                return false;
            }
            if (!Objects.equals(_schemaUnawareUnionRef, other.getSchemaUnawareUnionRef())) {
                return false;
            }
            if (!Objects.equals(_simpleValue, other.getSimpleValue())) {
                return false;
            }
            if (!Objects.equals(_simpleTypeRef, other.getSimpleTypeRef())) {
                return false;
            }
            if (!Objects.equals(_identityRef, other.getIdentityRef())) {
                return false;
            }
            if (!Objects.equals(_leafFromGrouping, other.getLeafFromGrouping())) {
                return false;
            }
            if (!Objects.equals(_schemaUnawareUnion, other.getSchemaUnawareUnion())) {
                return false;
            }
            if (!Objects.equals(_simpleType, other.getSimpleType())) {
                return false;
            }
            return true;
        }

        /**
         * Prints only non-null fields, each followed by ", ". With only _simpleType set to 5, the
         * text grows to "TreeLeafOnlyUsesAugment [_simpleType=5, " and is trimmed to
         * "TreeLeafOnlyUsesAugment [_simpleType=5]".
         */
        @Override
        public java.lang.String toString() {
            String name = "TreeLeafOnlyUsesAugment [";
            StringBuilder builder = new StringBuilder (name);
            // _identity is a Class, so Class.toString prints it with a "class " or "interface "
            // prefix before the type name.
            if (_identity != null) {
                builder.append("_identity=");
                builder.append(_identity);
                builder.append(", ");
            }
            
            if (_identityRef != null) {
                builder.append("_identityRef=");
                builder.append(_identityRef);
                builder.append(", ");
            }
            
            if (_secondSimpleValue != null) {
                builder.append("_secondSimpleValue=");
                builder.append(_secondSimpleValue);
                builder.append(", ");
            }
            
            if (_containerWithUses != null) {
                builder.append("_containerWithUses=");
                builder.append(_containerWithUses);
                builder.append(", ");
            }
            
            if (_schemaUnawareUnionRef != null) {
                builder.append("_schemaUnawareUnionRef=");
                builder.append(_schemaUnawareUnionRef);
                builder.append(", ");
            }
            
            if (_simpleTypeRef != null) {
                builder.append("_simpleTypeRef=");
                builder.append(_simpleTypeRef);
                builder.append(", ");
            }
            
            if (_leafFromGrouping != null) {
                builder.append("_leafFromGrouping=");
                builder.append(_leafFromGrouping);
                builder.append(", ");
            }
            
            if (_schemaUnawareUnion != null) {
                builder.append("_schemaUnawareUnion=");
                builder.append(_schemaUnawareUnion);
                builder.append(", ");
            }
            
            // The list prints through its own toString, for example "[a, b]", so each element's
            // toString shows up inside this one.
            if (_listViaUses != null) {
                builder.append("_listViaUses=");
                builder.append(_listViaUses);
                builder.append(", ");
            }
            
            if (_simpleValue != null) {
                builder.append("_simpleValue=");
                builder.append(_simpleValue);
                builder.append(", ");
            }
            
            if (_simpleType != null) {
                builder.append("_simpleType=");
                builder.append(_simpleType);
                builder.append(", ");
            }
        
            // drop the separator after the last value
            if (builder.length() > name.length()) {
                builder.setLength(builder.length() - 2);
            }
            // Appended after the trim, so a value with no fields set still prints its empty
            // brackets.
            return builder.append(']').toString();
        }
    }

}

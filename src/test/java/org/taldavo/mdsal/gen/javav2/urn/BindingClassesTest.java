/*
 * Exercises generated Java binding classes from several test YANG modules. Module info providers
 * must report a name, namespace and revision that match their bundled source text. The augment
 * builder is checked for value equality and hash codes, copying, list add and remove, toString of
 * set fields only, and fieldsFrom rejecting an unrelated node. Union types are parsed from text
 * into the narrowest fitting branch, and static instance identifiers and QNames are compared with
 * builder-made ones and with each other.
 */
package org.taldavo.mdsal.gen.javav2.urn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

import com.google.common.io.ByteStreams;
import org.junit.jupiter.api.Test;
import org.taldavo.mdsal.binding.javav2.spec.base.InstanceIdentifier;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.runtime.YangModuleInfo;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.TreeLeafOnlyUsesAugment;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list.ContainerWithUses;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list.ListViaUses;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.dto.TreeLeafOnlyUsesAugmentBuilder;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.ident.ThirdParty;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.key.complex_from_grouping.list_via_uses.ListViaUsesKey;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.ident.TestRoot;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.type.Int32StringUnion;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.type.Int32StringUnionBuilder;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyCont;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyList;
import org.taldavo.mdsal.gen.javav2.urn.test.unsigned.rev180408.type.NumberUnion;
import org.taldavo.yangtools.yang.common.Uint64;

class BindingClassesTest {

    /**
     * Beyond the given fields, each module is expected to have no imports and no semantic version.
     * Its source text, read from a stream closed by the try, must open with "module <name> {" and
     * state the same namespace and revision.
     */
    private static void assertModuleInfo(YangModuleInfo info, String name, String namespace, String revision)
            throws IOException {
        assertEquals(name, info.getName());
        assertEquals(namespace, info.getNamespace());
        assertEquals(revision, info.getRevision());
        assertTrue(info.getImportedModules().isEmpty());
        assertEquals(Optional.empty(), info.getSemanticVersion());
        try (InputStream stream = info.getModuleSourceStream()) {
            String text = new String(ByteStreams.toByteArray(stream), StandardCharsets.UTF_8);
            assertTrue(text.startsWith("module " + name + " {"));
            assertTrue(text.contains("namespace \"" + namespace + "\";"));
            assertTrue(text.contains("revision " + revision + ";"));
        }
    }

    @Test
    void bindingProvidersGiveTheirModuleInfoAndSource() throws IOException {
        // Both providers share the simple name $YangModelBindingProvider, so each is written fully
        // qualified.
        assertModuleInfo(new org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701
                .$YangModelBindingProvider().getModuleInfo(), "taldavo-mdsal-binding-test",
                "urn:taldavo:params:xml:ns:yang:mdsal:test:binding", "2014-07-01");
        assertModuleInfo(new org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.$YangModelBindingProvider()
                .getModuleInfo(), "test-operation-service", "urn:test:operation", "2017-06-21");
    }

    /**
     * Anonymous classes and lambdas keep Object's identity equals, so two listEntry results with
     * the same name are unequal; the tests reuse one entry instance wherever equality is expected.
     */
    private static ListViaUses listEntry(String name) {
        return new ListViaUses() {
            @Override
            public Class<ListViaUses> implementedInterface() {
                return ListViaUses.class;
            }

            @Override
            public ListViaUsesKey getIdentifier() {
                return () -> name;
            }
        };
    }

    /**
     * Sets every leaf, the container and one list entry, so the equality checks below compare all
     * fields; changing only simpleTypeRef to 9 already makes the value unequal.
     */
    private static TreeLeafOnlyUsesAugmentBuilder fullBuilder(ContainerWithUses container, ListViaUses entry) {
        return new TreeLeafOnlyUsesAugmentBuilder().setSimpleType(1).setContainerWithUses(container)
                .setIdentity(TestRoot.class).setLeafFromGrouping("leaf").setSimpleTypeRef(2)
                .setIdentityRef(ThirdParty.class).setSecondSimpleValue("second").setSimpleValue("simple")
                .setSchemaUnawareUnionRef(new Int32StringUnion(3)).setSchemaUnawareUnion(new Int32StringUnion("u"))
                .addToListViaUses(entry);
    }

    @Test
    void augmentBuilderBuildsComparableCopyableValues() {
        // The same container and entry objects go into every build, because these
        // identity-compared objects would otherwise make otherwise equal values differ.
        ContainerWithUses container = () -> ContainerWithUses.class;
        ListViaUses entry = listEntry("a");
        TreeLeafOnlyUsesAugment built = fullBuilder(container, entry).build();
        TreeLeafOnlyUsesAugment same = fullBuilder(container, entry).build();
        assertEquals(built, same);
        assertEquals(built.hashCode(), same.hashCode());
        assertNotEquals(built, fullBuilder(container, entry).setSimpleTypeRef(9).build());
        assertEquals(TreeLeafOnlyUsesAugment.class, built.implementedInterface());

        // The copy constructor takes a built value and must reproduce an equal value and the same
        // getters.
        TreeLeafOnlyUsesAugmentBuilder copy = new TreeLeafOnlyUsesAugmentBuilder(built);
        assertEquals(built, copy.build());
        assertEquals("second", copy.getSecondSimpleValue());
        // A builder's list changed after a build leaves the built value as it was.
        copy.removeFromListViaUses(entry);
        TreeLeafOnlyUsesAugmentBuilder reused = fullBuilder(container, entry);
        TreeLeafOnlyUsesAugment first = reused.build();
        reused.addToListViaUses(entry);
        assertEquals(same, built);
        assertEquals(same, first);

        // Removing from a builder that never had a list leaves the getter null rather than an
        // empty list.
        TreeLeafOnlyUsesAugmentBuilder lists = new TreeLeafOnlyUsesAugmentBuilder().removeFromListViaUses(entry);
        assertNull(lists.getListViaUses());
        ListViaUses other = listEntry("b");
        // Adding a, then b, and then removing a keeps only b, matched by the same instance.
        lists.addToListViaUses(entry).addToListViaUses(other).removeFromListViaUses(entry);
        assertEquals(Arrays.asList(other), lists.getListViaUses());
    }

    @Test
    void augmentToStringLeavesOutUnsetValues() {
        // toString names only the fields that were set, each with a leading underscore, with
        // _simpleValue before _simpleType; when none are set, the brackets are empty.
        String text = new TreeLeafOnlyUsesAugmentBuilder().setSimpleValue("v").setSimpleType(7).build().toString();
        assertEquals("TreeLeafOnlyUsesAugment [_simpleValue=v, _simpleType=7]", text);
        assertEquals("TreeLeafOnlyUsesAugment []", new TreeLeafOnlyUsesAugmentBuilder().build().toString());
    }

    @Test
    void augmentFieldsFromRejectsItsArgumentNamingTheGroupings() {
        // An empty anonymous TreeNode is none of the groupings the augment uses, so fieldsFrom
        // throws, and the message lists the accepted ComplexFromGrouping and LeafFromGrouping.
        TreeNode node = new TreeNode() {
        };
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new TreeLeafOnlyUsesAugmentBuilder().fieldsFrom(node));
        assertTrue(e.getMessage().contains("grp.ComplexFromGrouping"));
        assertTrue(e.getMessage().contains("grp.LeafFromGrouping"));
    }

    @Test
    void unionsAreParsedFromText() {
        // Text fills the narrowest integer branch that holds it. 5 fits int8. 300 exceeds the int8
        // maximum of 127, so int8 stays null and int16 is set, and getValue keeps the original
        // characters.
        NumberUnion small = new NumberUnion("5".toCharArray());
        assertEquals(Byte.valueOf((byte) 5), small.getInt8());
        NumberUnion middle = new NumberUnion("300".toCharArray());
        assertEquals(Short.valueOf((short) 300), middle.getInt16());
        assertNull(middle.getInt8());
        assertArrayEquals("300".toCharArray(), middle.getValue());
        // 18446744073709551615 is 2^64 − 1, the largest uint64, so it parses; one more, or text
        // that is not a number, throws IllegalArgumentException.
        NumberUnion huge = new NumberUnion("18446744073709551615".toCharArray());
        assertEquals(Uint64.valueOf("18446744073709551615"), huge.getUint64());
        assertArrayEquals("18446744073709551615".toCharArray(), huge.getValue());
        assertThrows(IllegalArgumentException.class, () -> new NumberUnion("abc".toCharArray()));
        assertThrows(IllegalArgumentException.class, () -> new NumberUnion("18446744073709551616".toCharArray()));

        // getDefaultInstance takes the int32 branch for numeric text and the string branch
        // otherwise, matching the constructor of each kind.
        assertEquals(new Int32StringUnion(42), Int32StringUnionBuilder.getDefaultInstance("42"));
        assertEquals(new Int32StringUnion("x"), Int32StringUnionBuilder.getDefaultInstance("x"));
    }

    @Test
    void instanceIdentifiersAndQNamesNameTheirNodes() {
        // The static identifier equals one built from the class alone and gives the same hash on
        // each call; the list's identifier differs, and its toString carries the list class name.
        InstanceIdentifier<MyCont> cont = MyCont.getInstanceIdentifier();
        assertEquals(InstanceIdentifier.builder(MyCont.class).build(), cont);
        assertEquals(cont.hashCode(), MyCont.getInstanceIdentifier().hashCode());
        assertNotEquals(cont, MyList.getInstanceIdentifier());
        assertTrue(MyList.getInstanceIdentifier().toString().contains(MyList.class.getName()));

        // QNames carry the module namespace and the node's YANG name, and their toString includes
        // the module revision.
        assertEquals("urn:test:operation", MyCont.QNAME.getNamespace().toString());
        assertEquals("my-cont", MyCont.QNAME.getLocalName());
        assertEquals("my-list", MyList.QNAME.getLocalName());
        assertTrue(MyList.QNAME.toString().contains("revision=2017-06-21"));
        assertFalse(MyCont.QNAME.equals(MyList.QNAME));
    }
}

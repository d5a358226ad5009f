/*
 * Drives one shared schema service through jar registration, context building, late domain
 * install, folder add and remove, and jar entry lookup. start writes a share list naming s.yang
 * before obtaining the instance, and the assertions expect module s in every domain context beside
 * the domain's own modules. jar builds test jars in the shared temporary directory, and names and
 * persisted reduce a context or a persistence folder to sorted name sets. Later tests depend on
 * the first, because only global.jar supplies module s.
 */
package org.taldavo.mdsal.dom.schema.service.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.taldavo.yangtools.yang.data.api.SecurityKeyMgr;
import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.SchemaContext;

/**
 * The service is one instance per process that reads its share list once, so the tests run in
 * order on it, in a working directory of their own.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SpringJarScanningSchemaServiceTest {
    static final String A = "module a { namespace \"urn:a\"; prefix a; revision 2020-01-01; }";
    static final String B = "module b { namespace \"urn:b\"; prefix b; import a { prefix a; } }";
    /**
     * Module s is the one named in the share list; m and n import it, and domain contexts are
     * expected to hold it.
     */
    static final String SHARE = "module s { namespace \"urn:s\"; prefix s; }";
    static final String M = "module m { namespace \"urn:m\"; prefix m; import s { prefix s; } }";
    static final String N = "module n { namespace \"urn:n\"; prefix n; import s { prefix s; } }";
    /**
     * dom1 ships this and expects isSplitTable false; the late domain has no datastore.xml and
     * expects true.
     */
    static final String SPLIT_OFF = "<datastore><split-table>false</split-table></datastore>";

    @TempDir
    static Path dir;

    static SpringJarScanningSchemaService service;

    @BeforeAll
    static void start() throws IOException {
        Path shareList = Paths.get(System.getProperty("user.dir"), "configuration", "globalYang",
                "globalShareList.properties");
        // The folders may be missing in a fresh working directory, and the file must exist before
        // getInstance below.
        Files.createDirectories(shareList.getParent());
        Files.write(shareList, "s.yang\n".getBytes(StandardCharsets.UTF_8));
        service = SpringJarScanningSchemaService.getInstance();
    }

    /**
     * A jar whose entries are given as name, text, name, text, ...; returns its path.
     */
    static String jar(String name, String... entries) throws IOException {
        File file = dir.resolve(name).toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
            // Entries come in name/text pairs, so i steps by two; an odd count throws
            // ArrayIndexOutOfBoundsException at entries[i + 1].
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file.getAbsolutePath();
    }

    static Set<String> names(SchemaContext context) {
        // A TreeSet sorts and drops duplicates, so it compares equal to the expected names
        // whatever order getModules gives.
        return context.getModules().stream().map(Module::getName).collect(Collectors.toCollection(TreeSet::new));
    }

    static Set<String> persisted(String domain) throws IOException {
        // Files.list throws if the domain folder is missing, and the try closes the directory
        // stream.
        try (java.util.stream.Stream<Path> files = Files.list(Paths.get(System.getProperty("user.dir"),
                "configuration", "persistence", domain))) {
            return files.map(file -> file.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    @Test
    @Order(1)
    void jarsBuildTheGlobalAndDomainContexts() throws IOException {
        // This jar has no domain.xml, so a and s are expected in the global context; the top_class
        // value is split at the comma into the ordered list checked below.
        service.addingBundle(jar("global.jar", "META-INF/yang/a.yang", A, "META-INF/yang/s.yang", SHARE,
                "META-INF/gen_top_class/top_class.properties", "top_class=org.a.Top,org.a.Other"));
        // Though this jar names Augment-x, its module b and its key path are expected under the
        // global context, while its files, with s.yang, go to the Augment-x persistence folder.
        service.addingBundle(jar("augment.jar", "META-INF/yang/domain.xml", "<domain>Augment-x</domain>",
                "META-INF/yang/b.yang", B,
                "META-INF/yang/security.xml", "<security><node path=\"/b:c/b:k\" isKey=\"true\"/></security>"));
        service.addingBundle(jar("domain.jar", "META-INF/yang/domain.xml", "<domain>dom1</domain>",
                "META-INF/yang/datastore.xml", SPLIT_OFF, "META-INF/yang/m.yang", M,
                "META-INF/yang/security.xml", "<security><node path=\"/m:c/m:k\" isKey=\"true\"/></security>",
                "META-INF/yang/risk_operation.xml", "<risk-operations><operation path=\"/m:c\" type=\"delete\"/></risk-operations>",
                "META-INF/yang/blacklist.xml", "<blacklist><module name=\"a\" revision=\"2020-01-01\"/></blacklist>"));
        // This blacklist.xml is unclosed XML, and domain bad is expected to be left out entirely.
        service.addingBundle(jar("bad.jar", "META-INF/yang/domain.xml", "<domain>bad</domain>",
                "META-INF/yang/n.yang", N, "META-INF/yang/blacklist.xml", "<blacklist>"));
        // Its top class must not appear, because getTopClassList has to equal global.jar's two
        // names exactly.
        service.addingBundle(jar("plain.jar", "META-INF/yang/notes.txt", "no yang here",
                "META-INF/gen_top_class/top_class.properties", "top_class=org.plain.Top"));
        service.updateSchemaContext();

        assertTrue(names(service.getGlobalContext()).containsAll(Arrays.asList("a", "b", "s")));
        assertEquals(new TreeSet<>(Arrays.asList("m", "s")), names(service.getDomainContext("dom1")));
        assertFalse(service.getDomainContext("dom1").isSplitTable());
        assertNull(service.getDomainContext("bad"), "a jar whose side files fail is dropped");

        assertTrue(SecurityKeyMgr.getInstance().getListKeyPath("dom1").contains("/m:c/m:k"));
        assertTrue(SecurityKeyMgr.getInstance().getListKeyPath("global").contains("/b:c/b:k"));
        assertEquals(Arrays.asList("org.a.Top", "org.a.Other"), service.getTopClassList());
        assertEquals(new TreeSet<>(Arrays.asList("b.yang", "s.yang", "security.xml")), persisted("Augment-x"));
    }

    @Test
    @Order(2)
    void installBuildsADomainAddedAfterStart() throws IOException {
        service.addingBundle(jar("late.jar", "META-INF/yang/domain.xml", "<domain>late</domain>",
                "META-INF/yang/n.yang", N));
        // A domain added after updateSchemaContext stays unbuilt until
        // updateSchemaContextForInstall builds that one domain.
        assertNull(service.getDomainContext("late"));
        service.updateSchemaContextForInstall("late");
        assertEquals(new TreeSet<>(Arrays.asList("n", "s")), names(service.getDomainContext("late")));
        assertTrue(service.getDomainContext("late").isSplitTable());
    }

    @Test
    @Order(3)
    void directoryHooksHandSourcesToPersistence() throws Exception {
        Path folder = Files.createDirectories(dir.resolve("dom2"));
        Files.write(folder.resolve("n.yang"), N.getBytes(StandardCharsets.UTF_8));
        // Builds dom2 from n.yang plus the shared s, and copies n.yang into the dom2 persistence
        // folder.
        service.addModulesAndUpdateSchemaContext(Optional.of("dom2"), Collections.singletonList(folder.toFile()));
        assertEquals(new TreeSet<>(Arrays.asList("n", "s")), names(service.getDomainContext("dom2")));
        assertTrue(persisted("dom2").contains("n.yang"));

        // Removing the same folder leaves dom2 with only s and deletes n.yang from persistence.
        service.removeModulesAndUpdateSchemaContext(Optional.of("dom2"), Collections.singletonList(folder.toFile()));
        assertEquals(Collections.singleton("s"), names(service.getDomainContext("dom2")));
        assertFalse(persisted("dom2").contains("n.yang"));
    }

    @Test
    @Order(4)
    void entriesAreFoundByNameAndPattern() throws IOException {
        String path = jar("entries.jar", "META-INF/yang/a.yang", A, "META-INF/yang/sub/b.yang", B,
                "META-INF/yang/domain.xml", "<domain>d</domain>");
        // A leading slash in the path is accepted; a hit comes back as a jar:file URL with the
        // jar's absolute path and the entry after "!/".
        List<String> exact = entries(service.findEntries(path, "/META-INF/yang", "domain.xml", false));
        assertEquals(Collections.singletonList("jar:file:" + path + "!/META-INF/yang/domain.xml"), exact);
        // With a trailing slash and a wildcard, the flat lookup finds only a.yang; the recursive
        // one also finds b.yang under sub.
        assertEquals(Collections.singletonList("a.yang"), fileNames(service.findEntries(path, "META-INF/yang/", "*.yang", false)));
        assertEquals(Arrays.asList("a.yang", "b.yang"), fileNames(service.findEntries(path, "META-INF/yang", "*.yang", true)));
        // No match gives an empty enumeration, not null.
        assertTrue(entries(service.findEntries(path, "META-INF/yang", "missing.xml", false)).isEmpty());
    }

    static List<String> entries(java.util.Enumeration<URL> found) {
        return Collections.list(found).stream().map(URL::toString).collect(Collectors.toList());
    }

    static List<String> fileNames(java.util.Enumeration<URL> found) {
        // Keeps the text after the last slash, so
        // "jar:file:/t/entries.jar!/META-INF/yang/sub/b.yang" becomes "b.yang", then sorts because
        // lookup order is not checked.
        return entries(found).stream().map(url -> url.substring(url.lastIndexOf('/') + 1)).sorted()
                .collect(Collectors.toList());
    }
}

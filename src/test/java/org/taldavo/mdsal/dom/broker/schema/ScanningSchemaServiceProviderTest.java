/*
 * Drives ScanningSchemaServiceProvider with small YANG texts, written as files under a temporary
 * folder or packed into jars. The tests check how registration, rebuilds and publishing of the
 * global and per-domain contexts fit together. They also cover runtime adds and removes of folders
 * and jars, previews that must leave published contexts alone, load and unload checks, and
 * recovery when an update fails part way. Failure after sources have changed is simulated by
 * FailingProvider, whose flag each test sets just around the call under test. The module constants
 * depend on each other through imports, and most assertions rest on those links: b needs a, and m
 * needs s.
 */
package org.taldavo.mdsal.dom.broker.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import com.google.common.io.ByteSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.taldavo.mdsal.dom.api.DOMModuleValidateExtService;
import org.taldavo.mdsal.dom.api.DOMYangTextSourceProvider;
import org.taldavo.yangtools.concepts.Registration;
import org.taldavo.yangtools.yang.common.Revision;
import org.taldavo.yangtools.yang.data.api.SecurityKeyMgr;
import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.api.SchemaContextListener;
import org.taldavo.yangtools.yang.model.parser.api.YangParserException;
import org.taldavo.yangtools.yang.model.repo.api.RevisionSourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.YangTextSchemaSource;
import org.taldavo.yangtools.yang.parser.repo.YangTextSchemaContextResolver;

class ScanningSchemaServiceProviderTest {
    /**
     * Holds container c with the keyed list k, which gives the path /a:c/a:k that the security
     * files below name.
     */
    static final String A = "module a { namespace \"urn:a\"; prefix a; revision 2020-01-01;"
            + " container c { list k { key name; leaf name { type string; } } } }";
    /**
     * Same module name as A with a later revision and no body, used where an upgrade or a second
     * registration needs a changed a.
     */
    static final String A2 = "module a { namespace \"urn:a\"; prefix a; revision 2021-01-01; }";
    /**
     * Imports a at exactly A's revision, so b resolves only where A is present.
     */
    static final String B = "module b { namespace \"urn:b\"; prefix b; revision 2020-01-01;"
            + " import a { prefix a; revision-date 2020-01-01; } }";
    /**
     * Supplies the import of M; in a domain it is reached through shareUrl rather than the
     * domain's own folder.
     */
    static final String SHARE = "module s { namespace \"urn:s\"; prefix s; revision 2020-01-01; }";
    /**
     * Has no revision of its own and imports s at SHARE's revision.
     */
    static final String M = "module m { namespace \"urn:m\"; prefix m;"
            + " import s { prefix s; revision-date 2020-01-01; } }";
    /**
     * Imports a module name that no test registers, so any context containing x cannot resolve.
     */
    static final String MISSING = "module x { namespace \"urn:x\"; prefix x; import absent { prefix z; } }";

    @TempDir
    Path dir;

    /**
     * JUnit creates a new test instance per test method by default, so each test starts from a
     * fresh provider.
     */
    private final FailingProvider provider = new FailingProvider();

    /**
     * Its persistence fails while failing is set, so an update fails after the sources changed.
     */
    static class FailingProvider extends ScanningSchemaServiceProvider {
        /**
         * Set only around one call and cleared right after, so later updates in the same test
         * persist normally.
         */
        boolean failing;

        @Override
        protected void tryToPersistence(String domain) {
            // Throwing here makes the surrounding update fail after its source changes are already
            // made, which is the case the restore tests need.
            if (failing) {
                throw new IllegalStateException("persistence is down");
            }
        }
    }

    File write(String relative, String text) throws IOException {
        Path path = dir.resolve(relative);
        // Parent folders are created, so paths such as d2/b.yang or global/a.yang give folders
        // that can be added as a whole.
        Files.createDirectories(path.getParent());
        return Files.write(path, text.getBytes(StandardCharsets.UTF_8)).toFile();
    }

    static URL url(File file) throws IOException {
        return file.toURI().toURL();
    }

    /**
     * A jar whose entries are given as name, text, name, text, ...
     */
    File jar(String name, String... entries) throws IOException {
        // Entries come in name/text pairs, so an even count is expected; a second call with the
        // same name overwrites the jar at the same path.
        File file = dir.resolve(name).toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    static Set<String> names(SchemaContext context) {
        // A sorted set lists names in a stable order in failure messages, and it still equals any
        // set(...) with the same names.
        return context.getModules().stream().map(Module::getName).collect(Collectors.toCollection(TreeSet::new));
    }

    static Set<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    /**
     * The named module of a context built apart from the provider.
     */
    static Module module(String name, String... texts) throws Exception {
        // A resolver of its own, so the returned Module is never one the provider built. The texts
        // get synthetic names m0.yang, m1.yang and so on, and the chained get calls throw when the
        // texts do not resolve or name is absent.
        YangTextSchemaContextResolver resolver = YangTextSchemaContextResolver.create("apart");
        for (int i = 0; i < texts.length; i++) {
            resolver.registerSource(YangTextSchemaSource.delegateForByteSource("m" + i + ".yang",
                    ByteSource.wrap(texts[i].getBytes(StandardCharsets.UTF_8))));
        }
        return resolver.getSchemaContext().get().findModule(name).get();
    }

    @Test
    void globalContextIsPublishedToListeners() throws Exception {
        List<SchemaContext> heard = new ArrayList<>();
        SchemaContextListener listener = heard::add;
        provider.registerSchemaContextListener(listener);
        // Only a.yang yields a registration: broken.yang does not parse and gone.yang was never
        // written.
        List<Registration> registrations = provider.registerAvailableYangs(Arrays.asList(url(write("a.yang", A)),
                url(write("broken.yang", "module broken {")), url(dir.resolve("gone.yang").toFile())));
        assertEquals(1, registrations.size());
        // Registering alone publishes nothing; a context appears only after an update.
        assertNull(provider.getGlobalContext());

        provider.tryToUpdateSchemaContext();
        assertEquals(set("a"), names(provider.getGlobalContext()));
        // The two getters return the very same instance.
        assertSame(provider.getGlobalContext(), provider.getSchemaContext());
        assertEquals(set("a"), names(heard.get(heard.size() - 1)));

        // Each heard::add builds a new method reference that is not equal to listener, so this
        // call leaves the registration in place.
        provider.removeListener(heard::add);
        assertTrue(provider.hasListeners(), "only an equal listener is taken out");
        provider.removeListener(listener);
        assertFalse(provider.hasListeners());
        provider.registerSchemaContextListener(listener);
        // close also drops listeners registered after an earlier removal.
        provider.close();
        assertFalse(provider.hasListeners());
    }

    @Test
    void domainContextsArePublishedWithTheirSplitFlag() throws Exception {
        provider.registerAvailableYangsForDomain(Collections.singletonList(url(write("a.yang", A))), "d1", true);
        // Updating with the split argument false publishes d1 as unsplit.
        provider.tryToUpdateSchemaContext("d1", false, false);
        assertFalse(provider.getDomainContext("d1").isSplitTable());
        // Passing true on a later update does not turn splitting back on.
        provider.tryToUpdateSchemaContext("d1", false, true);
        assertFalse(provider.getDomainContext("d1").isSplitTable(), "a context once unsplit stays unsplit");

        List<String> heard = new ArrayList<>();
        // A listener registered after d1 was published hears d1 at once, before any new update.
        provider.registerDomainSchemaContextListener((domain, context) -> heard.add(domain));
        assertEquals(Collections.singletonList("d1"), heard, "published domains are replayed");
        // Rebuilding every domain publishes d1 a second time.
        provider.tryToUpdateSchemaContextForDomain();
        assertEquals(Arrays.asList("d1", "d1"), heard);

        // b and a go into d2 in two calls with different split flags, false then true. b resolves
        // because a lands in the same domain.
        List<Registration> registrations = provider.registerAvailableYangsForDomain(
                Collections.singletonList(url(write("d2/b.yang", B))), "d2", false);
        registrations.addAll(provider.registerAvailableYangsForDomain(
                Collections.singletonList(url(write("d2/a.yang", A))), "d2", true));
        // The shared update walks this map. d2 gets both registrations and d1 an empty list, and
        // afterwards d2's entry is gone from the map.
        provider.domainRegistrationsMap.put("d1", new ArrayList<>());
        provider.domainRegistrationsMap.put("d2", registrations);
        provider.tryToUpdateSchemaContextForDomainWithShare();
        assertEquals(set("a", "b"), names(provider.getDomainContext("d2")));
        assertFalse(provider.getDomainContext("d2").isSplitTable(), "the flag recorded first holds");
        assertFalse(provider.domainRegistrationsMap.containsKey("d2"));
        assertTrue(heard.contains("d2"));

        // A domain with no sources: with the first boolean false nothing is published, and with it
        // true, as on removal, an empty context is published.
        provider.registerAvailableYangsForDomain(Collections.emptyList(), "empty", true);
        provider.tryToUpdateSchemaContext("empty", false, true);
        assertNull(provider.getDomainContext("empty"), "no modules are published only on removal");
        provider.tryToUpdateSchemaContext("empty", true, true);
        assertTrue(provider.getDomainContext("empty").getModules().isEmpty());
    }

    @Test
    void foldersAreAddedAndRemovedAtRuntime() throws Exception {
        // The folder holds a beside three XML files read with it: key paths, risk operations and a
        // blacklist entry for a at A's revision; a still ends up in the context.
        File global = write("global/a.yang", A).getParentFile();
        write("global/security.xml", "<security><node path=\"/a:c/a:k\" isKey=\"true\"/></security>");
        write("global/risk_operation.xml", "<risk-operations><operation path=\"/a:c\" type=\"delete\"/></risk-operations>");
        write("global/blacklist.xml", "<blacklist><module name=\"a\" revision=\"2020-01-01\"/></blacklist>");
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(global));
        assertEquals(set("a"), names(provider.getGlobalContext()));
        // Key paths are filed under the name given as domain, here global.
        assertTrue(SecurityKeyMgr.getInstance().getListKeyPath("global").contains("/a:c/a:k"));

        // s is put only into shareUrl, yet the dom context holds it, so m's import is met from the
        // shared sources.
        provider.shareUrl.put("s.yang", url(write("share/s.yang", SHARE)));
        File domain = write("dom/m.yang", M).getParentFile();
        write("dom/security.xml", "<security><node path=\"/m:c/m:k\" isKey=\"true\"/></security>");
        provider.addModulesAndUpdateSchemaContext(Optional.of("dom"), Collections.singletonList(domain));
        assertEquals(set("m", "s"), names(provider.getDomainContext("dom")));
        assertTrue(SecurityKeyMgr.getInstance().getListKeyPath("dom").contains("/m:c/m:k"));

        // The add succeeds, so c.yang, which lies outside META-INF/yang and would not parse, is
        // left aside.
        File bundle = jar("j.jar", "META-INF/yang/b.yang", B, "META-INF/other/c.yang", "not yang");
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(bundle));
        assertEquals(set("a", "b"), names(provider.getGlobalContext()));

        // Removing by the same File undoes exactly what that add brought in.
        provider.removeModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(bundle));
        assertEquals(set("a"), names(provider.getGlobalContext()));
        provider.removeModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(global));
        assertEquals(set(), names(provider.getGlobalContext()));
        // Removing the folder also drops the key paths its security.xml registered.
        assertFalse(SecurityKeyMgr.getInstance().getListKeyPath("global").contains("/a:c/a:k"));
        provider.removeModulesAndUpdateSchemaContext(Optional.of("dom"), Collections.singletonList(domain));
        // m goes with its folder, but s stays, because it came from shareUrl and not from that
        // folder.
        assertEquals(set("s"), names(provider.getDomainContext("dom")));
    }

    @Test
    void failedFolderAddLeavesThePublishedContext() throws Exception {
        provider.registerAvailableYangs(Collections.singletonList(url(write("a.yang", A))));
        provider.tryToUpdateSchemaContext();
        SchemaContext published = provider.getGlobalContext();

        // b itself is valid here, but the truncated risk_operation.xml in the same folder makes
        // the whole add throw.
        File badRisk = write("risk/b.yang", B).getParentFile();
        write("risk/risk_operation.xml", "<risk-operations><operation");
        assertThrows(YangParserException.class, () -> provider.addModulesAndUpdateSchemaContext(
                Optional.of("global"), Collections.singletonList(badRisk)));
        File broken = write("broken/b.yang", "module b {").getParentFile();
        assertThrows(YangParserException.class, () -> provider.addModulesAndUpdateSchemaContext(
                Optional.of("global"), Collections.singletonList(broken)));
        // Neither failed add replaced the published instance.
        assertSame(published, provider.getGlobalContext());

        // A module whose import is found nowhere is left out of the context, and the add fails.
        File missing = write("missing/x.yang", MISSING).getParentFile();
        assertThrows(YangParserException.class, () -> provider.addModulesAndUpdateSchemaContext(
                Optional.of("global"), Collections.singletonList(missing)));
        // x is not in the context, and a is still there.
        assertEquals(set("a"), names(provider.getGlobalContext()));
        File good = write("good/b.yang", B).getParentFile();
        // The earlier failed adds do not stop a valid b from being added afterwards.
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(good));
        assertEquals(set("a", "b"), names(provider.getGlobalContext()));
        provider.removeModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(good));
        assertEquals(set("a"), names(provider.getGlobalContext()));

        File depot = write("depot/a.yang", A).getParentFile();
        // The first add to a domain name not seen before creates that domain.
        provider.addModulesAndUpdateSchemaContext(Optional.of("logistics"), Collections.singletonList(depot));
        assertThrows(YangParserException.class, () -> provider.addModulesAndUpdateSchemaContext(
                Optional.of("logistics"), Collections.singletonList(missing)));
        // A failed add to a domain leaves that domain's published modules as they were.
        assertEquals(set("a"), names(provider.getDomainContext("logistics")));
    }

    @Test
    void failedUpdatesRestoreWhatTheyRemoved() throws Exception {
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(jar("s.jar",
                "META-INF/yang/s.yang", SHARE)));
        File bundle = jar("a.jar", "META-INF/yang/a.yang", A);
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(bundle));
        // Overwrites a.jar at the same path with a broken a, so reading the jar again during the
        // removal fails.
        jar("a.jar", "META-INF/yang/a.yang", "module a {");
        provider.failing = true;
        // Persistence fails, so the removal throws after it has already changed the sources.
        assertThrows(RuntimeException.class, () -> provider.removeModulesAndUpdateSchemaContext(
                Optional.of("global"), Collections.singletonList(bundle)));
        provider.failing = false;
        provider.tryToUpdateSchemaContext();
        // After a normal rebuild only s remains: the a from the now broken jar is not brought
        // back, and the s jar is untouched.
        assertEquals(set("s"), names(provider.getGlobalContext()), "a failed restore leaves the other jars");

        Module s = provider.getGlobalContext().findModule("s").get();
        // s, taken from the global context, is added to dom by object.
        provider.addModules("dom", Collections.singletonList(s));
        provider.failing = true;
        // With persistence failing, removing by object throws.
        assertThrows(RuntimeException.class, () -> provider.removeModules("dom", Collections.singletonList(s)));
        provider.failing = false;
        provider.tryToUpdateSchemaContext("dom", true, true);
        // dom still holds s after the failed removal.
        assertEquals(set("s"), names(provider.getDomainContext("dom")));
        provider.removeModules("dom", Collections.singletonList(s));
        // The same removal succeeds once persistence works.
        assertEquals(set(), names(provider.getDomainContext("dom")));

        // a at A2's revision is registered by URL, and the registrations are kept to close later.
        List<Registration> held = provider.registerAvailableYangs(Collections.singletonList(url(write("a2.yang", A2))));
        Module a2 = module("a", A2);
        provider.addModule(a2);
        provider.failing = true;
        // Unlike removeModules above, this call does not throw while persistence fails.
        provider.removeModule(a2);
        provider.failing = false;
        held.forEach(Registration::close);
        provider.removeModule(a2);
        // After the URL registrations are closed, a second removal takes a out, leaving only s.
        assertEquals(set("s"), names(provider.getGlobalContext()), "the module registered again is tracked");
    }

    @Test
    void failedPreviewsLeaveTheGlobalSources() throws Exception {
        File old = write("old/a.yang", A).getParentFile();
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(old));
        // An upgrade preview whose new a does not parse throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> provider.getSingleSchemaContextForUpgrade("global",
                Collections.singletonList(new File(old, "a.yang")), Collections.singletonList(write("new/a.yang", "module a {"))));
        // A jar with one broken entry fails as a whole, even though its b entry is valid.
        assertThrows(IllegalStateException.class, () -> provider.getSingleSchemaContext("global",
                Collections.singletonList(jar("j.jar", "META-INF/yang/b.yang", B, "META-INF/yang/z.yang", "module z {")), false));
        // Loose files fail as a whole when any one of them does not parse.
        assertThrows(IllegalStateException.class, () -> provider.getSingleSchemaContext("global",
                Arrays.asList(write("s.yang", SHARE), write("z.yang", "module z {")), false));
        provider.tryToUpdateSchemaContext();
        // A rebuild still yields just a, so no failed preview left sources in the global registry.
        assertEquals(set("a"), names(provider.getGlobalContext()));
    }

    @Test
    void previewsLeaveThePublishedContexts() throws Exception {
        File a = write("a.yang", A);
        File bundle = jar("j.jar", "META-INF/yang/b.yang", B, "META-INF/yang/a.yang", A);
        // The domain argument may be global, null or a domain name; the jar's b resolves against
        // the jar's own a.
        assertEquals(set("a"), names(provider.getSingleSchemaContext("global", Collections.singletonList(a), false)));
        assertEquals(set("a", "b"), names(provider.getSingleSchemaContext(null, Collections.singletonList(bundle), false)));
        // Only this call passes true, and its result is what pre publishes later.
        assertEquals(set("a", "b"), names(provider.getSingleSchemaContext("pre", Collections.singletonList(bundle), true)));
        assertNull(provider.getGlobalContext());
        // Previews publish nothing, neither globally nor for the domain they name.
        assertNull(provider.getDomainContext("pre"));

        provider.registerAvailableYangsForDomain(Collections.emptyList(), "pre", true);
        // pre has no sources registered, yet a and b are published, taken from the preview cached
        // under pre.
        provider.updateSchemaContextWithShareAdd("pre", true, null, new ArrayList<>());
        assertEquals(set("a", "b"), names(provider.getDomainContext("pre")), "the cached preview is published");
        // With the cache dropped, the next update publishes only the registered a.
        provider.removeSingleSchemaContextCache("pre");
        provider.registerAvailableYangsForDomain(Collections.singletonList(url(a)), "pre", true);
        provider.updateSchemaContextWithShareAdd("pre", true, null, new ArrayList<>());
        assertEquals(set("a"), names(provider.getDomainContext("pre")));

        File old = write("old/a.yang", A).getParentFile();
        provider.addModulesAndUpdateSchemaContext(Optional.of("global"), Collections.singletonList(old));
        // The old a file is swapped for A2 in the preview; the result holds one module, a at A2's
        // revision.
        SchemaContext upgraded = provider.getSingleSchemaContextForUpgrade("global",
                Collections.singletonList(new File(old, "a.yang")), Collections.singletonList(write("new/a.yang", A2)));
        assertEquals(Optional.of(Revision.of("2021-01-01")), upgraded.findModule("a").get().getRevision());
        assertEquals(1, upgraded.getModules().size());
        provider.tryToUpdateSchemaContext();
        // The rebuild still shows a at A's revision, so the upgrade preview did not change the
        // registrations.
        assertEquals(Optional.of(Revision.of("2020-01-01")), provider.getGlobalContext().findModule("a").get().getRevision());
    }

    @Test
    void modulesAreValidatedBeforeLoadAndUnload() throws Exception {
        Module alone = module("s", SHARE);
        // Before any global context exists, the load check accepts anything and the unload check
        // refuses.
        assertTrue(provider.loadDetection("", Collections.singletonList(alone)), "no global context yet");
        assertFalse(provider.unloadDetection("", Collections.singletonList(alone)));
        provider.registerAvailableYangs(Arrays.asList(url(write("a.yang", A)), url(write("b.yang", B))));
        provider.tryToUpdateSchemaContext();
        Module a = provider.getGlobalContext().findModule("a").get();
        Module b = provider.getGlobalContext().findModule("b").get();

        Module m = module("m", M, SHARE);
        Module s = module("s", SHARE);
        // m passes because the s it imports comes in the same batch.
        assertTrue(provider.loadDetection("", Arrays.asList(m, s)), "an import among the loaded modules resolves");
        // Alone, m throws, because s is neither in the batch nor in the global context.
        assertThrows(RuntimeException.class, () -> provider.loadDetection("", Collections.singletonList(m)));
        // a is already loaded, so loading it again throws.
        assertThrows(RuntimeException.class, () -> provider.loadDetection("", Collections.singletonList(a)));
        // An empty batch returns false rather than throwing.
        assertFalse(provider.loadDetection("", Collections.emptyList()));

        // b imports a, so unloading a throws while b can be unloaded; s was never loaded, so its
        // check is false.
        assertThrows(RuntimeException.class, () -> provider.unloadDetection("", Collections.singletonList(a)));
        assertTrue(provider.unloadDetection("", Collections.singletonList(b)));
        assertFalse(provider.unloadDetection("", Collections.singletonList(s)));
    }

    @Test
    void modulesAreAddedAndRemovedByObject() throws Exception {
        // This m has no revision and imports s by name without a revision date.
        Module m = module("m", "module m { namespace \"urn:m\"; prefix m; import s { prefix s; } }", SHARE);
        // Adding by object needs a global context to exist first.
        assertThrows(UnsupportedOperationException.class, () -> provider.addModule(m), "no global context yet");
        provider.registerAvailableYangs(Collections.singletonList(url(write("a.yang", A))));
        provider.tryToUpdateSchemaContext();
        Module a = provider.getGlobalContext().findModule("a").get();
        RuntimeException failed = assertThrows(RuntimeException.class, () -> provider.addModules("", Arrays.asList(a, m)));
        // The batch fails on m, and the message must start with the text checked here.
        assertTrue(failed.getMessage().startsWith("Failed to add module"), "m has no revision: " + failed);
        provider.addModules("dom", Collections.singletonList(a));
        // Adding to a domain not seen before creates its context.
        assertEquals(set("a"), names(provider.getDomainContext("dom")));
        provider.removeModules("dom", Collections.singletonList(a));
        assertEquals(set(), names(provider.getDomainContext("dom")));

        // b stays registered by URL while addModule adds it by object; adding b a second time
        // throws.
        List<Registration> pending = provider.registerAvailableYangs(Collections.singletonList(url(write("b.yang", B))));
        Module b = module("b", B, A);
        provider.addModule(b);
        assertEquals(set("a", "b"), names(provider.getGlobalContext()));
        assertThrows(UnsupportedOperationException.class, () -> provider.addModule(b));
        pending.forEach(Registration::close);
        // With the URL registrations closed, the removal takes b out and leaves a.
        provider.removeModule(b);
        assertEquals(set("a"), names(provider.getGlobalContext()));
    }

    @Test
    void sourcesExtensionsAndNegotiatedContexts() throws Exception {
        provider.registerAvailableYangs(Collections.singletonList(url(write("a.yang", A))));
        YangTextSchemaSource source = provider.getSource(
                RevisionSourceIdentifier.create("a", Optional.of(Revision.of("2020-01-01")))).get();
        // The source comes back as the exact registered text.
        assertEquals(A, source.asCharSource(StandardCharsets.UTF_8).read());
        // Without a revision the future is already complete, but it completed with a failure, so
        // get throws.
        assertTrue(provider.getSource(RevisionSourceIdentifier.create("a", Optional.empty())).isDone());
        assertThrows(Exception.class, () -> provider.getSource(RevisionSourceIdentifier.create("a", Optional.empty())).get());
        // Exactly these two extension types are offered.
        assertEquals(set(DOMYangTextSourceProvider.class.getName(), DOMModuleValidateExtService.class.getName()),
                provider.getSupportedExtensions().keySet().stream().map(Class::getName).collect(Collectors.toSet()));

        SchemaContext negotiated = provider.getSingleSchemaContext("n",
                Collections.singletonList(write("n.yang", SHARE)), false);
        List<String> heard = new ArrayList<>();
        provider.registerDomainSchemaContextListener((domain, context) -> heard.add(domain));
        // Putting the context publishes that very instance under n and notifies domain listeners
        // once.
        provider.putNegotiationSchemaContext(Optional.of("n"), negotiated);
        assertSame(negotiated, provider.getDomainContext("n"));
        assertEquals(Collections.singletonList("n"), heard);
        provider.removeNegotiationSchemaContext(Optional.of("n"));
        // Removing it leaves no context for n.
        assertNull(provider.getDomainContext("n"));

        // A listener that publishes a domain of its own while the published ones are replayed to it.
        provider.putNegotiationSchemaContext(Optional.of("m"), negotiated);
        provider.putNegotiationSchemaContext(Optional.of("n"), negotiated);
        // Each replayed domain is put again under its name plus an apostrophe; names already
        // ending in one are skipped, so the put made from inside the listener does not recurse
        // without end.
        provider.registerDomainSchemaContextListener((domain, context) -> {
            if (!domain.endsWith("'")) {
                provider.putNegotiationSchemaContext(Optional.of(domain + "'"), context);
            }
        });
        // Both primed domains exist as soon as registration returns, so the replay included the
        // puts made during it.
        assertSame(negotiated, provider.getDomainContext("m'"));
        assertSame(negotiated, provider.getDomainContext("n'"));
    }
}

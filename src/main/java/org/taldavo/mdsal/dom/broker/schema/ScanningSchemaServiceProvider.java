/*
 * Keeps YANG sources in one global resolver and in one lazily created resolver per named domain,
 * builds schema contexts from them, and publishes each new context to listeners. Sources arrive as
 * URLs, Module objects, jar entries under META-INF/yang/, or .yang files in directories. Each add
 * registers sources, rebuilds the affected context and closes the new registrations if the rebuild
 * throws. Removals close registrations and register them again if the rebuild fails. Published
 * contexts live in globalSchemaContext and domainSchemaContextMap; global updates hold lock,
 * domain updates hold the instance monitor, and the share-add path holds both, lock first.
 * Security, risk-operation and blacklist XML found beside directory yang files is parsed and
 * handed to singleton managers and to empty protected hooks that subclasses can override.
 */
package org.taldavo.mdsal.dom.broker.schema;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.ByteSource;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.taldavo.mdsal.dom.api.DOMModuleValidateExtService;
import org.taldavo.mdsal.dom.api.DOMSchemaService;
import org.taldavo.mdsal.dom.api.DOMSchemaServiceExtension;
import org.taldavo.mdsal.dom.api.DOMYangTextSourceProvider;
import org.taldavo.yangtools.concepts.ListenerRegistration;
import org.taldavo.yangtools.concepts.Registration;
import org.taldavo.yangtools.util.ListenerRegistry;
import org.taldavo.yangtools.yang.data.api.SecurityKeyMgr;
import org.taldavo.yangtools.yang.data.codec.gson.JSONCodecFactorySupplier;
import org.taldavo.yangtools.yang.model.api.DomainSchemaContextListener;
import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.ModuleImport;
import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.api.SchemaContextListener;
import org.taldavo.yangtools.yang.model.api.SchemaContextProvider;
import org.taldavo.yangtools.yang.model.blacklist.BlackModuleManager;
import org.taldavo.yangtools.yang.model.blacklist.BlackModuleNode;
import org.taldavo.yangtools.yang.model.blacklist.util.BlackListXmlUtils;
import org.taldavo.yangtools.yang.model.parser.api.YangParserException;
import org.taldavo.yangtools.yang.model.parser.api.YangSyntaxErrorException;
import org.taldavo.yangtools.yang.model.repo.api.RevisionSourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.SchemaSourceException;
import org.taldavo.yangtools.yang.model.repo.api.SourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.YangTextSchemaSource;
import org.taldavo.yangtools.yang.model.risk.RiskOperationNode;
import org.taldavo.yangtools.yang.model.risk.util.RiskOperationXmlUtils;
import org.taldavo.yangtools.yang.model.security.PasswordTypedefUtil;
import org.taldavo.yangtools.yang.model.security.SecurityNode;
import org.taldavo.yangtools.yang.model.security.SecurityNodeMgr;
import org.taldavo.yangtools.yang.model.security.util.SecurityNodeConstraintMgr;
import org.taldavo.yangtools.yang.model.security.util.SecurityXmlUtils;
import org.taldavo.yangtools.yang.model.util.SchemaContextUtil;
import org.taldavo.yangtools.yang.parser.mask.mgr.YangModuleMgr;
import org.taldavo.yangtools.yang.parser.mask.util.TransformUtil;
import org.taldavo.yangtools.yang.parser.repo.YangTextSchemaContextResolver;
import org.taldavo.yangtools.yang.parser.repo.YangTextSchemaSourceRegistration;
import org.taldavo.yangtools.yang.parser.stmt.reactor.EffectiveSchemaContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One object serves as schema service, context provider, module-validate extension and yang text
 * source provider; getSupportedExtensions maps both extension interfaces back to this same
 * instance, so callers reaching it through either extension share all the state below.
 */
public class ScanningSchemaServiceProvider
        implements DOMSchemaService, SchemaContextProvider, DOMModuleValidateExtService, DOMYangTextSourceProvider,
        AutoCloseable {

    public final Set<String> shareFileName = new HashSet<>();
    /**
     * Shared yang sources by name. registerSourceForShareUrl adds every entry to a non-global,
     * non-Augment domain resolver on each directory or jar add and on each single-context build
     * for such a domain. No method here writes to it; it is only read.
     */
    public final Map<String, URL> shareUrl = new HashMap<>();
    /**
     * Matched by exact name inside a directory passed to addModulesAndUpdateSchemaContext or
     * removeModulesAndUpdateSchemaContext; only the first match of listFiles is parsed.
     */
    protected static final String RISK_OPERATION_FILE_NAME = "risk_operation.xml";
    protected static final String BLACKLIST_XML_NAME = "blacklist.xml";
    /**
     * Per-domain registrations read by tryToUpdateSchemaContextForDomainWithShare, which hands
     * them to updateSchemaContextWithShareAdd to be closed once the domain context is built, and
     * removes the entry when that succeeds.
     */
    protected Map<String, List<Registration>> domainRegistrationsMap = new ConcurrentHashMap<>();

    private static final Logger LOG = LoggerFactory.getLogger(ScanningSchemaServiceProvider.class);
    /**
     * Initial capacity of the two dynamic-registration maps below; they grow past it as needed.
     */
    private static final int INIT_DM_MODULES_SIZE = 5;
    private static final String YANG_SUFFIX = ".yang";
    /**
     * Only jar entries whose name starts with this folder and ends with YANG_SUFFIX, both
     * case-sensitive, are read by getYangTextSchemaSource.
     */
    private static final String YANG_LOCATION = "META-INF/yang/";
    private static final String SECURITY_FILE_NAME = "security.xml";
    /**
     * isGlobalDomain and registerSourceForShareUrl treat a domain starting with this prefix like
     * the global one: it uses the global resolver and gets no shared sources.
     */
    private static final String AUGMENT_PREFIX = "Augment-";
    private static final String GLOBAL_DOMAIN = "global";
    private static final String YANG_PARSE_FAILED_LOG = "Yang parse failed.";

    /**
     * Global listeners; registration, removal, notification and close all hold lock, so
     * notifications for two global updates never interleave.
     */
    @GuardedBy("lock")
    private final ListenerRegistry<SchemaContextListener> listeners = new ListenerRegistry<>();
    private final Object lock = new Object();
    /**
     * Resolver for the global domain: it holds every global source registration, and its resolved
     * context is what tryToUpdateSchemaContext publishes.
     */
    private final YangTextSchemaContextResolver contextResolver = YangTextSchemaContextResolver
            .create("global-bundle");
    /**
     * Split-table flag per domain, written only by initContextResolverMap when the entry is absent
     * or true, so a false value sticks: a first call with false and a later one with true leave
     * false. The update paths pass this stored value on.
     */
    private final Map<String, Boolean> domainSplitMap = new ConcurrentHashMap<>();
    /**
     * One resolver per named domain, created by initContextResolverMap and removed by no method
     * here; tryToUpdateSchemaContextForDomain walks all of them.
     */
    private final Map<String, YangTextSchemaContextResolver> contextResolverMap = new ConcurrentHashMap<>();
    /**
     * Domain listeners are notified under the instance monitor by notifyListenersForDomain, while
     * registerDomainSchemaContextListener replays contexts under lock.
     */
    private final ListenerRegistry<DomainSchemaContextListener> domainListeners = new ListenerRegistry<>();
    /**
     * Registration per Module added through addModules or addModule; removal finds entries by
     * Module equality, and entries leave the map only after a successful rebuild.
     */
    private final Map<Module, YangTextSchemaSourceRegistration> dynamicLoadedModules = new ConcurrentHashMap<>(
            INIT_DM_MODULES_SIZE);
    /**
     * File-based registrations, keyed by canonical path for .yang files from directories and by
     * the source's yang file name for jar entries; the remove and check paths rebuild the same
     * keys to find them.
     */
    private final Map<String, YangTextSchemaSourceRegistration> dynamicLoadedModulesWithFile =
            new ConcurrentHashMap<>(INIT_DM_MODULES_SIZE);
    /**
     * Guards only the creation of per-domain resolvers and split flags in initContextResolverMap.
     */
    private final Lock reenLock = new ReentrantLock();
    /**
     * Global-resolver registrations made for single-context builds, keyed like
     * dynamicLoadedModulesWithFile; closing a registration leaves its entry here, and a later
     * registration under the same key replaces it.
     */
    private final Map<String, YangTextSchemaSourceRegistration> singleSchemaContextFiles = Maps.newHashMap();
    /**
     * Domain contexts built with isUseCache; updateSchemaContextWithShareAdd uses a non-null entry
     * in place of the domain resolver's context until removeSingleSchemaContextCache drops it.
     */
    private Map<String, SchemaContext> schemaContextCacheForPreInstall = Maps.newHashMap();
    /**
     * Last published global context, written only by tryToUpdateSchemaContext(); volatile so
     * getGlobalContext readers see it without taking lock. Null until the first successful global
     * update.
     */
    private volatile SchemaContext globalSchemaContext;
    /**
     * Published domain contexts; the share paths store the transformed context, while
     * tryToUpdateSchemaContext(String, boolean, boolean) stores the resolver's own.
     */
    private volatile Map<String, SchemaContext> domainSchemaContextMap = new ConcurrentHashMap<>();

    /**
     * Rebuilds and publishes the global context under lock. Order: drop cached JSON codecs, point
     * the security manager at the global domain, resolve, run the persistence hook, publish,
     * refresh password security paths, notify listeners then the tracker hook, commit temporary
     * security paths, and register list-key namespaces.
     */
    public void tryToUpdateSchemaContext() {
        synchronized (lock) {
            LOG.info("clear cache of SchemaContext");
            JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
            SecurityNodeMgr.getInstance().setDomainName(GLOBAL_DOMAIN);
            final Optional<SchemaContext> schema = contextResolver.getSchemaContext();
            // An empty result leaves the previous context published and tells no listener.
            if (schema.isPresent()) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Got new SchemaContext: # of modules {}", schema.get().getModules().size());
                }
                LOG.info("Begin to persistence the global domain file");
                // The hook runs before globalSchemaContext is replaced, so an override reading
                // getGlobalContext still sees the previous context.
                tryToPersistence(GLOBAL_DOMAIN);
                globalSchemaContext = schema.get();
                PasswordTypedefUtil.updateSecurityPathForPwd(GLOBAL_DOMAIN, globalSchemaContext);
                // Listeners are called synchronously while lock is held; a throwing listener is
                // logged and the rest still run.
                notifyListeners(schema.get());
                notifyListenerTracker(schema.get());
                SecurityNodeMgr.getInstance().saveTmpToSecurityPathMap();
                // addToSecurityKeyMgr resolves each stored list-key path of the domain against the
                // new context, so the registered namespaces follow the modules now present.
                addToSecurityKeyMgr(schema.get(), GLOBAL_DOMAIN);
            }
        }
    }

    /**
     * Rebuilds every known domain with isRemove false and splitTable true. lock is held for the
     * whole loop and each inner call also takes the instance monitor; a domain whose context has
     * no modules is skipped by the inner early return.
     */
    public void tryToUpdateSchemaContextForDomain() {
        synchronized (lock) {
            for (Map.Entry<String, YangTextSchemaContextResolver> entry : contextResolverMap.entrySet()) {
                tryToUpdateSchemaContext(entry.getKey(), false, true);
            }
        }
    }

    /**
     * Per domain, registrations stored in domainRegistrationsMap are handed over with the domain's
     * split flag, and the entry is dropped only on success. A parse failure is logged and the loop
     * goes on with the next domain.
     */
    public void tryToUpdateSchemaContextForDomainWithShare() {
        synchronized (lock) {
            for (Map.Entry<String, YangTextSchemaContextResolver> entry : contextResolverMap.entrySet()) {
                String domainName = entry.getKey();
                try {
                    // Every domain in contextResolverMap got a split flag when
                    // initContextResolverMap created its resolver, so the value passed is the one
                    // recorded then or lowered since.
                    updateSchemaContextWithShareAdd(domainName, domainSplitMap.get(domainName), null,
                            domainRegistrationsMap.get(domainName));
                    domainRegistrationsMap.remove(domainName);
                } catch (YangParserException e) {
                    LOG.error("parse yang files failed for domain {}.", domainName, e);
                }
            }
        }
    }

    /**
     * Rebuilds one domain from its resolver under the instance monitor only, not under lock. The
     * resolver is looked up, not created, so the domain must already have one; the resolver's own,
     * untransformed context is what gets stored.
     */
    public synchronized void tryToUpdateSchemaContext(String domainName, boolean isRemove, boolean splitTable) {
        LOG.info("clear cache of SchemaContext, domainName:{}", domainName);
        JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
        YangTextSchemaContextResolver schemaContextResolver = contextResolverMap.get(domainName);
        SecurityNodeMgr.getInstance().setDomainName(domainName);
        final Optional<SchemaContext> schema = schemaContextResolver.getSchemaContext();
        if (schema.isPresent()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Got new Domian SchemaContext: # of modules {}",
                        SchemaContextUtil.getConstituentModuleIdentifiers(schema.get()).size());
            }
            SchemaContext ctx = schema.get();
            // Empty module sets pass only on removal: removing a domain's last module publishes an
            // empty context, while an add that resolves to nothing returns here and publishes
            // nothing.
            if ((null == ctx.getModules() || ctx.getModules().isEmpty()) && !isRemove) {
                LOG.error("is not remove bundle or yang, but module is null or empty for some error");
                return;
            }
            // Stored before persistence and notification, so hooks and listeners calling
            // getDomainContext already see the new context.
            domainSchemaContextMap.put(domainName, ctx);
            LOG.info("Begin to persistence domain file:{}", domainName);
            tryToPersistence(domainName);
            LOG.info("domain {}, schemacontext.isSplitTable:{}, new value is :{}", domainName, ctx.isSplitTable(),
                    splitTable);
            // The flag can only be lowered: a split context with splitTable false becomes
            // non-split, while a non-split context stays so even when splitTable is true. The
            // stored object is the one changed.
            if (ctx.isSplitTable()) {
                ctx.setSplitTable(splitTable);
            }
            PasswordTypedefUtil.updateSecurityPathForPwd(domainName, ctx);
            notifyListenersForDomain(domainName, ctx);
            notifyListenerTrackerForDomain(domainName, ctx);
            SecurityNodeMgr.getInstance().saveTmpToSecurityPathMap();
            addToSecurityKeyMgr(ctx, domainName);
        }
    }

    /**
     * The context comes from the pre-install cache if present, otherwise from the domain resolver.
     * The given registrations are closed only after that context has been taken.
     * sourceRegistrations must not be null; null entries in it are skipped. Both monitors are
     * held, lock first, so no global or other domain update runs meanwhile.
     */
    public void updateSchemaContextWithShareAdd(String domainName, boolean splitTable, Collection<File> paths,
                                                List<Registration> sourceRegistrations)
            throws YangParserException {
        synchronized (lock) {
            synchronized (this) {
                LOG.info("clear cache of SchemaContext, domainName:{}", domainName);
                JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
                SecurityNodeMgr.getInstance().setDomainName(domainName);
                SchemaContext ctx;
                // A cached pre-install context wins over the resolver; it is not cleared here, so
                // later adds for the same domain keep using it until
                // removeSingleSchemaContextCache.
                if (schemaContextCacheForPreInstall.get(domainName)!=null) {
                     ctx = schemaContextCacheForPreInstall.get(domainName);
                } else {
                     YangTextSchemaContextResolver schemaContextResolver = contextResolverMap.get(domainName);
                     ctx = schemaContextResolver.getSchemaContext().orElse(null);
                }

                // Closing after the context has been taken keeps these sources in the context
                // built above while leaving them out of later builds of this resolver.
                clearSchemaContextFromYangTextSchemaContextResolver(domainName,sourceRegistrations);
                if (ctx != null) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Got new Domian SchemaContext: # of modules {}",
                                SchemaContextUtil.getConstituentModuleIdentifiers(ctx).size());
                    }
                    // With non-empty paths, throws YangParserException when a module named by a
                    // tracked .yang file in those directories is missing from the context, and
                    // then nothing is published. Null or empty paths skip the check.
                    checkSchemaContext(ctx, domainName, paths);
                    if (ctx.getModules() == null || ctx.getModules().isEmpty()) {
                        LOG.error("is not remove bundle or yang, but module is null or empty for some error");
                        return;
                    }
                    LOG.info("Begin to persistence domain file:{}", domainName);
                    tryToPersistence(domainName);
                    // The transformed context, built with false for adds and true in the remove
                    // path, is what gets stored and sent to listeners; the split check below still
                    // reads the untransformed one.
                    SchemaContext maskSchemaContext = TransformUtil.transformShareSchemaContext(ctx, false, domainName);

                    LOG.info("domain {}, schemacontext.isSplitTable:{}, new value is :{}", domainName, ctx.isSplitTable(),
                            splitTable);
                    if (ctx.isSplitTable()) {
                        maskSchemaContext.setSplitTable(splitTable);
                    }
                    domainSchemaContextMap.put(domainName, maskSchemaContext);
                    PasswordTypedefUtil.updateSecurityPathForPwd(domainName, maskSchemaContext);
                    notifyListenersForDomain(domainName, maskSchemaContext);
                    notifyListenerTrackerForDomain(domainName, maskSchemaContext);
                    SecurityNodeMgr.getInstance().saveTmpToSecurityPathMap();
                    addToSecurityKeyMgr(maskSchemaContext, domainName);
                }
            }
        }
    }

    /**
     * Null entries in the list are skipped; the domain's resolver has to exist, since it is read
     * after the closes.
     */
    private void clearSchemaContextFromYangTextSchemaContextResolver(String domainName,List<Registration> sourceRegistrations) {
        for(Registration registration:sourceRegistrations) {
            if(registration!=null) {
                registration.close();
            }
        }

        //clear current cache
        contextResolverMap.get(domainName).getSchemaContext();

    }

    /**
     * Republishes a domain after its files were closed, under the instance monitor only. Unlike
     * the add path it reads the resolver directly, ignoring the pre-install cache, passes true to
     * the transform, and tells YangModuleMgr which modules dropped out.
     */
    private synchronized void updateSchemaContextWithShareRemove(String domainName, boolean splitTable) {
        LOG.info("clear cache of SchemaContext, domainName:{}", domainName);
        JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
        YangTextSchemaContextResolver schemaContextResolver = contextResolverMap.get(domainName);
        SchemaContext ctx = schemaContextResolver.getSchemaContext().orElse(null);

        if (ctx != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Got new Domian SchemaContext: # of modules {}",
                        SchemaContextUtil.getConstituentModuleIdentifiers(ctx).size());
            }
            // A removal that leaves no modules stops here, so the previous context stays
            // published; tryToUpdateSchemaContext with isRemove true would publish the empty one
            // instead.
            if (ctx.getModules() == null || ctx.getModules().isEmpty()) {
                LOG.error("is not remove bundle or yang, but module is null or empty for some error");
                return;
            }
            LOG.info("Begin to persistence domain file:{}", domainName);
            tryToPersistence(domainName);

            SchemaContext maskSchemaContext = TransformUtil.transformShareSchemaContext(ctx, true, domainName);

            LOG.info("domain {}, schemacontext.isSplitTable:{}, new value is :{}", domainName, ctx.isSplitTable(),
                    splitTable);
            if (ctx.isSplitTable()) {
                maskSchemaContext.setSplitTable(splitTable);
            }
            // The domain must already have a published context. Modules of the old context absent
            // from the new one go to YangModuleMgr: old {a, b, c} and new {a, c} give {b}.
            SchemaContext oldSchemaContext = domainSchemaContextMap.get(domainName);
            Set<Module> needRemoveModules = oldSchemaContext.getModules().stream()
                    .filter(oldModule -> !maskSchemaContext.getModules().contains(oldModule))
                    .collect(Collectors.toSet());
            YangModuleMgr.getInstance().removeModules(needRemoveModules);
            domainSchemaContextMap.put(domainName, maskSchemaContext);
            PasswordTypedefUtil.updateSecurityPathForPwd(domainName, maskSchemaContext);
            notifyListenersForDomain(domainName, maskSchemaContext);
            notifyListenerTrackerForDomain(domainName, maskSchemaContext);
            addToSecurityKeyMgr(maskSchemaContext, domainName);
        }
    }

    /**
     * Public for tests; takes lock itself, which Java monitors let tryToUpdateSchemaContext
     * re-enter while already holding it.
     */
    @VisibleForTesting
    public void notifyListeners(SchemaContext schemaContext) {
        synchronized (lock) {
            for (final ListenerRegistration<SchemaContextListener> registration : listeners) {
                try {
                    registration.getInstance().onGlobalContextUpdated(schemaContext);
                } catch (final Exception e) {
                    LOG.error("Exception occured during invoking listener", e);
                }
            }
        }
    }

    /**
     * Instance-monitor method; callers holding lock therefore take lock then this, the same order
     * updateSchemaContextWithShareAdd uses. Each listener exception is logged and the loop
     * continues.
     */
    private synchronized void notifyListenersForDomain(String domainName, SchemaContext snapshot) {
        LOG.warn("domain is {}, schemacontext is {}", domainName, snapshot);
        for (final ListenerRegistration<DomainSchemaContextListener> listener : domainListeners) {
            try {
                listener.getInstance().onDomianSchemaContextUpdated(domainName, snapshot);
            } catch (final Exception e) {
                LOG.error("Exception occured during invoking domain listener", e);
            }
        }
    }

    /**
     * Empty here; called with the domain name after a context resolves and before it is published,
     * so a subclass can persist that domain's files.
     */
    protected void tryToPersistence(String domain) {
    }

    /**
     * Empty here; registerSourceForShareUrl calls it with all shared URLs each time they are
     * registered into a domain.
     */
    protected void addYangFileFromBundle(String domain, List<URL> sources) {
    }

    /**
     * Empty here; receives canonical paths of the .yang and xml files collected by a directory
     * add, before the context rebuild, so it runs even if that rebuild later fails.
     */
    protected void addYangFileFromDir(String domain, List<String> sources) {
    }

    /**
     * Empty here; receives the paths of directory .yang files whose registrations were closed plus
     * the removed xml files, before the rebuild.
     */
    protected void removeYangFileFromDir(String domainId, List<String> sources) {
    }

    /**
     * Empty here; called right after the global listeners, with the same context.
     */
    protected void notifyListenerTracker(SchemaContext schemaContext) {
    }

    /**
     * Empty here; called right after the domain listeners, with the same context.
     */
    protected void notifyListenerTrackerForDomain(String domain, SchemaContext schemaContext) {
    }

    /**
     * Registers on the global resolver only and does not rebuild; publishing takes a separate
     * tryToUpdateSchemaContext call. Failed URLs are logged and skipped, so the list can be
     * shorter than the input and follows the order of the successful URLs.
     */
    public List<Registration> registerAvailableYangs(final List<URL> yangs) {
        // contextResolver在此处注册的是global的URL
        final List<Registration> sourceRegistrator = new ArrayList<Registration>();
        for (final URL url : yangs) {
            try {
                sourceRegistrator.add(contextResolver.registerSource(url));
            } catch (final SchemaSourceException | IOException | YangSyntaxErrorException e) {
                LOG.warn("Failed to register {}, ignoring it",
                        StringUtils.replace(url.toString(), System.getenv("APP_ROOT"), ""), e);
            }
        }
        return sourceRegistrator;
    }

    /**
     * Creates the domain resolver first if needed; splitTable is recorded only under the
     * initContextResolverMap rule.
     */
    public List<Registration> registerAvailableYangsForDomain(final List<URL> yangs, String domainName,
            boolean splitTable) {
        initContextResolverMap(domainName, splitTable);
        final List<Registration> sourceRegistrator = new ArrayList<Registration>();
        for (final URL url : yangs) {
            try {
                // Same skip-on-failure rule as registerAvailableYangs; nothing is rebuilt here
                // either.
                sourceRegistrator.add(contextResolverMap.get(domainName).registerSource(url));
            } catch (final SchemaSourceException | IOException | YangSyntaxErrorException e) {
                LOG.warn("Failed to register {}, ignoring it",
                        StringUtils.replace(url.toString(), System.getenv("APP_ROOT"), ""), e);
            }
        }
        return sourceRegistrator;
    }

    /**
     * Only the first registration whose listener equals the argument is closed; a listener
     * registered twice keeps its second registration.
     */
    public void removeListener(SchemaContextListener schemaContextListener) {
        synchronized (lock) {
            for (ListenerRegistration<SchemaContextListener> listenerRegistration : listeners.getListeners()) {
                if (listenerRegistration.getInstance().equals(schemaContextListener)) {
                    listenerRegistration.close();
                    break;
                }
            }
        }
    }

    /**
     * Iterables.size walks the whole registry; true while at least one registration remains.
     */
    public boolean hasListeners() {
        synchronized (lock) {
            if (Iterables.size(listeners.getListeners()) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as hasListeners for domain listeners; it reads under lock although these listeners are
     * notified under the instance monitor.
     */
    public boolean hasDomainListeners() {
        synchronized (lock) {
            if (Iterables.size(domainListeners.getListeners()) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always throws; no session context is kept.
     */
    @Override
    public SchemaContext getSessionContext() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null until the first successful global update.
     */
    @Override
    public SchemaContext getGlobalContext() {
        return globalSchemaContext;
    }

    /**
     * Null for a domain with nothing published, or after removeNegotiationSchemaContext.
     */
    @Override
    public SchemaContext getDomainContext(@Nonnull String domainId) {
        return domainSchemaContextMap.get(domainId);
    }

    /**
     * A new listener first receives the context freshly resolved from the global resolver, which
     * can include sources registered but not yet published; if that callback throws, the exception
     * propagates and the listener is not registered.
     */
    @Override
    public ListenerRegistration<SchemaContextListener> registerSchemaContextListener(
            final SchemaContextListener listener) {
        synchronized (lock) {
            final Optional<SchemaContext> potentialCtx = contextResolver.getSchemaContext();
            if (potentialCtx.isPresent()) {
                listener.onGlobalContextUpdated(potentialCtx.get());
            }
            return listeners.register(listener);
        }
    }

    @Override
    public SchemaContext getSchemaContext() {
        return getGlobalContext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListenableFuture<? extends YangTextSchemaSource> getSource(final SourceIdentifier sourceIdentifier) {
        return contextResolver.getSource(sourceIdentifier);
    }

    @Override
    public Map<Class<? extends DOMSchemaServiceExtension>, DOMSchemaServiceExtension> getSupportedExtensions() {
        return ImmutableMap.of(DOMYangTextSourceProvider.class, this, DOMModuleValidateExtService.class, this);
    }

    /**
     * Closes only listener registrations; resolvers and source registrations stay open.
     */
    @Override
    public void close() {
        synchronized (lock) {
            for (final ListenerRegistration<SchemaContextListener> registration : listeners) {
                registration.close();
            }
            for (final ListenerRegistration<DomainSchemaContextListener> registration : domainListeners) {
                registration.close();
            }
        }
    }

    /**
     * Each published domain context is replayed first, in map order; unlike the global case, any
     * Throwable from the listener is logged and the listener is still registered.
     */
    public ListenerRegistration<DomainSchemaContextListener> registerDomainSchemaContextListener(
            DomainSchemaContextListener listener) {
        synchronized (lock) {
            for (Map.Entry<String, SchemaContext> entry : domainSchemaContextMap.entrySet()) {
                try {
                    listener.onDomianSchemaContextUpdated(entry.getKey(), entry.getValue());
                } catch (final Throwable e) {
                    LOG.error("Exception occured during invoking domain listener {}", listener, e);
                }
            }
            return domainListeners.register(listener);
        }
    }

    /**
     * Builds a context from extra files without publishing it. Global domains use the shared
     * global resolver under lock, so the result also holds every source already registered there,
     * and the new registrations are closed in finally even on failure. Other domains get a
     * temporary resolver. Returns null when no context resolves.
     */
    public SchemaContext getSingleSchemaContext(String domain, Collection<File> yangFiles, boolean isUseCache) {
        Optional<SchemaContext> schemaContextOpt;
        if (isGlobalDomain(domain)) {

            try {
                synchronized (lock) {
                    schemaContextOpt = getSingleSchemaContextForGlobal(yangFiles);
                }
            } finally {
                closeRegistrationFromCache(yangFiles);
            }

        } else {
            schemaContextOpt = getSingleSchemaContextForDomain(domain, yangFiles, isUseCache);
        }
        return schemaContextOpt.orElse(null);
    }

    /**
     * For the global domain, the old files' registrations are closed and dropped, a context is
     * built from the new files, the new registrations are closed, and the old files are registered
     * again, also when the build fails. Re-registering them as an upgrade puts them back into
     * dynamicLoadedModulesWithFile, so the global resolver ends with its original sources. Other domains use a temporary
     * resolver with no cache.
     */
    public SchemaContext getSingleSchemaContextForUpgrade(String domain, Collection<File> oldyangFiles,
            Collection<File> newyangFiles) {
        if (isGlobalDomain(domain)) {
            SchemaContext schemaContext;
            try {
                synchronized (lock) {
                    // Old files that dynamicLoadedModulesWithFile does not track are skipped;
                    // tracked ones are closed and dropped so the built context sees the new files
                    // in their place.
                    removeOldYangFileRegistration(oldyangFiles);
                    schemaContext = getSingleSchemaContextForGlobal(newyangFiles).orElse(null);
                }
            } finally {
                closeRegistrationFromCache(newyangFiles);

                // Runs outside the lock block, after the new files' registrations have been
                // closed.
                registerSourceForSingleSchemaContext(GLOBAL_DOMAIN, oldyangFiles, contextResolver, true);
            }

            return schemaContext;
        } else {
            return getSingleSchemaContextForDomain(domain, newyangFiles, false).orElse(null);
        }
    }

    /**
     * Keys are canonical paths; a getCanonicalPath failure stops at that file with
     * IllegalStateException, earlier files already closed and dropped.
     */
    private void removeOldYangFileRegistration(Collection<File> oldyangFiles) {
        for (File oldFile : oldyangFiles) {
            try {
                if (dynamicLoadedModulesWithFile.containsKey(oldFile.getCanonicalPath())) {
                    dynamicLoadedModulesWithFile.get(oldFile.getCanonicalPath()).close();
                    dynamicLoadedModulesWithFile.remove(oldFile.getCanonicalPath());
                }
            } catch (IOException e) {
                LOG.error(YANG_PARSE_FAILED_LOG, e);
                throw new IllegalStateException(YANG_PARSE_FAILED_LOG, e);
            }
        }
    }

    private Optional<SchemaContext> getSingleSchemaContextForDomain(String domain, Collection<File> yangFiles,
            boolean isUseCache) {
        // Fresh resolver named after the domain; it is closed below, so nothing registered here
        // outlives the call.
        YangTextSchemaContextResolver schemaContextResolver = YangTextSchemaContextResolver.create(domain);
        Optional<SchemaContext> schemaContextOpt;
        Map<String, YangTextSchemaSourceRegistration> urlRegistrations = Maps.newHashMap();

        //add the shared part.
        try {
            // A null domain becomes an empty Optional, and then no shared sources are added.
            registerSourceForShareUrl(Optional.ofNullable(domain), urlRegistrations, schemaContextResolver);

            if (isJarFile(yangFiles)) {
                registerSourceForSingleSchemaContextDomainInJar(yangFiles, schemaContextResolver, urlRegistrations);
            } else {
                // With isUpgrade false and a non-global domain the registrations are kept in no
                // map; an IllegalStateException from this call is not caught here and reaches the
                // caller.
                registerSourceForSingleSchemaContext(domain, yangFiles, schemaContextResolver, false);
            }
        } catch (IOException | YangParserException | SchemaSourceException e) {
            LOG.error("registerSource failed", e);
            // Only shared and jar registrations sit in urlRegistrations; after closing them the
            // resolver is still asked for a context from whatever remains.
            for (Map.Entry<String, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                if (null != urlRegistration.getValue()) {
                    urlRegistration.getValue().close();
                }
            }
        }
        JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
        schemaContextOpt = schemaContextResolver.getSchemaContext();
        // A null result is stored too; updateSchemaContextWithShareAdd treats a null entry like a
        // missing one.
        if (isUseCache) {
            schemaContextCacheForPreInstall.put(domain, schemaContextOpt.orElse(null));
        }
        schemaContextResolver.close();
        return schemaContextOpt;
    }

    /**
     * Decided by the first element's name only, e.g. [a.jar, b.yang] counts as jars; null or empty
     * means not jars.
     */
    private boolean isJarFile(Collection<File> yangFiles) {
        if (yangFiles == null || yangFiles.isEmpty()) {
            return false;
        }
        return yangFiles.iterator().next().getName().endsWith(".jar");
    }

    /**
     * All jars are read before any registration; registrations go into the caller's map keyed by
     * yang file name, so the caller's failure handler can close them.
     */
    private void registerSourceForSingleSchemaContextDomainInJar(Collection<File> jarFiles,
            YangTextSchemaContextResolver schemaContextResolver,
            Map<String, YangTextSchemaSourceRegistration> urlRegistrations)
            throws SchemaSourceException, IOException, YangParserException {
        List<YangTextSchemaSource> yangTextSchemaSources = new ArrayList<>();

        for (File jarFile : jarFiles) {
            yangTextSchemaSources.addAll(getYangTextSchemaSource(jarFile));
        }

        for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
            YangTextSchemaSourceRegistration registration =
                    schemaContextResolver.registerSource(yangTextSchemaSource);
            urlRegistrations.put(yangTextSchemaSource.getIdentifier().toYangFilename(), registration);
        }
    }

    /**
     * Caller holds lock. File registrations are tracked in singleSchemaContextFiles so
     * closeRegistrationFromCache can close them; the jar path closes its own before returning.
     */
    private Optional<SchemaContext> getSingleSchemaContextForGlobal(Collection<File> yangFiles) {
        if (isJarFile(yangFiles)) {
            return getSingleSchemaContextForGlobalInJar(yangFiles);
        }
        registerSourceForSingleSchemaContext(GLOBAL_DOMAIN, yangFiles, contextResolver, false);
        JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
        return contextResolver.getSchemaContext();
    }


    /**
     * Reads every jar, registers all entries on the global resolver, resolves, then closes those
     * registrations. On a read or registration failure the ones already registered are closed and
     * IllegalStateException is thrown.
     */
    private Optional<SchemaContext> getSingleSchemaContextForGlobalInJar(Collection<File> jarFiles) {
        List<YangTextSchemaSource> yangTextSchemaSources = new ArrayList<>();
        try {
            for (File jarFile : jarFiles) {
                yangTextSchemaSources.addAll(getYangTextSchemaSource(jarFile));
            }
            for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
                YangTextSchemaSourceRegistration registration = contextResolver.registerSource(yangTextSchemaSource);
                singleSchemaContextFiles.put(yangTextSchemaSource.getIdentifier().toYangFilename(), registration);
            }
        } catch (SchemaSourceException | IOException | YangParserException e) {
            LOG.error(YANG_PARSE_FAILED_LOG, e);
            // close the entries registered before the failure
            for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
                if (singleSchemaContextFiles.containsKey(yangTextSchemaSource.getIdentifier().toYangFilename())) {
                    singleSchemaContextFiles.get(yangTextSchemaSource.getIdentifier().toYangFilename()).close();
                }
            }
            throw new IllegalStateException(YANG_PARSE_FAILED_LOG, e);
        }
        JSONCodecFactorySupplier.DRAFT_LHOTKA_NETMOD_YANG_JSON_02.clearCache();
        Optional<SchemaContext> schemaContextOpt = contextResolver.getSchemaContext();
        // Closing after resolving takes these jar sources back out of the global resolver while
        // the returned context object is already built.
        for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
            if (singleSchemaContextFiles.containsKey(yangTextSchemaSource.getIdentifier().toYangFilename())) {
                singleSchemaContextFiles.get(yangTextSchemaSource.getIdentifier().toYangFilename()).close();
            }
        }
        return schemaContextOpt;
    }

    /**
     * Drops the cached pre-install context so updateSchemaContextWithShareAdd falls back to the
     * domain resolver.
     */
    public void removeSingleSchemaContextCache(String domain) {
        schemaContextCacheForPreInstall.remove(domain);
    }

    /**
     * Each file is registered as "file:" plus its canonical path. Global and not upgrade: tracked
     * in singleSchemaContextFiles. Upgrade: tracked in dynamicLoadedModulesWithFile for any
     * domain. Otherwise the registration is not tracked.
     */
    private void registerSourceForSingleSchemaContext(String domain, Collection<File> yangFiles,
            YangTextSchemaContextResolver schemaContextResolver, boolean isUpgrade) {
        for (File yangFile : yangFiles) {
            try {
                // For a canonical path /opt/m/a.yang the URL is file:/opt/m/a.yang.
                URL url = new URL("file:" + yangFile.getCanonicalPath());
                YangTextSchemaSourceRegistration sourceRegistration = schemaContextResolver.registerSource(url);
                if (isGlobalDomain(domain) && !isUpgrade) {
                    singleSchemaContextFiles.put(yangFile.getCanonicalPath(), sourceRegistration);
                }
                if (isUpgrade) {
                    dynamicLoadedModulesWithFile.put(yangFile.getCanonicalPath(), sourceRegistration);
                }
            } catch (SchemaSourceException | IOException | YangSyntaxErrorException e) {
                LOG.error(YANG_PARSE_FAILED_LOG, e);
                // The first failure stops the loop; files registered before it stay registered.
                throw new IllegalStateException(YANG_PARSE_FAILED_LOG, e);
            }
        }
    }

    /**
     * Closes the registrations singleSchemaContextFiles holds for these files and ignores the
     * rest; entries stay in the map.
     */
    private void closeRegistrationFromCache(Collection<File> yangFiles) {
        for (File yangFile : yangFiles) {
            try {
                if (singleSchemaContextFiles.containsKey(yangFile.getCanonicalPath())) {
                    singleSchemaContextFiles.get(yangFile.getCanonicalPath()).close();
                }
            } catch (IOException e) {
                LOG.error(YANG_PARSE_FAILED_LOG, e);
                throw new IllegalStateException(YANG_PARSE_FAILED_LOG, e);
            }
        }
    }

    /**
     * Examples: null, "", "global" and "Augment-x" count as global; "Global" or "global2" do not,
     * since the checks are exact and case-sensitive.
     */
    private boolean isGlobalDomain(String domain) {
        return domain == null || domain.isEmpty() || GLOBAL_DOMAIN.equals(domain) || domain.startsWith(
                AUGMENT_PREFIX);
    }

    /**
     * An empty domain uses the published global context. Any other domain uses its resolver's
     * freshly resolved context, creating the resolver first if needed. Returns true without checks
     * when the context is missing or has no modules.
     */
    @Override
    public boolean loadDetection(final String domain, final Collection<Module> detectModules) {
        boolean detectPass = true;
        Map<String, Module> toLoadModules = new HashMap<>();
        SchemaContext schemaContext = null;
        if (domain.isEmpty()) {
            schemaContext = getSchemaContext();
        } else {
            initContextResolverMap(domain, true);
            schemaContext = contextResolverMap.get(domain).getSchemaContext().orElse(null);
        }
        if (null == schemaContext || schemaContext.getModules().isEmpty()) {
            return true;
        }
        for (Module module : detectModules) {
            // A module with the same namespace and revision already present is a conflict and
            // throws RuntimeException instead of returning false.
            Optional<Module> conflictModule = schemaContext.findModule(module.getNamespace(), module.getRevision());
            if (conflictModule.isPresent()) {
                LOG.warn("[ModuleValidateService]: loadDetection, conflict module Qname is [{}].",
                        conflictModule.get().getQNameModule());
                toLoadModules.clear();
                throw new RuntimeException(conflictModule.get().getQNameModule().toString() + " Module conflict!");
            }
            // The key is the name followed by the revision Optional's string form; imports build
            // keys the same way, so a match needs equal names and equal revision Optionals.
            toLoadModules.put(module.getName() + module.getRevision(), module);
        }
        if (detectPass) {
            // An empty collection reaches this point with no checks done and yields false.
            if (null == detectModules || detectModules.isEmpty()) {
                detectPass = false;
                LOG.warn("[ModuleValidateService]: loadDetection, detection  modules is none.");
            } else {
                for (Module module : detectModules) {
                    Collection<ModuleImport> importModules = module.getImports();
                    // Each import must resolve in the current context or among the modules loaded
                    // together; loading A that imports B, with B in neither place, throws.
                    for (ModuleImport moduleImport : importModules) {
                        boolean isResolved = true;

                        Optional<Module> dependencyModule = schemaContext
                                .findModule(moduleImport.getModuleName(), moduleImport.getRevision());
                        if (!dependencyModule.isPresent()) {
                            isResolved = false;
                            LOG.warn(
                                    "[ModuleValidateService]: loadDetection, Resovled detection in SchemaContext: unresolved module name is [{}],revision is [{}].",
                                    moduleImport.getModuleName(), moduleImport.getRevision());
                        }

                        if (!isResolved
                                && (!toLoadModules.containsKey(moduleImport.getModuleName() + moduleImport.getRevision()))) {
                            LOG.warn(
                                    "[ModuleValidateService]: loadDetection, Resovled detection in load modules: unresolved module name is [{}],revision is [{}],toLoaded models is [{}].",
                                    moduleImport.getModuleName(), moduleImport.getRevision(), toLoadModules);
                            throw new RuntimeException(
                                    moduleImport.getModuleName() + "ImportModule cannot be resolved!");
                        }
                    }
                }
            }
        }
        LOG.info("[ModuleValidateService]: loadDetection, detection pass result [{}].", detectPass);
        return detectPass;
    }

    /**
     * Double-checked: the lock-free check skips everything for a domain that already has a
     * resolver, leaving its split flag alone; otherwise, under reenLock, the flag is recorded and
     * the resolver created unless another thread made it first.
     */
    private void initContextResolverMap(String domainName, boolean splitTable) {
        if (null == contextResolverMap.get(domainName)) {
            reenLock.lock();
            try {
                if (null == domainSplitMap.get(domainName) || domainSplitMap.get(domainName).equals(true)) {
                    domainSplitMap.put(domainName, splitTable);
                }
                if (null != contextResolverMap.get(domainName)) {
                    return;
                }
                contextResolverMap.put(domainName, YangTextSchemaContextResolver.create(domainName));
            } finally {
                reenLock.unlock();
            }
        }
    }

    /**
     * Checks that no module left after unloading imports one being unloaded. If every module to
     * unload was dynamically added, only the other dynamically added modules, from any domain, are
     * checked; otherwise all must be in the domain's context, else false, and the rest of that
     * context is checked.
     */
    @Override
    public boolean unloadDetection(final String domain, final Collection<Module> detectModules) {
        boolean detectPass = true;
        SchemaContext schemaContext = null;
        if (domain.isEmpty()) {
            schemaContext = getSchemaContext();
        } else {
            initContextResolverMap(domain, true);
            schemaContext = contextResolverMap.get(domain).getSchemaContext().orElse(null);
        }
        Collection<Module> loadedModules = new HashSet<Module>(dynamicLoadedModules.keySet());
        if (loadedModules.containsAll(detectModules)) {
            loadedModules.removeAll(detectModules);
        } else {
            // A missing context counts as no modules, so any non-empty request returns false; an
            // empty request already passed the containsAll check above and returns true.
            Collection<Module> allModules = null == schemaContext ? Collections.emptySet() : schemaContext.getModules();
            if (!allModules.containsAll(detectModules)) {
                LOG.warn("[ModuleValidateService]: unloadDetection, not loaded yet.");
                return false;
            }
            loadedModules = new HashSet<Module>(allModules);
            loadedModules.removeAll(detectModules);
        }

        Map<String, Module> toUnLoadModules = new HashMap<>();
        for (Module module : detectModules) {
            toUnLoadModules.put(module.getName() + module.getRevision(), module);
        }

        for (Module module : loadedModules) {
            Collection<ModuleImport> importModules = module.getImports();
            for (ModuleImport moduleImport : importModules) {
                String importModuleKey = moduleImport.getModuleName() + moduleImport.getRevision();
                // Example: a remaining module b imports a, and a is being unloaded, so this throws
                // RuntimeException rather than returning false.
                if (null != toUnLoadModules.get(importModuleKey)) {
                    LOG.info("[ModuleValidateService]: unloadDetection, loaded module [{}] depend toUnload module [{}].",
                            module.getQNameModule(), importModuleKey);
                    throw new RuntimeException(
                            module.getQNameModule().toString() + "Module depends on the module which is to be unloaded!");
                }
            }
        }
        LOG.info("[ModuleValidateService]: unloadDetection, detection pass result [{}].", detectPass);
        return detectPass;
    }

    /**
     * Registers each module and its submodules into the target resolver, rebuilds that domain, and
     * only then records the registrations; an empty domain name targets the global resolver.
     */
    @Override
    public void addModules(final String domain, final Collection<Module> modules) {
        if (null != modules && !modules.isEmpty()) {
            YangTextSchemaContextResolver schemaContextResolver = null;
            if (domain.isEmpty()) {
                schemaContextResolver = contextResolver;
            } else {
                initContextResolverMap(domain, true);
                schemaContextResolver = contextResolverMap.get(domain);
            }

            Map<Module, YangTextSchemaSourceRegistration> urlRegistrations = new HashMap<>();
            for (Module module : modules) {
                try {
                    // Source text is fetched from the global resolver by name and revision and
                    // then registered in the target; the HashMap leaves the registration order of
                    // module and submodules unfixed.
                    Map<YangTextSchemaSource, Module> sources = new HashMap<>();
                    Set<Module> subModules = module.getSubmodules();
                    if (null != subModules) {
                        for (Iterator<Module> it = subModules.iterator(); it.hasNext(); ) {
                            Module subModule = it.next();
                            sources.put(getYangTextSchemaSourceByModule(subModule), subModule);
                        }
                    }
                    sources.put(getYangTextSchemaSourceByModule(module), module);
                    for (Map.Entry<YangTextSchemaSource, Module> source : sources.entrySet()) {
                        YangTextSchemaSourceRegistration registration = schemaContextResolver.registerSource(source.getKey());
                        if (null != registration) {
                            urlRegistrations.put(source.getValue(), registration);
                        }
                    }

                } catch (final SchemaSourceException | IOException | YangSyntaxErrorException e) {
                    LOG.error("failed to add module: {} ,revision: {}.", module.getName(),
                            module.getRevision().orElse(null), e);
                    // A failure closes registrations for all modules handled so far in this call,
                    // not just the current one, and no rebuild happens.
                    for (Map.Entry<Module, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                        if (null != urlRegistration.getValue()) {
                            urlRegistration.getValue().close();
                        }
                    }
                    throw new RuntimeException(String.format("Failed to add module [%s].", module.getQNameModule()), e);
                }
            }

            try {
                if (domain.isEmpty()) {
                    tryToUpdateSchemaContext();
                } else {
                    tryToUpdateSchemaContext(domain, false, true);
                }
                // Recorded only after the rebuild returns; when the domain rebuild finds no
                // modules it returns quietly and the registrations are still recorded.
                dynamicLoadedModules.putAll(urlRegistrations);
            } catch (RuntimeException e) {
                // A rebuild failure closes every new registration and wraps the error.
                for (Map.Entry<Module, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                    if (null != urlRegistration.getValue()) {
                        urlRegistration.getValue().close();
                    }
                }
                LOG.error("failed to update schemaContext.");
                throw new RuntimeException("Failed to update schemaContext while add module.", e);
            }

        }
    }

    /**
     * Blocks on the lookup. An interruption restores the flag and yields null; an
     * ExecutionException is logged and also yields null.
     */
    private YangTextSchemaSource getYangTextSchemaSourceByModule(Module module) {
        YangTextSchemaSource ysc = null;
        try {
            ysc = getSource(
                    RevisionSourceIdentifier.create(module.getName(), module.getRevision())).get();
        } catch (InterruptedException e) {
            LOG.error("InterruptedException", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            LOG.error("ExecutionException", e);
        }
        return ysc;
    }

    /**
     * Only modules tracked in dynamicLoadedModules are unregistered; others are just logged. The
     * first failure to close aborts with RuntimeException, and registrations already closed stay
     * closed. Entries leave the map only after the update succeeds; if it fails, the closed
     * modules are registered again in the domain's resolver.
     */
    @Override
    public void removeModules(final String domain, final Collection<Module> modules) {
        if (null == modules || modules.isEmpty()) {
            return;
        }
        // Nothing tracked means nothing to close, so the call returns without a rebuild.
        if (dynamicLoadedModules.isEmpty()) {
            return;
        }
        ArrayList<Module> toRemoveModules = new ArrayList<>();
        toRemoveModules.addAll(modules);

        for (Module module : modules) {
            Set<Module> subModules = module.getSubmodules();
            if (null != subModules) {
                toRemoveModules.addAll(subModules);
            }
        }

        ArrayList<Module> removedModules = new ArrayList<>();
        for (Module m : toRemoveModules) {
            if (null == m) {
                continue;
            }
            YangTextSchemaSourceRegistration registration = dynamicLoadedModules.get(m);
            if (registration != null) {
                LOG.info("[remove module]File to be compared:{}", registration.getInstance().getIdentifier().getName());
                try {
                    registration.close();
                    removedModules.add(m);
                } catch (Exception e) {
                    LOG.warn("Failed do unregister URL {}, proceeding",
                            StringUtils.replace(registration.toString(), System.getenv("APP_ROOT"), ""), e);
                    throw new RuntimeException(String.format("Failed to remove module [%s].", m.getQNameModule()), e);
                }
            } else {
                LOG.warn("Failed do remove module {}, did not have registration.", m.getQNameModule());
            }
        }
        try {
            if (domain.isEmpty()) {
                tryToUpdateSchemaContext();
            } else {
                // isRemove true lets the domain publish an empty context when its last module
                // goes.
                tryToUpdateSchemaContext(domain, true, true);
            }
            for (Module removedModule : removedModules) {
                if (null == removedModule) {
                    continue;
                }
                dynamicLoadedModules.remove(removedModule);
            }
        } catch (RuntimeException e) {
            LOG.info("[remove module] rollback for exception:{}", e);
            YangTextSchemaContextResolver schemaContextResolver = domain.isEmpty() ? contextResolver
                    : contextResolverMap.get(domain);
            for (Module m : removedModules) {
                if (null == m) {
                    continue;
                }
                try {
                    // Entries still hold the closed registrations here; each is replaced by a new
                    // one, or dropped if registering fails.
                    dynamicLoadedModules.put(m, schemaContextResolver.registerSource(getYangTextSchemaSourceByModule(m)));
                } catch (YangSyntaxErrorException | IOException | SchemaSourceException e1) {
                    dynamicLoadedModules.remove(m);
                    LOG.info("[remove module] rollback module [{}] failed.", m.getQNameModule(), e1);
                }
            }
            throw new RuntimeException("Failed to update schemaContext while remove module.", e);
        }
    }

    /**
     * Read-only view of the live map, so later publishes show through it; the field is never
     * reassigned here, so the view stays tied to it.
     */
    public Map<String, SchemaContext> getDomainSchemaContext() {
        return Collections.unmodifiableMap(domainSchemaContextMap);
    }

    /**
     * Adds one module to the global resolver only. It must be new by name and revision, and all
     * its imports must already be in the published global context; with no context, any module
     * that has imports is rejected.
     */
    public void addModule(Module module) {
        if (null == module) {
            return;
        }
        SchemaContext schemaContext = this.getGlobalContext();
        if (null != schemaContext && schemaContext.findModule(module.getName(), module.getRevision()).isPresent()) {
            throw new UnsupportedOperationException("add module [" + module.getQNameModule() + "] is duplicated.");
        }
        if (null != module.getImports()) {
            for (Iterator<ModuleImport> imports = module.getImports().iterator(); imports.hasNext(); ) {
                ModuleImport im = imports.next();
                if (null == schemaContext || !schemaContext.findModule(im.getModuleName(), im.getRevision()).isPresent()) {
                    throw new UnsupportedOperationException("import module:" + im.getModuleName() + " revision:"
                            + im.getRevision().orElse(null) + " is not found");
                }
            }
        }

        try {
            Map<YangTextSchemaSource, Module> sources = new HashMap<>();
            Set<Module> subModules = module.getSubmodules();
            if (null != subModules) {
                for (Iterator<Module> it = subModules.iterator(); it.hasNext(); ) {
                    Module subModule = it.next();
                    sources.put(getYangTextSchemaSourceByModule(subModule), subModule);
                }
            }
            sources.put(getYangTextSchemaSourceByModule(module), module);
            Map<Module, YangTextSchemaSourceRegistration> urlRegistrations = new HashMap<>();
            for (Map.Entry<YangTextSchemaSource, Module> source : sources.entrySet()) {
                YangTextSchemaSourceRegistration registration;
                try {
                    registration = contextResolver.registerSource(source.getKey());
                } catch (SchemaSourceException | IOException | YangSyntaxErrorException e) {
                    // close the sources registered before the failure
                    urlRegistrations.values().forEach(YangTextSchemaSourceRegistration::close);
                    throw e;
                }
                if (null != registration) {
                    urlRegistrations.put(source.getValue(), registration);
                }
            }
            try {
                // Registrations are recorded only after the rebuild succeeds; a rebuild failure
                // closes them and is only logged, so the caller gets no sign of it.
                tryToUpdateSchemaContext();
                dynamicLoadedModules.putAll(urlRegistrations);

            } catch (RuntimeException e) {
                // roll back the registrations made above
                for (Map.Entry<Module, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                    if (null != urlRegistration.getValue()) {
                        urlRegistration.getValue().close();
                    }
                }
                LOG.error("failed to add module: {} ,revision: {}.", module.getName(),
                        module.getRevision().orElse(null));
            }
        } catch (SchemaSourceException e) {
            LOG.error("SchemaSourceException for addModule", e);
        } catch (FileNotFoundException e) {
            LOG.error("File Not Found for Module {}", module.getName());
        } catch (IOException e) {
            LOG.error("IOException for addModule", e);
        } catch (YangSyntaxErrorException e) {
            LOG.error("YangSyntaxErrorException for addModule", e);
        }

    }

    /**
     * Unlike removeModules, a failure to close a registration is logged and the loop continues.
     * Update failures are logged rather than rethrown, after the closed modules are registered again.
     */
    public void removeModule(Module module) {
        if (null == module) {
            return;
        }

        if (dynamicLoadedModules.isEmpty()) {
            return;
        }
        ArrayList<Module> modules = new ArrayList<>();
        modules.add(module);
        Set<Module> subModules = module.getSubmodules();
        if (null != subModules) {
            modules.addAll(subModules);
        }
        ArrayList<Module> removedModules = new ArrayList<>();
        for (Module m : modules) {
            if (null == m) {
                continue;
            }
            YangTextSchemaSourceRegistration registration = dynamicLoadedModules.get(m);
            if (registration != null) {
                LOG.info("[remove module]File to be compared:{}", registration.getInstance().getIdentifier().getName());
                try {
                    registration.close();
                    removedModules.add(m);
                } catch (Exception e) {
                    LOG.warn("Failed do unregister URL {}, proceeding",
                            StringUtils.replace(registration.toString(), System.getenv("APP_ROOT"), ""), e);
                }
            } else {
                LOG.warn("Failed do remove module {}, proceeding", module.getQNameModule());
            }
        }
        try {
            // Always the global context, with no isRemove distinction.
            tryToUpdateSchemaContext();
            for (Module removedModule : removedModules) {
                if (null == removedModule) {
                    continue;
                }
                dynamicLoadedModules.remove(removedModule);
            }
        } catch (RuntimeException e) {
            LOG.info("[remove module] rollback for exception:{}", e);
            for (Module m : removedModules) {
                if (null == m) {
                    continue;
                }
                try {
                    // Rollback re-registers each closed module in the global resolver, replacing
                    // the closed registration still in the map; a failure is logged and leaves
                    // that entry as it was.
                    dynamicLoadedModules.put(m, contextResolver.registerSource(getYangTextSchemaSourceByModule(m)));
                } catch (MalformedURLException e1) {
                    LOG.error("MalformedURLException for removeModule", e1);
                } catch (UnsupportedEncodingException e1) {
                    LOG.error("UnsupportedEncodingException for removeModule", e1);
                } catch (YangSyntaxErrorException e1) {
                    LOG.error("YangSyntaxErrorException for removeModule", e1);
                } catch (FileNotFoundException e1) {
                    LOG.error("FileNotFoundException for removeModule {}", module.getName());
                } catch (IOException e1) {
                    LOG.error("IOException for removeModule", e1);
                } catch (SchemaSourceException e1) {
                    LOG.error("SchemaSourceException for removeModule", e1);
                }
            }
            LOG.error("failed to remove module:" + module.getName() + " revision:" + module.getRevision().toString());
        }
    }

    /**
     * Adds directories of .yang files, or jars, to one domain. Directory xml files are applied
     * before that directory's .yang files are registered, so their effect stays even if
     * registration fails. The domain is read with get() and has to be present.
     */
    public void addModulesAndUpdateSchemaContext(Optional<String> domain, Collection<File> paths) throws Exception {
        List<String> sources = Lists.newArrayList();
        Map<String, YangTextSchemaSourceRegistration> urlRegistrations = Maps.newHashMap();
        for (File file : paths) {
            if (file.isDirectory()) {
                dealWithSecurityXmlForModuleAdd(domain, file, sources);
                dealWithRiskXmlForModuleAdd(domain, file, sources);
                dealWithBlackListXmlForModuleAdd(domain, file, sources);
                // All paths share urlRegistrations, so a failure on a later path also closes
                // registrations made for earlier ones.
                registerSourceForNoBundleFile(domain, file, sources, urlRegistrations);
            } else {
                // Any non-directory path is read as a jar.
                registerSourceForBundleFile(domain, file, urlRegistrations);
            }
        }
        addYangFileFromDir(domain.get(), sources);
        // Tracked before the rebuild, because checkSchemaContext and getYangFileRegistration look
        // these registrations up by canonical path.
        dynamicLoadedModulesWithFile.putAll(urlRegistrations);
        // try to update SchemaContext for current domain
        tryUpdateSchemaContextForModuleAdd(domain, urlRegistrations, paths);
    }

    private void registerSourceForNoBundleFile(Optional<String> domain, File file, List<String> sources,
            Map<String, YangTextSchemaSourceRegistration> urlRegistrations) throws YangParserException {
        // listFiles returns null for a non-directory or an I/O error, and then nothing is
        // registered, not even shared sources.
        File[] subFiles = file.listFiles(new YangSuffixFilter());
        if (subFiles != null) {
            try {
                YangTextSchemaContextResolver schemaContextResolver = getYangTextSchemaContextResolverByDomain(domain);

                // Shared sources go into the same map first, so a later failure closes them with
                // the rest.
                registerSourceForShareUrl(domain, urlRegistrations, schemaContextResolver);

                for (File subfile : subFiles) {
                    LOG.info("[Yang broker]:load yang files [{}].", subfile.getName());
                    sources.add(subfile.getCanonicalPath());
                    URL url = new URL("file:" + subfile.getCanonicalPath());
                    LOG.info("registerSource : {} ", StringUtils.replace(url.toString(), System.getenv("APP_ROOT"), ""));

                    YangTextSchemaSourceRegistration registration = schemaContextResolver.registerSource(url);
                    // Keyed by canonical path, the same key the remove and check paths compute.
                    urlRegistrations.put(subfile.getCanonicalPath(), registration);
                }
            } catch (IOException | YangSyntaxErrorException | SchemaSourceException e) {
                LOG.error("registerSource failed", e);
                for (Map.Entry<String, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                    if (null != urlRegistration.getValue()) {
                        urlRegistration.getValue().close();
                    }
                }
                throw new YangParserException(String.format("Failed to add module [%s].", file.getName()), e);
            }
        }
    }

    /**
     * An empty list is saved when the folder has no security.xml, so both save steps run on every
     * directory. Only nodes whose isKey property is "true" become list-key paths.
     */
    private void dealWithSecurityXmlForModuleAdd(Optional<String> domain, File file, List<String> sources)
            throws YangParserException {
        File[] subSecurityFiles = file.listFiles(new SecurityFileFilter());
        List<SecurityNode> securityPath = Lists.newArrayList();
        if (0 != subSecurityFiles.length) {
            try {
                securityPath = SecurityXmlUtils.parseFile(subSecurityFiles[0]);
                sources.add(subSecurityFiles[0].getCanonicalPath());
            } catch (IOException e) {
                LOG.error("Parse YangFile security.xml error", e);
                throw new YangParserException("Parse YangFile security.xml ERROR", e);
            }
        }
        saveSecurityPathForMdsal(domain.get(), securityPath);
        addSecurityListKeyPath(domain.get(), securityPath);
    }

    private void dealWithRiskXmlForModuleAdd(Optional<String> domain, File file, List<String> sources)
            throws YangParserException {
        LOG.info("dealWithRiskXmlForModuleAdd domain {},file {}", domain, file.getName());
        // Without risk_operation.xml a fresh empty RiskOperationNode is saved.
        File[] subRiskOperationFiles = file.listFiles(subfile -> subfile.getName().equals(RISK_OPERATION_FILE_NAME));
        RiskOperationNode riskOperationNode = new RiskOperationNode();
        if (0 != subRiskOperationFiles.length) {
            try {
                LOG.info("dealWithRiskXmlForModuleAdd subRiskOperationFiles {}",
                        subRiskOperationFiles[0].getCanonicalPath());
                riskOperationNode = RiskOperationXmlUtils.parseFile(subRiskOperationFiles[0]);
                sources.add(subRiskOperationFiles[0].getCanonicalPath());
            } catch (IOException e) {
                LOG.error("Parse YangFile risk_operation.xml error", e);
                throw new YangParserException("Parse YangFile risk_operation.xml ERROR", e);
            }
        }
        saveRiskOperationForMdsal(domain.get(), riskOperationNode);
    }

    private void dealWithBlackListXmlForModuleAdd(Optional<String> domainId, File file, List<String> sources)
            throws YangParserException {
        // An absent domain maps to global here; without blacklist.xml nothing is saved.
        String domain = domainId.isPresent() ? domainId.get() : GLOBAL_DOMAIN;
        LOG.info("dealWithBlackListXmlForModuleAdd domain {},file {}", domain, file.getName());

        File[] subfiles = file.listFiles(subfile -> subfile.getName().equals(BLACKLIST_XML_NAME));
        // Saved only when the file exists and parses; a parse failure aborts the add before this
        // directory's yang files are registered.
        if (subfiles != null && subfiles.length > 0) {
            try {
                List<BlackModuleNode> blackModules = BlackListXmlUtils.parseFile(subfiles[0]);
                sources.add(subfiles[0].getCanonicalPath());
                BlackModuleManager.getInstance().saveBlackModulesByDomain(domain, blackModules);
                LOG.info("domain {} add black modules size {}", domain, blackModules.size());
            } catch (IOException e) {
                LOG.error("Parse YangFile blacklist.xml error", e);
                throw new YangParserException("Parse YangFile blacklist.xml ERROR", e);
            }
        }
    }

    /**
     * The jar is read before the resolver is chosen, so a read failure registers nothing; a
     * registration failure closes everything in the shared map and rethrows.
     */
    private void registerSourceForBundleFile(Optional<String> domain, File file,
            Map<String, YangTextSchemaSourceRegistration> urlRegistrations) throws YangParserException {
        List<YangTextSchemaSource> yangTextSchemaSources = getYangTextSchemaSource(file);
        try {
            YangTextSchemaContextResolver schemaContextResolver = getYangTextSchemaContextResolverByDomain(domain);
            registerSourceForShareUrl(domain, urlRegistrations, schemaContextResolver);

            for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
                LOG.info("registerSource : {} ", yangTextSchemaSource.getIdentifier());
                YangTextSchemaSourceRegistration registration = schemaContextResolver.registerSource(yangTextSchemaSource);
                urlRegistrations.put(yangTextSchemaSource.getIdentifier().toYangFilename(), registration);
            }
        } catch (IOException | YangSyntaxErrorException | SchemaSourceException e) {
            LOG.error("registerSource failed", e);
            for (Map.Entry<String, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                if (null != urlRegistration.getValue()) {
                    urlRegistration.getValue().close();
                }
            }
            throw new YangParserException(String.format("Failed to add module [%s].", file.getName()), e);
        }
    }

    /**
     * Shared yang is added only for a present domain that is neither "global" nor "Augment-"
     * prefixed. Each call creates fresh registrations keyed by share name, in the same map as the
     * file registrations; one that replaces an earlier call's entry in that map closes it.
     */
    private void registerSourceForShareUrl(Optional<String> domain,
            Map<String, YangTextSchemaSourceRegistration> urlRegistrations,
            YangTextSchemaContextResolver schemaContextResolver)
            throws SchemaSourceException, IOException, YangSyntaxErrorException {
        if (domain.isPresent() && !GLOBAL_DOMAIN.equals(domain.get()) && !domain.get().startsWith(AUGMENT_PREFIX)) {
            Iterator<Map.Entry<String, URL>> iterator = shareUrl.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, URL> entry = iterator.next();
                LOG.info("share yangname:{} url is {}", entry.getKey(),
                        StringUtils.replace(entry.getValue().toString(), System.getenv("APP_ROOT"), ""));
                YangTextSchemaSourceRegistration registration = schemaContextResolver.registerSource(entry.getValue());
                YangTextSchemaSourceRegistration replaced = urlRegistrations.put(entry.getKey(), registration);
                if (null != replaced) {
                    replaced.close();
                }
                LOG.warn("domian is {},regist share yang is {}", domain.get(), entry.getKey());
            }
            addYangFileFromBundle(domain.get(), new ArrayList<>(shareUrl.values()));
        }
    }

    /**
     * Named domains go through updateSchemaContextWithShareAdd with the registrations of the added
     * directory .yang files, which it closes once the context is built; global domains rebuild and
     * then check the published global context. A RuntimeException closes every registration of
     * this add and becomes YangParserException.
     */
    private void tryUpdateSchemaContextForModuleAdd(Optional<String> domain,
            Map<String, YangTextSchemaSourceRegistration> urlRegistrations, Collection<File> paths) throws YangParserException {
        try {
            // try update SchemaContext
            if (domain.isPresent() && !isGlobalDomain(domain.get())) {
                String domainName = domain.get();
                updateSchemaContextWithShareAdd(domainName, domainSplitMap.get(domainName), paths, getYangFileRegistration(paths));
            } else {
                tryToUpdateSchemaContext();
                checkSchemaContext(globalSchemaContext, GLOBAL_DOMAIN, paths);
            }
        } catch (RuntimeException e) {
            // roll back the registrations made for this add
            for (Map.Entry<String, YangTextSchemaSourceRegistration> urlRegistration : urlRegistrations.entrySet()) {
                if (null != urlRegistration.getValue()) {
                    urlRegistration.getValue().close();
                }
            }
            LOG.error("failed to update schemaContext.", e);
            throw new YangParserException("Failed to update schemaContext while add module.", e);
        }
    }

    /**
     * Only .yang files directly inside directory paths are looked up; jar paths contribute none.
     * Untracked files add null entries, and a canonical-path failure ends the list early.
     */
    private List<Registration> getYangFileRegistration(Collection<File> paths) {
        List<File> yangfiles = Lists.newArrayList();
        for (File file : paths) {
            if (file.isDirectory()) {
                initRemoveFilesForNoBundleFile(file, yangfiles);
            }
        }
        List<Registration> sourceRegistrator = new ArrayList<Registration>();
        try {
            for (File file : yangfiles) {
                sourceRegistrator.add(dynamicLoadedModulesWithFile.get(file.getCanonicalPath()));
            }
        } catch (IOException e) {
            LOG.error("get canonicalPath failed");
        }
        return sourceRegistrator;
    }

    /**
     * Reads each matching entry fully into memory and names the source after the last path
     * segment: META-INF/yang/foo.yang gives foo.yang. Any I/O error becomes YangParserException
     * naming the jar.
     */
    private List<YangTextSchemaSource> getYangTextSchemaSource(File file) throws YangParserException {
        List<YangTextSchemaSource> result = Lists.newArrayList();
        try (JarFile yangJar = new JarFile(file)) {
            final Enumeration<JarEntry> enumEntries = yangJar.entries();
            while (enumEntries.hasMoreElements()) {
                final JarEntry jarFile = enumEntries.nextElement();
                String name = jarFile.getName();
                if (StringUtils.startsWith(name, YANG_LOCATION) && StringUtils.endsWith(name, YANG_SUFFIX)) {
                    result.add(YangTextSchemaSource.delegateForByteSource(name.substring(name.lastIndexOf('/') + 1),
                            ByteSource.wrap(ByteStreams.toByteArray(yangJar.getInputStream(jarFile)))));
                }
            }
        } catch (IOException e) {
            throw new YangParserException(String.format("Failed to add module [%s].", file.getName()), e);
        }
        return result;
    }

    /**
     * Removes directory .yang files or jars from a domain. Xml effects and list-key constraints go
     * first, then tracked registrations are closed, the hook is told, the context is rebuilt, and
     * only after a successful rebuild are entries dropped from dynamicLoadedModulesWithFile.
     */
    public void removeModulesAndUpdateSchemaContext(Optional<String> domain, Collection<File> paths) throws Exception {
        if (null == paths || paths.isEmpty()) {
            return;
        }
        if (dynamicLoadedModulesWithFile.isEmpty()) {
            return;
        }
        List<String> sources = Lists.newArrayList();
        // 找到所有需要删除的Module文件
        List<File> toRemoveFiles = Lists.newArrayList();
        boolean fromBundle = false;
        for (File file : paths) {
            if (file.isDirectory()) {
                initRemoveFilesForNoBundleFile(file, toRemoveFiles);
                dealWithSecurityXmlForModuleRemove(domain, file, sources);
                dealWithRiskXmlForModuleRemove(domain, file, sources);
                dealWithBlackXmlForModuleRemove(domain, file, sources);
            } else {
                // A non-directory path is taken as a jar and sets fromBundle for the whole call.
                fromBundle = true;
                toRemoveFiles.add(file);
            }
        }
        // An absent domain passes null here.
        SecurityNodeConstraintMgr.removeConstraint(domain.orElse(null));
        LOG.info("prepare to remove yang files:{}, fromBundle{}", toRemoveFiles.size(), fromBundle);
        // 删除所有旧Module
        List<File> removedFiles = Lists.newArrayList();
        dealWithToRemoveFiles(toRemoveFiles, removedFiles, sources, fromBundle);
        // domain.get() requires a present domain.
        removeYangFileFromDir(domain.get(), sources);
        // 更新当前domain，
        tryUpdateSchemaContextForModuleRemove(domain, toRemoveFiles, fromBundle);
        removeDynamicLoadedModulesWithFile(removedFiles, fromBundle);
    }

    /**
     * Jar keys are recomputed by reading the jar again, so it must still be readable; directory
     * files use their canonical path.
     */
    private void removeDynamicLoadedModulesWithFile(List<File> removedFiles, boolean fromBundle)
            throws YangParserException {
        for (File removedFile : removedFiles) {
            if (fromBundle) {
                List<YangTextSchemaSource> yangTextSchemaSources = getYangTextSchemaSource(removedFile);
                for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
                    dynamicLoadedModulesWithFile.remove(yangTextSchemaSource.getIdentifier().toYangFilename());
                }
            } else {
                try {
                    dynamicLoadedModulesWithFile.remove(removedFile.getCanonicalPath());
                } catch (IOException e) {
                    LOG.error("get canonicalPath failed for {}", removedFile.getName());
                }
            }
        }
    }

    private void dealWithToRemoveFiles(List<File> toRemoveFiles, List<File> removedFiles, List<String> sources,
            boolean fromBundle) throws YangParserException {
        for (File file : toRemoveFiles) {
            if (fromBundle) {
                dealWithToRemoveFileForBundleFile(file, removedFiles);
            } else {
                dealWithToRemoveFileForNoBundleFile(file, removedFiles, sources);
            }
        }
    }

    /**
     * A jar counts as removed when it holds any yang entry, even if none was tracked; each tracked
     * entry's registration is closed and untracked ones are logged.
     */
    private void dealWithToRemoveFileForBundleFile(File file, List<File> removedFiles) throws YangParserException {
        List<YangTextSchemaSource> yangTextSchemaSources = getYangTextSchemaSource(file);
        if (!yangTextSchemaSources.isEmpty()) {
            removedFiles.add(file);
        }
        for (YangTextSchemaSource yangTextSchemaSource : yangTextSchemaSources) {
            YangTextSchemaSourceRegistration registration = dynamicLoadedModulesWithFile
                    .get(yangTextSchemaSource.getIdentifier().toYangFilename());
            if (registration != null) {
                LOG.info("[remove module]File to be compared:{}", registration.getInstance().getIdentifier().getName());
                registration.close();
            } else {
                LOG.warn("Failed do remove module {}, did not have registration.", file.getName());
            }
        }
    }

    /**
     * Only tracked files count as removed and have their path passed on; a canonical-path failure
     * is logged and the file skipped.
     */
    private void dealWithToRemoveFileForNoBundleFile(File file, List<File> removedFiles, List<String> sources) {
        try {
            YangTextSchemaSourceRegistration registration = dynamicLoadedModulesWithFile.get(file.getCanonicalPath());
            if (registration != null) {
                LOG.info("[remove module]File to be compared:{}", registration.getInstance().getIdentifier().getName());
                registration.close();
                removedFiles.add(file);
                sources.add(file.getCanonicalPath());
            } else {
                LOG.warn("Failed do remove module {}, did not have registration.", file.getName());
            }
        } catch (IOException e) {
            LOG.error("get canonicalPath failed for {}", file.getName());
        }
    }

    private void initRemoveFilesForNoBundleFile(File file, List<File> toRemoveFiles) {
        File[] subFiles = file.listFiles(new YangSuffixFilter());
        if (subFiles != null && subFiles.length > 0) {
            toRemoveFiles.addAll(Arrays.asList(subFiles));
        }
    }

    /**
     * A security.xml that parses to nothing returns before any deletion; with no such file the
     * delete steps get an empty list.
     */
    private void dealWithSecurityXmlForModuleRemove(Optional<String> domain, File file, List<String> sources)
            throws YangParserException {
        File[] subSecurityFiles = file.listFiles(new SecurityFileFilter());
        List<SecurityNode> securityPath = Lists.newArrayList();
        if (0 != subSecurityFiles.length) {
            try {
                securityPath = SecurityXmlUtils.parseFile(subSecurityFiles[0]);
                if (null == securityPath || securityPath.isEmpty()) {
                    return;
                }
                sources.add(subSecurityFiles[0].getCanonicalPath());
            } catch (IOException e) {
                LOG.error("Parse YangFile security.xml error", e);
                throw new YangParserException("Parse YangFile security.xml ERROR", e);
            }
        }
        deleteSecurityPathForMdsal(domain.get(), securityPath);
        deleteSecurityListKeyPath(domain.get(), securityPath);
    }

    /**
     * Without risk_operation.xml an empty RiskOperationNode is passed to the delete hook.
     */
    private void dealWithRiskXmlForModuleRemove(Optional<String> domain, File file, List<String> sources)
            throws YangParserException {
        LOG.info("dealWithRiskXmlForModuleAdd domain {},file {}", domain, file.getName());
        File[] subRiskOperationFiles = file.listFiles(subfile -> subfile.getName().equals(RISK_OPERATION_FILE_NAME));
        RiskOperationNode riskOperationNode = new RiskOperationNode();
        if (0 != subRiskOperationFiles.length) {
            try {
                riskOperationNode = RiskOperationXmlUtils.parseFile(subRiskOperationFiles[0]);
                sources.add(subRiskOperationFiles[0].getCanonicalPath());
            } catch (IOException e) {
                LOG.error("Parse YangFile security.xml error", e);
                throw new YangParserException("Parse YangFile security.xml ERROR", e);
            }
        }
        deleteRiskOperationForMdsal(domain.get(), riskOperationNode);
    }

    private void dealWithBlackXmlForModuleRemove(Optional<String> domainId, File file, List<String> sources)
            throws YangParserException {
        // An absent domain maps to global; the blacklisted modules listed in the file are removed
        // for that domain.
        String domain = domainId.isPresent() ? domainId.get() : GLOBAL_DOMAIN;
        LOG.info("dealWithBlackXmlForModuleRemove domain {},file {}", domain, file.getName());

        File[] subfiles = file.listFiles(subfile -> subfile.getName().equals(BLACKLIST_XML_NAME));
        if (subfiles != null && subfiles.length > 0) {
            try {
                List<BlackModuleNode> blackModules = BlackListXmlUtils.parseFile(subfiles[0]);
                BlackModuleManager.getInstance().removeBlackModulesByDomain(domain, blackModules);
                LOG.info("domain:{} remove black modules size {}", domain, blackModules.size());
                sources.add(subfiles[0].getCanonicalPath());
            } catch (IOException e) {
                LOG.error("Parse YangFile blacklist.xml error", e);
                throw new YangParserException("Parse YangFile blacklist.xml ERROR", e);
            }
        }
    }

    /**
     * Named domains use the share remove path, others the global rebuild. On RuntimeException each
     * given file is registered again, jars through registerSourceForBundleFile, which also re-adds
     * shared sources, and directory files by file URL; single failures are logged and the original
     * error is rethrown wrapped.
     */
    private void tryUpdateSchemaContextForModuleRemove(Optional<String> domain, List<File> removedFiles,
            boolean fromBundle) {
        try {
            if (domain.isPresent() && !isGlobalDomain(domain.get())) {
                String domainName = domain.get();
                updateSchemaContextWithShareRemove(domainName, domainSplitMap.get(domainName));
            } else {
                tryToUpdateSchemaContext();
            }
        } catch (RuntimeException e) {
            // re-register the removed files
            LOG.info("[remove module] rollback for exception:{}", e);
            YangTextSchemaContextResolver schemaContextResolver = getYangTextSchemaContextResolverByDomain(domain);
            for (File removedFile : removedFiles) {
                try {
                    if (fromBundle) {
                        Map<String, YangTextSchemaSourceRegistration> bundleRegistrations = Maps.newHashMap();
                        registerSourceForBundleFile(domain, removedFile, bundleRegistrations);
                        dynamicLoadedModulesWithFile.putAll(bundleRegistrations);
                    } else {
                        URL url = new URL("file:" + removedFile.getCanonicalPath());
                        LOG.info("registerSource : {} ",
                                StringUtils.replace(url.toString(), System.getenv("APP_ROOT"), ""));
                        YangTextSchemaSourceRegistration registration = schemaContextResolver.registerSource(url);
                        dynamicLoadedModulesWithFile.put(removedFile.getCanonicalPath(), registration);
                    }
                } catch (YangParserException | IOException | SchemaSourceException e1) {
                    LOG.info("[remove module] rollback module [{}] failed.", removedFile.getName(), e1);
                }
            }
            throw new RuntimeException("Failed to update schemaContext while remove module.", e);
        }
    }

    /**
     * Named non-global domains get their resolver, created with split flag true if missing;
     * everything else, an absent domain included, uses the global resolver.
     */
    private YangTextSchemaContextResolver getYangTextSchemaContextResolverByDomain(Optional<String> domain) {
        if (domain.isPresent() && !isGlobalDomain(domain.get())) {
            initContextResolverMap(domain.get(), true);
            return contextResolverMap.get(domain.get());
        } else {
            return contextResolver;
        }
    }

    /**
     * Empty storage hooks for security paths and risk operations, called by the directory add and
     * remove paths with the parsed content.
     */
    protected void saveSecurityPathForMdsal(String domainName, List<SecurityNode> securityPath) {
    }

    protected void deleteSecurityPathForMdsal(String domainName, List<SecurityNode> securityPath) {
    }

    protected void saveRiskOperationForMdsal(String domainName, RiskOperationNode riskOperationNode) {
    }

    protected void deleteRiskOperationForMdsal(String domainName, RiskOperationNode riskOperationNode) {
    }

    /**
     * Case-insensitive, so a.YANG is accepted, unlike the case-sensitive jar entry check.
     */
    private static class YangSuffixFilter implements FilenameFilter {
        @Override
        public boolean accept(final File dir, final String name) {
            return StringUtils.endsWithIgnoreCase(name, YANG_SUFFIX);
        }
    }

    /**
     * Exact, case-sensitive match on security.xml.
     */
    private static class SecurityFileFilter implements FilenameFilter {
        @Override
        public boolean accept(final File dir, final String name) {
            return StringUtils.equals(name, SECURITY_FILE_NAME);
        }
    }

    /**
     * A null or empty domain stores under global; only nodes whose isKey property equals "true"
     * are added.
     */
    private void addSecurityListKeyPath(String domain, List<SecurityNode> securityNodes) {
        SecurityKeyMgr securityKeyMgr = SecurityKeyMgr.getInstance();
        for (SecurityNode sn : securityNodes) {
            if ("true".equals(sn.getProps("isKey"))) {
                if (StringUtils.isEmpty(domain)) {
                    securityKeyMgr.addListKeyPath(GLOBAL_DOMAIN, sn.getFormatPath());
                } else {
                    securityKeyMgr.addListKeyPath(domain, sn.getFormatPath());
                }
            }
        }
    }

    /**
     * Mirror of addSecurityListKeyPath, with the same domain and isKey rules.
     */
    private void deleteSecurityListKeyPath(String domain, List<SecurityNode> securityNodes) {
        SecurityKeyMgr securityKeyMgr = SecurityKeyMgr.getInstance();
        for (SecurityNode sn : securityNodes) {
            if ("true".equals(sn.getProps("isKey"))) {
                if (StringUtils.isEmpty(domain)) {
                    securityKeyMgr.deleteListKeyPath(GLOBAL_DOMAIN, sn.getFormatPath());
                } else {
                    securityKeyMgr.deleteListKeyPath(domain, sn.getFormatPath());
                }
            }
        }
    }

    /**
     * For each stored list-key path of the domain, derives the key's module namespace from the
     * context and its leaf name, and registers that pair; a domain with no stored paths returns
     * early.
     */
    private void addToSecurityKeyMgr(SchemaContext schemaContext, String domainId) {
        SecurityKeyMgr securityKeyMgr = SecurityKeyMgr.getInstance();
        if (null == securityKeyMgr.getListKeyPath(domainId)) {
            return;
        }
        for (String s : securityKeyMgr.getListKeyPath(domainId)) {
            String namespace = getListKeyNamespace(s, schemaContext);
            String listKeyNodeName = getListKeyNodeName(s);
            LOG.info("get ns {} listkeynodename {} from security path {}", namespace, listKeyNodeName, s);
            securityKeyMgr.addSecurityKey(namespace, listKeyNodeName);
        }
    }

    /**
     * Takes the last path segment and drops any prefix: /m:top/m:list/m:id gives id, and
     * /top/list/id also gives id.
     */
    private String getListKeyNodeName(String securityPath) {
        int index = securityPath.lastIndexOf("/");
        String listKeyNodeName = securityPath.substring(index + 1);
        if (listKeyNodeName.contains(":")) {
            index = listKeyNodeName.lastIndexOf(":");
            listKeyNodeName = listKeyNodeName.substring(index + 1);
        }
        return listKeyNodeName;
    }

    /**
     * The text between the last slash and the last colon is looked up as a module name:
     * /m:top/m:list/m:id looks up m. An unknown module yields an empty namespace, which the caller
     * still registers.
     */
    private String getListKeyNamespace(String securityPath, SchemaContext schemaContext) {
        int beginIndex = securityPath.lastIndexOf("/");
        int endIndex = securityPath.lastIndexOf(":");
        String moduleName = securityPath.substring(beginIndex + 1, endIndex);
        Module module = schemaContext.findModule(moduleName).orElse(null);
        if (module == null) {
            LOG.error("[Security List Key Error]get module from path {} error!", securityPath);
            return "";
        }
        return module.getNamespace().toString();
    }

    /**
     * Every module name taken from the tracked .yang files in the given directories must appear
     * among the context's root declared statements; a directory whose foo.yang declared module foo
     * needs a root statement with argument foo. Contexts that are not EffectiveSchemaContext skip
     * the per-name check.
     */
    private void checkSchemaContext(SchemaContext schemaContext, String domain, Collection<File> paths)
            throws YangParserException {
        if (CollectionUtils.isEmpty(paths)) {
            return;
        }
        Set<String> moduleNameSet = getModuleNamesByFile(paths);
        // A null context fails only when names were found.
        if (schemaContext == null && !moduleNameSet.isEmpty()) {
            LOG.error("CheckSchemaContext for domain {} failed.", domain);
            throw new YangParserException("Failed to parse yang file to schemacontext, pleace check yang file.");
        }
        for (String moduleName : moduleNameSet) {
            if (schemaContext instanceof EffectiveSchemaContext
                    && ((EffectiveSchemaContext) schemaContext).getRootDeclaredStatements().stream()
                    .noneMatch(statement -> moduleName.equals(statement.rawArgument()))) {
                LOG.error("CheckSchemaContext failed. ModuleName {} is not in schemacontext", moduleName);
                throw new YangParserException("Failed to parse yang file to schemacontext, pleace check yang file.");
            }
        }
    }

    /**
     * Jar paths list no files, so they add no names. Names come from the tracked registration's
     * source identifier, not from the file name.
     */
    private Set<String> getModuleNamesByFile(Collection<File> paths) {
        List<File> yangfiles = new ArrayList<>();
        for (File file : paths) {
            File[] subFiles = file.listFiles(new YangSuffixFilter());
            if (subFiles != null && subFiles.length > 0) {
                yangfiles.addAll(Arrays.asList(subFiles));
            }
        }
        Set<String> moduleNames = new HashSet<>();
        try {
            for (File yangfile : yangfiles) {
                YangTextSchemaSourceRegistration source = dynamicLoadedModulesWithFile.get(yangfile.getCanonicalPath());
                moduleNames.add(source.getInstance().getIdentifier().getName());
            }
        } catch (IOException e) {
            LOG.error("getModuleNamesByFile failed.");
        }
        return moduleNames;
    }

    /**
     * Publishes an externally built context for a domain without touching any resolver, codec
     * cache or persistence hook; an absent domain does nothing.
     */
    public synchronized void putNegotiationSchemaContext(Optional<String> domainId, SchemaContext schemaContext) {
        if (domainId.isPresent()) {
            LOG.info("start to put domainSchemaContext domain is :{}", domainId.get());
            domainSchemaContextMap.put(domainId.get(), schemaContext);
            PasswordTypedefUtil.updateSecurityPathForPwd(domainId.get(), schemaContext);
            notifyListenersForDomain(domainId.get(), schemaContext);
            notifyListenerTrackerForDomain(domainId.get(), schemaContext);
            addToSecurityKeyMgr(schemaContext, domainId.get());
        }
    }

    /**
     * Only drops the published context; no listener is told.
     */
    public synchronized void removeNegotiationSchemaContext(Optional<String> domainId) {
        if (domainId.isPresent()) {
            LOG.info("start to remove domainSchemaContext domain is :{}", domainId.get());
            domainSchemaContextMap.remove(domainId.get());
        }
    }
}

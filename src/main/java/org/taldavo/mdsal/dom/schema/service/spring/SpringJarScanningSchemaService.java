/*
 * Scans application jar files for YANG models and their companion XML descriptors, and registers
 * them per domain with the inherited schema service. A single instance is started lazily and loads
 * a list of shared YANG file names. For each jar, addingBundle reads domain.xml, datastore.xml,
 * security.xml and the risk and blacklist files. It stores their contents in the security, risk
 * and blacklist managers and registers the jar's .yang URLs either globally or under its domain.
 * Shared files found in global or Augment- jars are later added to the domain registrations by
 * updateSchemaContext or updateSchemaContextForInstall. Jar sources go to the persistence service
 * when it exists and otherwise into in-memory maps.
 */
package org.taldavo.mdsal.dom.schema.service.spring;

import com.google.common.collect.Lists;
import com.huawei.ncecommon.yangfile.persistence.api.YangFilePersistenceService;
import com.huawei.ncecommon.yangfile.persistence.impl.YangFilePersistenceServiceImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.taldavo.mdsal.dom.broker.schema.ScanningSchemaServiceProvider;
import org.taldavo.mdsal.dom.broker.schema.XMLParseUtil;
import org.taldavo.yangtools.concepts.Registration;
import org.taldavo.yangtools.yang.data.api.SecurityKeyMgr;
import org.taldavo.yangtools.yang.model.blacklist.BlackModuleManager;
import org.taldavo.yangtools.yang.model.blacklist.BlackModuleNode;
import org.taldavo.yangtools.yang.model.blacklist.util.BlackListXmlUtils;
import org.taldavo.yangtools.yang.model.parser.api.YangParserException;
import org.taldavo.yangtools.yang.model.risk.RiskOperationMgr;
import org.taldavo.yangtools.yang.model.risk.RiskOperationNode;
import org.taldavo.yangtools.yang.model.risk.util.RiskOperationXmlUtils;
import org.taldavo.yangtools.yang.model.security.SecurityNode;
import org.taldavo.yangtools.yang.model.security.SecurityNodeMgr;
import org.taldavo.yangtools.yang.model.security.util.SecurityXmlUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.AntPathMatcher;
import org.xml.sax.SAXException;

public class SpringJarScanningSchemaService extends ScanningSchemaServiceProvider {
    private static final Logger LOG = LoggerFactory.getLogger(SpringJarScanningSchemaService.class);
    private static final String DOMAIN_XML_NAME = "domain.xml";
    private static final String DATASTORE_XML_NAME = "datastore.xml";
    private static final String SECURITY_XML_NAME = "security.xml";

    private static final String USER_DIR = "user.dir";

    /**
     * Resolved once at class load from the working directory, e.g. user.dir "/app" gives
     * "/app/configuration/globalYang/globalShareList.properties".
     */
    private static final String GLOBAL_YANG_SHARE_PATH = System.getProperty(USER_DIR) + File.separator + "configuration"
            + File.separator
            + "globalYang" + File.separator + "globalShareList.properties";

    private static volatile SpringJarScanningSchemaService instance;
    /**
     * Only changed through setSchemaContextOK; volatile so readers on other threads see the latest
     * value.
     */
    private volatile boolean isSchemaContextOK;
    /**
     * Set only in start(); when it stays empty, bundle and directory sources are cached in the two
     * maps below instead of being persisted.
     */
    private static Optional<YangFilePersistenceService> yangFilePersistenceService = Optional.empty();

    /**
     * Jar URLs per domain id, filled by addYangFileFromBundle only while no persistence service is
     * present.
     */
    private Map<String, List<URL>> domainSourcesFromBundle = new ConcurrentHashMap<>();

    /**
     * Directory source paths per domain, filled by addYangFileFromDir under the same condition.
     */
    private Map<String, List<String>> domainSourcesFromDir = new ConcurrentHashMap<>();

    /**
     * Registrations of each non-global domain, put by addingBundle and consumed by
     * updateSchemaContext and updateSchemaContextForInstall.
     */
    private Map<String, List<Registration>> domainRegistrationsForStartUp = new ConcurrentHashMap<>();

    /**
     * Copy-on-write so readers of the list returned by getTopClassList can iterate while bundles
     * are still being added.
     */
    private final List<String> topClassList = new CopyOnWriteArrayList<>();

    private SpringJarScanningSchemaService() {
    }

    private void start() {
        LOG.info("start() starting");
        // A null result leaves the Optional empty, which switches addYangFileFromBundle and
        // addYangFileFromDir to their caching branches.
        YangFilePersistenceServiceImpl persistenceService = YangFilePersistenceServiceImpl.getInstance();
        if (persistenceService != null) {
            yangFilePersistenceService = Optional.of(persistenceService);
        }

        // Must run before any bundle is added, because addingBundle checks shareFileName to decide
        // which global files are shared.
        loadYangShareFile();

        LOG.info("start() complete");
    }

    public static SpringJarScanningSchemaService getInstance() {
        if (instance == null) {
            // start() runs inside the lock, so only one thread loads the share file, and the
            // instance is published only once it has started.
            synchronized (SpringJarScanningSchemaService.class) {
                if (instance == null) {
                    SpringJarScanningSchemaService service = new SpringJarScanningSchemaService();
                    service.start();
                    instance = service;
                }
            }
        }
        return instance;
    }

    /**
     * build the master schema context during start phase with all the domains yang file and
     * no-domain yang files.
     *
     */
    public void updateSchemaContext() {
        // The global context is rebuilt here only when hasListeners() is false.
        LOG.info("start to updateSchemaContext.");
        if (!hasListeners()) {
            tryToUpdateSchemaContext();
        }

        // Each startup domain first gets the shared URLs appended and is then copied into the
        // inherited domainRegistrationsMap, so the domain rebuild below sees them.
        for (Map.Entry<String, List<Registration>> domainRegistrations : domainRegistrationsForStartUp.entrySet()) {
            String domainName = domainRegistrations.getKey();

            addShareUrlsToRegistrationList(domainName, domainRegistrations.getValue());
            domainRegistrationsMap.put(domainRegistrations.getKey(), domainRegistrations.getValue());
        }
        if (!hasDomainListeners()) {
            tryToUpdateSchemaContextForDomainWithShare();
        }
        LOG.info("finish to updateSchemaContext.");
    }

    /**
     * build domain schema context during installing app.
     *
     * @param domain the domain to be built.
     */
    public void updateSchemaContextForInstall(String domain) {
        LOG.info("start to updateSchemaContext for install.");
        // Empty, "global" and Augment- domains all rebuild the single global context; any other
        // domain rebuilds only its own context, with the shared files.
        if (isGlobalDomain(domain)) {
            tryToUpdateSchemaContext();
        } else {
            // The list stored by addingBundle for this domain is extended in place, so the stored
            // entry also gains the share registrations.
            List<Registration> registrationList = domainRegistrationsForStartUp.get(domain);
            addShareUrlsToRegistrationList(domain, registrationList);
            try {
                updateSchemaContextWithShareAdd(domain, true, null, registrationList);
            } catch (YangParserException e) {
                // A parse failure is logged and not rethrown, so the install call still returns
                // normally.
                LOG.error("parse yang files failed for domain {}.", domain, e);
            }
        }
        LOG.info("finish to updateSchemaContext for install.");
    }

    public boolean isSchemaContextOK() {
        return isSchemaContextOK;
    }

    /**
     * Get top class list which parse from bundle.
     *
     * @return top class list
     */
    public List<String> getTopClassList() {
        return topClassList;
    }

    public void setSchemaContextOK(boolean schemaContextOK) {
        isSchemaContextOK = schemaContextOK;
    }

    private void closeInstance() {
        close();
    }

    private void addShareUrlsToRegistrationList(String domainName, List<Registration> registrationList) {
        // Registers every URL currently in shareUrl for the given domain with splitting enabled,
        // and appends the resulting registrations to the caller's list.
        LOG.warn("domian is {},shareUrl has {}", domainName, shareUrl.size());
        Iterator<Map.Entry<String, URL>> iterator = shareUrl.entrySet().iterator();
        List<URL> urls = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, URL> entry = iterator.next();
            LOG.warn("share urls is {}", StringUtils
                    .replace(entry.getValue().toString(), System.getenv("APP_ROOT"), ""));
            try {
                urls.add(entry.getValue());
            } catch (Exception e) {
                LOG.warn("Failed to register shared yang {}, ignoring it",
                        StringUtils.replace(entry.getValue().toString(), System.getenv("APP_ROOT"), ""), e);
            }
        }

        // The third argument is the split-table flag, fixed to true for shared files regardless of
        // the domain's datastore.xml.
        registrationList.addAll(registerAvailableYangsForDomain(urls, domainName, true));
    }

    private void loadYangShareFile() {
        LOG.info("start to parse yang share file:{} ", "globalShareList.properties");
        // A missing file is not an error; no file names are shared then.
        File yangSharePath = new File(GLOBAL_YANG_SHARE_PATH);
        if (yangSharePath.exists()) {
            try (FileInputStream fileInputStream = new FileInputStream(yangSharePath);
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {
                String fileName;
                // Each line is taken as one file name as read, without trimming, so it must match
                // the yang file name exactly, e.g. "ietf-inet-types.yang".
                while ((fileName = bufferedReader.readLine()) != null) {
                    LOG.info("yang share file:{} ", fileName);
                    shareFileName.add(fileName);
                }
            } catch (Exception e) {
                // Read errors are logged and the names read before the failure are kept.
                LOG.info("parse yang share file exception ().", e);
            }
        }
    }

    public void addingBundle(String jarPath) {
        // Jars without any .yang file under META-INF/yang are skipped entirely, including their
        // XML descriptors.
        Enumeration<URL> enumeration = findEntries(jarPath, "META-INF/yang", "*.yang", false);
        if (enumeration == null || !enumeration.hasMoreElements()) {
            return;
        }
        // The substring starts at the separator, so "/opt/apps/foo.jar" gives "/foo.jar"; it is
        // used only for logging.
        String jarName = jarPath.substring(jarPath.lastIndexOf(File.separator));
        final String domainName;
        // Defaults to true, which is also what dealWithDatastoreConfig returns when the jar has no
        // datastore.xml.
        boolean splitTable = true;
        try {
            // An empty domain name means no domain.xml, and the jar is then treated like a global
            // one.
            domainName = dealWithDomain(findEntries(jarPath, "META-INF/yang", DOMAIN_XML_NAME, false));
            splitTable = dealWithDatastoreConfig(
                    findEntries(jarPath, "META-INF/yang", DATASTORE_XML_NAME, false));
            LOG.debug("parse info from META-INF/yang, domainName:{}, splitTable:{}, bundle:{}", domainName, splitTable,
                    jarName);
        } catch (Exception e) {
            LOG.error("parse domain xml error", e);
            // A bad domain.xml or datastore.xml aborts the whole jar before anything is recorded.
            return;
        }

        // Top classes are recorded before the security step, so they stay even if that step fails
        // and the method returns.
        addTopClassPath(jarPath);
        try {
            List<SecurityNode> securityPath =
                    dealWithSecurity(findEntries(jarPath, "META-INF/yang", SECURITY_XML_NAME, false));
            // Cache the list key paths declared in security.xml.
            addSecurityListKeyPath(domainName, securityPath);
            saveSecurityPathForMdsal(domainName, securityPath);

            RiskOperationNode riskOperationNode =
                    dealWithRiskOperation(findEntries(jarPath, "META-INF/yang", RISK_OPERATION_FILE_NAME, false));
            List<BlackModuleNode> blackModuleNodes = dealWithBlacklist(findEntries(jarPath, "META-INF/yang",
                    BLACKLIST_XML_NAME, false));
            // Only the risk operations get the "global" fallback here; black modules are saved
            // under the raw domain name, which may be empty.
            String domain = StringUtils.isEmpty(domainName) ? "global" : domainName;
            saveRiskOperationForMdsal(domain, riskOperationNode);
            BlackModuleManager.getInstance().saveBlackModulesByDomain(domainName, blackModuleNodes);
        } catch (Exception e) {
            LOG.error("parse security xml or risk xml error", e);
            // Any failure in the security, risk or blacklist step skips registration of all the
            // jar's yang files.
            return;
        }

        List<URL> urls = new ArrayList<>();
        List<URL> sources = new ArrayList<>();
        while (enumeration.hasMoreElements()) {
            URL u = enumeration.nextElement();
            // Every yang URL goes into both lists: urls is registered, while sources is later
            // handed to persistence together with the XML files added below.
            sources.add(u);
            try {
                urls.add(u);
                LOG.debug("add bundle :{} get yangfile url :{} from bundle.", jarName, u);

                // Files of an ordinary named domain are registered but never offered for sharing.
                if (!domainName.isEmpty() && !"global".equals(domainName) && !domainName.startsWith("Augment-")) {
                    continue;
                }
                String filePath = u.toString();
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                if (shareFileName.contains(fileName)) {
                    // The first jar that provides a shared file name wins; the same name from a
                    // later jar is ignored.
                    if (!shareUrl.containsKey(fileName)) {
                        LOG.info("{} need to share!", fileName);
                        shareUrl.put(fileName, u);
                    }
                }

            } catch (Exception e) {
                LOG.warn("Failed to register {}, ignoring it", e);
            }
        }

        // An Augment- domain gets the shared URLs known so far, that is those from jars added
        // earlier, so jar order decides what it receives.
        if (!domainName.isEmpty() && domainName.startsWith("Augment-")) {
            // An augment domain also gets the shared yang files in its sources.
            Iterator<Map.Entry<String, URL>> iterator = shareUrl.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, URL> entry = iterator.next();
                sources.add(entry.getValue());
                LOG.warn("domian is {},share url is {}", domainName, entry.getValue());
            }
        }

        // Add the bundle's security.xml to the sources
        Enumeration<URL> enumerationSecurity = findEntries(jarPath, "META-INF/yang", SECURITY_XML_NAME, false);
        // security.xml is only added to sources for persistence and is not registered as a yang
        // source.
        if (null != enumerationSecurity && enumerationSecurity.hasMoreElements()) {
            URL securityXML = enumerationSecurity.nextElement();
            sources.add(securityXML);
            LOG.warn("Domian :{} add security.xml url :{} from bundle.", domainName,
                    StringUtils.replace(securityXML.toString(), System.getenv("APP_ROOT"), ""));
        }

        // Add the bundle's risk_operation.xml to the sources
        Enumeration<URL> enumerationRisk = findEntries(jarPath, "META-INF/yang", RISK_OPERATION_FILE_NAME, false);
        if (null != enumerationRisk && enumerationRisk.hasMoreElements()) {
            URL riskOperationXML = enumerationRisk.nextElement();
            sources.add(riskOperationXML);
            LOG.warn("Domian :{} add risk_operation.xml url from bundle.", domainName);
        }

        List<Registration> registrations;
        // Same test as isGlobalDomain: global and augment jars register into the global context,
        // and other domains register per domain with their datastore split flag.
        if (StringUtils.isEmpty(domainName) || "global".equals(domainName) || domainName
                .startsWith("Augment-")) {
            registrations = registerAvailableYangs(urls);
        } else {
            registrations = registerAvailableYangsForDomain(urls, domainName, splitTable);
            // Register domain yangfiles and add mapping of domain yangfile to registrations
            domainRegistrationsForStartUp.put(domainName, registrations);
        }

        // An empty registration list means nothing was loaded, and neither persistence nor caching
        // happens.
        if (!registrations.isEmpty()) {
            // Maps an empty domain name to "global", so sources of a jar without domain.xml are
            // filed under "global".
            String domainId = domainName != null && !domainName.isEmpty() ? domainName : "global";

            addYangFileFromBundle(domainId, sources);

            LOG.debug("Loaded {} new URLs from bundle {}, attempting to rebuild schema context", registrations.size(),
                    jarName);

            // if it is an augment type domain, try to persist yangfile.
            if (StringUtils.isEmpty(domainName) || "global".equals(domainName) || domainName
                    .startsWith("Augment-")) {
                // Of the global-style jars, only Augment- domains are persisted immediately; plain
                // global jars are only added to the persistence service or cache.
                if (domainId.startsWith("Augment-")) {
                    tryToPersistence(domainId);
                }

            }

        }
    }

    // add the security.xml key path as cache
    private void addSecurityListKeyPath(String domain, List<SecurityNode> securityNodes) {
        SecurityKeyMgr securityKeyMgr = SecurityKeyMgr.getInstance();
        for (SecurityNode sn : securityNodes) {
            // Only nodes whose isKey property is exactly the string "true" are cached; a missing
            // or other value is skipped.
            if ("true".equals(sn.getProps("isKey"))) {
                // Key paths of an augment domain are registered under the global domain.
                if (StringUtils.isNotEmpty(domain) && domain.startsWith("Augment-")) {
                    securityKeyMgr.addListKeyPath("global", sn.getFormatPath());
                } else {
                    securityKeyMgr.addListKeyPath(domain, sn.getFormatPath());
                }
            }
        }
    }

    /**
     * Reads the top_class property from META-INF/gen_top_class/top_class.properties; a value
     * "a.B,c.D" adds two entries, with any spaces around the commas kept.
     */
    private void addTopClassPath(String jarPath) {
        Enumeration<URL> enumerationTopClass = findEntries(jarPath, "META-INF/gen_top_class", "top_class.properties", false);
        if (enumerationTopClass != null && enumerationTopClass.hasMoreElements()) {
            try {
                URL topClassURL = enumerationTopClass.nextElement();
                Properties prop = new Properties();
                try (InputStream inputStream = topClassURL.openStream()) {
                    prop.load(inputStream);
                }
                String value = prop.getProperty("top_class");
                if (StringUtils.isNotEmpty(value)) {
                    Collections.addAll(topClassList, value.split(","));
                }
            } catch (IOException e) {
                // Read errors are logged and the jar is processed further without top classes.
                LOG.error("parser top_class.properties error", e);
            }
        }
    }

    // Get domain name from domain.xml.
    private String dealWithDomain(Enumeration<URL> enumerationDomains)
            throws SAXException, IOException, ParserConfigurationException {
        // Only the first match is read; the lookup is exact, so at most one exists.
        if (null != enumerationDomains && enumerationDomains.hasMoreElements()) {
            URL domainXML = enumerationDomains.nextElement();
            return XMLParseUtil.parseDomain(domainXML.openStream());
        }

        // The empty string marks a jar without domain.xml, which callers treat as global.
        return "";
    }

    private boolean dealWithDatastoreConfig(Enumeration<URL> enumerationDatastore) throws SAXException, IOException,
            ParserConfigurationException {
        if (null != enumerationDatastore && enumerationDatastore.hasMoreElements()) {
            URL datastoreXML = enumerationDatastore.nextElement();
            return XMLParseUtil.parseDatastoreSplitConfig(datastoreXML.openStream());
        }

        // Without datastore.xml, table splitting stays enabled.
        return true;
    }

    private List<BlackModuleNode> dealWithBlacklist(Enumeration<URL> enumerationBlackList) throws IOException {
        if (null != enumerationBlackList && enumerationBlackList.hasMoreElements()) {
            URL blackListXML = enumerationBlackList.nextElement();
            return BlackListXmlUtils.parseStream(blackListXML.openStream());
        }
        // A jar without a blacklist yields an empty list rather than null.
        return Lists.newArrayList();
    }

    /**
     * Returns the entries of a jar that match resPath plus pattern as jar: URLs; a failure to open
     * the jar is logged and gives an empty enumeration.
     */
    public Enumeration<URL> findEntries(String jarPath, String resPath, String pattern, boolean recurse) {
        String path = resPath;
        // A leading slash is dropped because jar entry names are relative, so "/META-INF/yang"
        // becomes "META-INF/yang"; a bare "/" is left as is.
        if (resPath.startsWith("/") && resPath.length() > 1) {
            path = resPath.substring(1);
        }

        String filePattern;
        if (recurse) {
            filePattern = path + (path.charAt(path.length() - 1) == '/' ? ("**/" + pattern) : ("/**/" + pattern));
        } else {
            filePattern = path + (path.charAt(path.length() - 1) == '/' ? pattern : ('/' + pattern));
        }

        List<URL> urlList = new ArrayList<>();
        try (JarFile jarFile = new JarFile(new File(jarPath))) {
            LOG.debug("findEntries *** mBundleLocation is {}, filePattern is {}", jarPath, filePattern);
            // A pattern with no '*' in non-recursive mode, e.g. "META-INF/yang/domain.xml", is a
            // direct entry lookup instead of a scan.
            if (!recurse && filePattern.indexOf('*') == -1) {
                LOG.debug("findEntries *** Find exactly, mBundleLocation is{}, filePattern is {}", jarPath,
                        filePattern);
                JarEntry entry = jarFile.getJarEntry(filePattern);
                if (null != entry) {
                    URL url = new URL(getJarFileResourceURLString(jarPath, entry.getName()));
                    LOG.info("findEntries *** Find exactly successfully, filePattern is {}, url is {}", filePattern,
                            StringUtils.replace(url.toString(), System.getenv("APP_ROOT"), ""));
                    urlList.add(url);
                }
            } else {
                LOG.debug("findEntries *** Find by wildcard, mBundleLocation is{}, filePattern is {}", jarPath,
                        filePattern);
                Enumeration<JarEntry> entries = jarFile.entries();
                AntPathMatcher matcher = new AntPathMatcher();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    if (entryName.startsWith(path) && matcher.match(filePattern, entryName)) {
                        URL url = new URL(getJarFileResourceURLString(jarPath, entryName));
                        LOG.debug("findEntries *** Find by wildcard successfully, filePattern is {}, url is {}",
                                filePattern,
                                StringUtils.replace(url.toString(), System.getenv("APP_ROOT"), ""));
                        urlList.add(url);
                    }
                }
            }
        } catch (IOException e) {
            LOG.error("jar: {} findEntries failed. {}", jarPath, e.getMessage());
        }
        return Collections.enumeration(urlList);
    }

    private String getJarFileResourceURLString(String jarPath, String entryName) {
        // For "/opt/app.jar" and "META-INF/yang/a.yang" this gives
        // "jar:file:/opt/app.jar!/META-INF/yang/a.yang".
        return "jar:file:" + jarPath + "!/" + entryName;
    }

    private List<SecurityNode> dealWithSecurity(Enumeration<URL> enumerationSecurity) throws IOException {
        if (null != enumerationSecurity && enumerationSecurity.hasMoreElements()) {
            URL securityXML = enumerationSecurity.nextElement();
            return SecurityXmlUtils.parseStream(securityXML.openStream());
        }
        // A jar without security.xml yields an empty list, so the key-path and security steps do
        // nothing.
        return Lists.newArrayList();
    }

    private RiskOperationNode dealWithRiskOperation(Enumeration<URL> enumerationRisk) throws IOException {
        if (null != enumerationRisk && enumerationRisk.hasMoreElements()) {
            URL riskOperationXML = enumerationRisk.nextElement();
            return RiskOperationXmlUtils.parseStream(riskOperationXML.openStream());
        }
        // A jar without a risk file yields an empty node, which is still passed to the risk
        // manager.
        return new RiskOperationNode();
    }

    private boolean isGlobalDomain(String domain) {
        // The empty check comes first, so a null domain returns true before startsWith is reached.
        return StringUtils.isEmpty(domain) || "global".equals(domain) || domain.startsWith("Augment-");
    }

    protected void saveSecurityPathForMdsal(String domainName, List<SecurityNode> securityPath) {
        LOG.debug("saveSecurityPathForMdsal domain:{} securityPath size:{}", domainName, securityPath.size());
        // Augment- domains are stored under "global" here, while the risk methods below keep the
        // augment name, e.g. "Augment-x" gives "global" for security but "Augment-x" for risk.
        String domain = isGlobalDomain(domainName) ? "global" : domainName;
        SecurityNodeMgr.getInstance().addSecurityPath(domain, securityPath, true);
    }

    protected void deleteSecurityPathForMdsal(String domainName, List<SecurityNode> securityPath) {
        LOG.info("deleteSecurityPathForMdsal domain:{} securityPath size:{}", domainName, securityPath.size());
        String domain = isGlobalDomain(domainName) ? "global" : domainName;
        SecurityNodeMgr.getInstance().removeSecurityPath(domain, securityPath);
    }

    protected void saveRiskOperationForMdsal(String domainName, RiskOperationNode riskOperationNode) {
        // Only null or empty maps to "global"; "global" and Augment- names pass through unchanged.
        String domain = (null == domainName || domainName.equals("")) ? "global" : domainName;
        RiskOperationMgr.getInstance().addRiskOperations(domain, riskOperationNode);
    }

    protected void deleteRiskOperationForMdsal(final String domainName, final RiskOperationNode riskOperationNode) {
        final String domain = (null == domainName || domainName.equals("")) ? "global" : domainName;
        RiskOperationMgr.getInstance().removeRiskOperations(domain, riskOperationNode);
    }

    protected void tryToPersistence(String domain) {
        // Does nothing when the persistence service is absent.
        yangFilePersistenceService.ifPresent(filePersistenceService -> filePersistenceService.tryToPersistence(domain));
    }

    protected void addYangFileFromBundle(String domain, List<URL> sources) {
        if (yangFilePersistenceService.isPresent()) {
            yangFilePersistenceService.get().addYangFileFromBundle(domain, sources);
        } else {
            // before yangFilePersistenceService init, cache the yang source from bundles
            LOG.info("yangFilePersistenceService is not ready, save to cache, domain: {}, urls：{}", domain, sources);
            // Sources from the same domain across several jars accumulate in one list.
            ensureDomainSourceFromBundle(domain).addAll(sources);
        }
    }

    private List<URL> ensureDomainSourceFromBundle(String domain) {
        return domainSourcesFromBundle.computeIfAbsent(domain, k -> new ArrayList<>());
    }

    private List<String> ensureDomainSourceFromDir(String domain) {
        return domainSourcesFromDir.computeIfAbsent(domain, k -> new ArrayList<>());
    }

    protected void addYangFileFromDir(String domain, List<String> sources) {
        if (yangFilePersistenceService.isPresent()) {
            yangFilePersistenceService.get().addYangFileFromDir(domain, sources);
        } else {
            // before yangFilePersistenceService init, cache the yang source from directories
            LOG.info("yangFilePersistenceService is not ready, save to cache, domain: {}, urls：{}", domain, sources);
            // Directory sources are cached per domain in the same way as jar sources.
            ensureDomainSourceFromDir(domain).addAll(sources);
        }
    }

    protected void removeYangFileFromDir(String domainId, List<String> sources) {
        // Without the persistence service, removal is a no-op and entries cached in
        // domainSourcesFromDir stay.
        yangFilePersistenceService.ifPresent(filePersistenceService ->
                filePersistenceService.removeYangFileFromDir(domainId, sources));
    }
}

/*
 * Stand-in for the hosting platform's yang-file persistence service: it persists into the working
 * directory, beside configuration/globalYang/globalShareList.properties.
 */
package com.huawei.ncecommon.yangfile.persistence.impl;

import com.huawei.ncecommon.yangfile.persistence.api.YangFilePersistenceService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * tryToPersistence(domain) makes configuration/persistence/DOMAIN/ under the working directory hold
 * a copy of each source the domain has now, under the source's file name.
 */
public final class YangFilePersistenceServiceImpl implements YangFilePersistenceService {
    private static final Logger LOG = LoggerFactory.getLogger(YangFilePersistenceServiceImpl.class);
    private static final YangFilePersistenceServiceImpl INSTANCE = new YangFilePersistenceServiceImpl();

    private final Map<String, Set<URL>> domainSources = new ConcurrentHashMap<>();

    private YangFilePersistenceServiceImpl() {
    }

    public static YangFilePersistenceServiceImpl getInstance() {
        return INSTANCE;
    }

    private Set<URL> sources(String domain) {
        return domainSources.computeIfAbsent(domain, key -> ConcurrentHashMap.newKeySet());
    }

    @Override
    public void addYangFileFromBundle(String domain, List<URL> sources) {
        sources(domain).addAll(sources);
    }

    @Override
    public void addYangFileFromDir(String domain, List<String> sources) {
        for (String path : sources) {
            sources(domain).add(toUrl(path));
        }
    }

    @Override
    public void removeYangFileFromDir(String domain, List<String> sources) {
        for (String path : sources) {
            sources(domain).remove(toUrl(path));
        }
    }

    private static URL toUrl(String path) {
        try {
            return new File(path).toURI().toURL();
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    /**
     * Files of the folder that the domain no longer has are deleted. A failure is logged.
     */
    @Override
    public void tryToPersistence(String domain) {
        Path folder = Paths.get(System.getProperty("user.dir"), "configuration", "persistence", domain);
        try {
            Files.createDirectories(folder);
            try (Stream<Path> stale = Files.list(folder)) {
                for (Path file : (Iterable<Path>) stale::iterator) {
                    Files.delete(file);
                }
            }
            for (URL source : sources(domain)) {
                String path = source.getPath();
                try (InputStream in = source.openStream()) {
                    Files.copy(in, folder.resolve(path.substring(path.lastIndexOf('/') + 1)),
                            StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            LOG.error("Failed to persist the files of domain {}", domain, e);
        }
    }
}

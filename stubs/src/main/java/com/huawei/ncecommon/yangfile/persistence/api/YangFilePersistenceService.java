/*
 * Stand-in for the hosting platform's yang-file persistence service.
 */
package com.huawei.ncecommon.yangfile.persistence.api;

import java.net.URL;
import java.util.List;

/**
 * Keeps the yang and side files of each domain, and persists them on request.
 */
public interface YangFilePersistenceService {

    void tryToPersistence(String domain);

    void addYangFileFromBundle(String domain, List<URL> sources);

    void addYangFileFromDir(String domain, List<String> sources);

    void removeYangFileFromDir(String domain, List<String> sources);
}

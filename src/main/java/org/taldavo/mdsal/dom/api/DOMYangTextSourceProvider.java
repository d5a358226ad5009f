/*
 * Offered through a schema service's extension map. It answers asynchronously, so a caller must
 * read the result or failure from the returned future.
 */
package org.taldavo.mdsal.dom.api;

import com.google.common.util.concurrent.ListenableFuture;

import org.taldavo.yangtools.yang.model.repo.api.SourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.YangTextSchemaSource;

/**
 * Gives the YANG text of a registered module.
 */
public interface DOMYangTextSourceProvider extends DOMSchemaServiceExtension {

    ListenableFuture<? extends YangTextSchemaSource> getSource(SourceIdentifier sourceIdentifier);
}

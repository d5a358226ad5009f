/*
 * Stand-in for the yangtools library: the JSON codec factories. This project builds no JSON
 * codecs, so there is no cache here and clearCache has nothing to clear.
 */
package org.taldavo.yangtools.yang.data.codec.gson;

public enum JSONCodecFactorySupplier {
    DRAFT_LHOTKA_NETMOD_YANG_JSON_02;

    public void clearCache() {
    }
}

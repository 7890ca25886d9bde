package org.bitbucket.lorrovia.plugin.model;

/**
 * Language suffixes for message resource bundles.
 */
public enum Messages {

    DEFAULT(""),
    /**
     * EN  language
     */
    EN("_en"),
    /**
     * KO  language
     */
    KO("_ko"),
    /**
     * ZH  language
     */
    ZH("_zh");

    private String code;

    Messages(String messageCode) {
        code = messageCode;
    }

    /**
     * Returns the suffix, so a constant can be appended directly to a bundle name.
     */
    @Override
    public String toString() {
        return code;
    }
}

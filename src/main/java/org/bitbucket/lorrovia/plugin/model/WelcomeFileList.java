/*
 * XStream maps a welcome-file-list element with one welcome-file child onto this bean, which holds
 * a single welcome file.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("welcome-file-list")
public class WelcomeFileList {

    @XStreamAlias("welcome-file")
    private String welcomeFile;

    public String getWelcomeFile() {
        return welcomeFile;
    }

    public void setWelcomeFile(String welcomeFile) {
        this.welcomeFile = welcomeFile;
    }
}

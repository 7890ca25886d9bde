/*
 * Installs the jquery plugin by copying bundled JavaScript, CSS and image archives into the
 * project's script and style folders. All copying happens in installXmlConfig, which installModule
 * in AbstractInstallModule calls first. The pom, web.xml and example steps are empty, so only
 * static files change. The base class then records the catalog entry named jquery.
 */
package org.bitbucket.lorrovia.plugin.module.install;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class JQueryModule extends AbstractInstallModule {

    public static final String JQUERY_NAME = "jquery";

    @Inject
    @Named("jquery.js")
    private String js;
    @Inject
    @Named("jquery.jsPath")
    private String jsPath;
    @Inject
    @Named("jquery.css")
    private String css;
    @Inject
    @Named("jquery.cssPath")
    private String cssPath;

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {

        // Each file name is appended both to jsPath under the project root and to the js resource
        // folder, so source and destination share a name, and jsPath must begin with a separator.
        File jquery191File = new File(projectBaseDir.getPath().concat(jsPath)
                .concat("/jquery-1.9.1.js"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(js
                .concat("/jquery-1.9.1.js")), jquery191File);

        File jqueryUIFile = new File(projectBaseDir.getPath().concat(jsPath)
                .concat("/jquery-ui-1.10.3.custom.min.js"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(js
                .concat("/jquery-ui-1.10.3.custom.min.js")), jqueryUIFile);

        File jqueryGridFile = new File(projectBaseDir.getPath().concat(jsPath)
                .concat("/jquery.jqGrid.min.js"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(js
                .concat("/jquery.jqGrid.min.js")), jqueryGridFile);

        File jqueryztreeFile = new File(projectBaseDir.getPath().concat(jsPath)
                .concat("/jquery.ztree.all-3.5.min.js"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(js
                .concat("/jquery.ztree.all-3.5.min.js")), jqueryztreeFile);

        // The CSS resources sit flat in the css folder but land in theme subfolders, so the
        // destination adds /redmond or /zTreeStyle, which the source path lacks.
        File jqueryUICssFile = new File(projectBaseDir.getPath().concat(cssPath)
                .concat("/redmond").concat("/jquery-ui-1.10.3.custom.min.css"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(css
                .concat("/jquery-ui-1.10.3.custom.min.css")), jqueryUICssFile);

        File jqueryZtreeCssFile = new File(projectBaseDir.getPath().concat(cssPath)
                .concat("/zTreeStyle").concat("/zTreeStyle.css"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(css
                .concat("/zTreeStyle.css")), jqueryZtreeCssFile);

        File jqueryGridCssFile = new File(projectBaseDir.getPath().concat(cssPath).concat("/ui.jqgrid.css"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(css
                .concat("/ui.jqgrid.css")), jqueryGridCssFile);

        File maincssFile = new File(projectBaseDir.getPath().concat(cssPath).concat("/main.css"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(css
                .concat("/main.css")), maincssFile);

        // The image sets are copied as .rar archives and not unpacked. The source folders
        // images/redmond and images/ztree map to the destination folders redmond and zTreeStyle.
        File imgRedmondFile = new File(projectBaseDir.getPath().concat(cssPath).concat("/redmond").concat("/images.rar"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(css
                        .concat("/images/redmond").concat("/images.rar")), imgRedmondFile);

        File imgZTreeFile = new File(projectBaseDir.getPath().concat(cssPath).concat("/zTreeStyle").concat("/img.rar"));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(css
                        .concat("/images/ztree").concat("/img.rar")), imgZTreeFile);


    }

    /**
     * No dependencies are merged, so the user's pom.xml stays as it is.
     */
    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {

    }

    @Override
    protected void modifyWebXml(File projectBaseDir) {

    }

    @Override
    protected Plugin getPluginInfo() {
        // The base class records this entry in the installed-plugins file, and with
        // DefaultPluginManager a catalog lacking jquery yields null.
        Plugin jqueryPluginInfo = frameworkPluginManager.getPlugin(JQUERY_NAME);
        return jqueryPluginInfo;
    }

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {

    }
}

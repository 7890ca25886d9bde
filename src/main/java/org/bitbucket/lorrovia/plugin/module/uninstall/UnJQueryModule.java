/*
 * Uninstalls the jQuery plugin by deleting the script, stylesheet and archive files it placed in a
 * project. Only unInstallXmlConfig does work: it removes ten fixed file names under the injected
 * jsPath and cssPath folders. The pom, web.xml and example hooks are empty, and getPluginInfo
 * reads the plugin record under the name jquery.
 */
package org.bitbucket.lorrovia.plugin.module.uninstall;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnJQueryModule extends AbstractUnInstallModule {

    public static final String JQUERY_NAME = "jquery";

    /**
     * Project-relative folder holding the four script files; each file name is appended after a
     * slash.
     */
    @Inject
    @Named("jquery.jsPath")
    private String jsPath;

    /**
     * Project-relative stylesheet folder; some targets sit one level deeper, in its redmond and
     * zTreeStyle subfolders.
     */
    @Inject
    @Named("jquery.cssPath")
    private String cssPath;

    /**
     * description: 卸载jQuery的js和css文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // Each target is root path plus folder plus file name by string concatenation, so root
        // /work/app with jsPath /js gives /work/app/js/jquery-1.9.1.js. The names, versions
        // included, are fixed here, so if a project lacks one of them forceDelete throws and the
        // remaining deletions are skipped.
        File targetFile = new File(projectBaseDir.getPath()
                .concat(jsPath)
                .concat("/jquery-1.9.1.js"));
        FileUtils.forceDelete(targetFile);
        File targetFile1 = new File(projectBaseDir.getPath()
                .concat(jsPath)
                .concat("/jquery-ui-1.10.3.custom.min.js"));
        FileUtils.forceDelete(targetFile1);
        File targetFile2 = new File(projectBaseDir.getPath()
                .concat(jsPath)
                .concat("/jquery.jqGrid.min.js"));
        FileUtils.forceDelete(targetFile2);
        File targetFile3 = new File(projectBaseDir.getPath()
                .concat(jsPath)
                .concat("/jquery.ztree.all-3.5.min.js"));
        FileUtils.forceDelete(targetFile3);
        // Only files are removed; the redmond and zTreeStyle folders themselves stay in place.
        File targetFile4 = new File(projectBaseDir.getPath()
                .concat(cssPath)
                .concat("/redmond")
                .concat("/jquery-ui-1.10.3.custom.min.css"));
        FileUtils.forceDelete(targetFile4);
        File targetFile5 = new File(projectBaseDir.getPath()
                .concat(cssPath)
                .concat("/zTreeStyle")
                .concat("/zTreeStyle.css"));
        FileUtils.forceDelete(targetFile5);
        File targetFile6 = new File(projectBaseDir.getPath()
                .concat(cssPath)
                .concat("/ui.jqgrid.css"));
        FileUtils.forceDelete(targetFile6);
        File targetFile7 = new File(projectBaseDir.getPath()
                .concat(cssPath)
                .concat("/main.css"));
        FileUtils.forceDelete(targetFile7);
        // The image archives are deleted as single .rar files; no other file under these folders
        // is deleted here.
        File targetFile8 = new File(projectBaseDir.getPath()
                .concat(cssPath)
                .concat("/redmond")
                .concat("/images.rar"));
        FileUtils.forceDelete(targetFile8);
        File targetFile9 = new File(projectBaseDir.getPath()
                .concat(cssPath)
                .concat("/zTreeStyle")
                .concat("/img.rar"));
        FileUtils.forceDelete(targetFile9);
    }

    /**
     * description: jquery没有pom包,故不做任何处理
     *
     * @throws java.io.IOException
     * @throws org.codehaus.plexus.util.xml.pull.XmlPullParserException
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // nothing to do
    }

    /**
     * description: 更新 web.xml 文件(无)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
    }

    /**
     * description: 获取插件信息
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(JQUERY_NAME);
        return plugin;
    }

    /**
     * description: 卸载案例文件(无)
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {

    }
}

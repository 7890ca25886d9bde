package org.bitbucket.lorrovia.plugin.path;

import com.google.inject.Inject;
import com.google.inject.name.Named;

/**
 * get* methods build on javaprefix and generate* methods on javaprefixPath. No separator is added
 * before pathName, so it must start with "/" or be empty. For example, generateWebPath("/user",
 * "A.java") gives javaprefixPath + "/web/user/A.java".
 */
public class FrameworkGeneratePath implements GeneratePathManager {
    @Inject
    @Named("javaprefix")
    private String  javaprefix;
    @Inject
    @Named("javaprefixPath")
    private String  javaprefixPath;

    @Override
    public String getWebPath(String pathName, String fileName) {
        return javaprefix.concat("/web").concat(pathName).concat("/").concat(fileName);
    }
    @Override
    public String generateWebPath(String pathName, String fileName) {
        return javaprefixPath.concat("/web").concat(pathName).concat("/").concat(fileName);
    }

    /**
     * Spring Service path
     * @param pathName service's sub path
     * @param fileName package file name
     */
    @Override
    public String getServicePath(String pathName, String fileName) {
        return javaprefix.concat("/service").concat(pathName).concat("/").concat(fileName);
    }
    @Override
    public String generateServicePath(String pathName, String fileName) {
        // Unlike getServicePath, this adds "/ext" before pathName and "/impl" after it. With
        // "/user" and "B.java" the result is javaprefixPath + "/service/ext/user/impl/B.java".
        return javaprefixPath.concat("/service/ext").concat(pathName)
                .concat("/impl").concat("/").concat(fileName);
    }

    /**
     * The method for generate dao or type can
     * equals dao or ibatis or mybatis
     */
    @Override
    public String getDaoPath(String pathName, String fileName, String type) {
        // type goes in before pathName. With type "mybatis", pathName "/user" and "C.java" the
        // result is javaprefix + "/dao/mybatis/user/C.java".
        return javaprefix.concat("/dao").concat("/").concat(type).concat(pathName)
                .concat("/").concat(fileName);
    }
    @Override
    public String generateDaoPath(String pathName, String fileName, String type) {
        return javaprefixPath.concat("/dao").concat("/").concat(type).concat(pathName)
                .concat("/").concat(fileName);
    }

    /**
     * Path of a class file under the package, e.g. to check whether it exists
     */
    @Override
        public String getPath(String pathName, String fileName) {
            // No area segment is added, so the file sits directly under prefix + pathName.
            return javaprefix.concat(pathName).concat("/").concat(fileName);
        }
    @Override
        public String generatePath(String pathName, String fileName) {
            return javaprefixPath.concat(pathName).concat("/").concat(fileName);
        }

    /**
     *The method for generate model
     * type can equals dao or ibatis or mybatis
     */
    @Override
    public String getModelPath(String pathName, String fileName,String type) {
        return javaprefix.concat("/model").concat("/").concat(type).concat(pathName)
                .concat("/").concat(fileName);
    }
    @Override
    public String generateModelPath(String pathName, String fileName, String type) {
        return javaprefixPath.concat("/model").concat("/").concat(type).concat(pathName)
                .concat("/").concat(fileName);
    }
}

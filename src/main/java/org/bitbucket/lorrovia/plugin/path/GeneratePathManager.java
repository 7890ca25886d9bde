package org.bitbucket.lorrovia.plugin.path;

/**
 * Path builders for generated sources, grouped by area: web, service, dao, model and the bare
 * package. Each area has a get and a generate method taking the same arguments, and the dao and
 * model methods also take a type segment. The results are plain strings, not files.
 */
public interface GeneratePathManager {

    /**
     * get web application file path
     *
     * @param pathName package name
     * @param fileName file name
     * @return WebPath for package
     */
    public abstract String getWebPath(String pathName, String fileName);

    /**
     * generate web directory for new
     *
     * @param pathName package name
     * @param fileName file name
     * @return generate WebPath for file
     */
    public abstract String generateWebPath(String pathName, String fileName);

    /**
     * get service sub path
     *
     * @param pathName service sub path
     * @param fileName package file name
     */
    public abstract String getServicePath(String pathName, String fileName);

    /**
     * is create service's path for framework or use cases
     *
     * @param pathName service sub path
     * @param fileName package file name
     */
    public abstract String generateServicePath(String pathName, String fileName);

    /**
     * get dao or framework type path
     */
    public abstract String getDaoPath(String pathName, String fileName, String type);

    /**
     * generate dao path
     */
    public abstract String generateDaoPath(String pathName, String fileName, String type);

    /**
     * get model path for the given type
     */
    public abstract String getModelPath(String pathName, String fileName, String type);

    /**
     * generate model for sub path
     */
    public abstract String generateModelPath(String pathName, String fileName, String type);

    /**
     * if target file is here or need check exists?
     */
    public abstract String getPath(String pathName, String fileName);

    /**
     * generate file for sub path
     */
    public abstract String generatePath(String pathName, String fileName);


}

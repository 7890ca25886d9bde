/*
 * Runs the list goal on its default catalogue and checks the layout of the logged output.
 */
package org.bitbucket.lorrovia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FrameworkListPluginMojoTest extends MojoTestSupport {

    /**
     * The names in the order the goal is expected to log them.
     */
    static final List<String> NAMES = Arrays.asList("springcore-ext", "springmvc-ext", "tiles-ext",
            "mybatis-ext", "logback-ext", "ehcache", "shiro-ext", "quartz-ext", "springbatch-ext",
            "jpa-ext", "commoncode", "mysingle-ext", "jquery");

    @Test
    public void listsEveryPluginNameBetweenTheBanners() throws Exception {
        mojo(new FrameworkListPluginMojo(), "name", "default-list").execute();

        assertTrue(infos.get(1).contains("framework plugin list"));
        assertEquals(NAMES, infos.subList(3, 3 + NAMES.size()));
        // Three lines come before the names and three after, so with 13 names the goal logs 19
        // info lines.
        assertEquals(3 + NAMES.size() + 3, infos.size());
    }
}

package org.bitbucket.lorrovia.framework.web.commoncode;

import java.util.List;
import java.util.Map;

import org.bitbucket.lorrovia.framework.service.ext.commoncode.impl.MybatisCommoncodeServiceImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Answers the codes of a group as JSON, for commoncode.js.
 */
@Controller
public class CommoncodeController {

    @Autowired
    private MybatisCommoncodeServiceImpl commoncodeService;

    @RequestMapping("/commoncode/{groupCode}")
    @ResponseBody
    public List<Map<String, Object>> codes(@PathVariable("groupCode") String groupCode) {
        return commoncodeService.findByGroup(groupCode);
    }
}

package org.bitbucket.lorrovia.framework.service.ext.commoncode.impl;

import java.util.List;
import java.util.Map;

import org.bitbucket.lorrovia.framework.dao.mybatis.commoncode.CommoncodeDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reads the common codes through the MyBatis mapper.
 */
@Service
public class MybatisCommoncodeServiceImpl {

    @Autowired
    private CommoncodeDao commoncodeDao;

    public List<Map<String, Object>> findByGroup(String groupCode) {
        return commoncodeDao.findByGroup(groupCode);
    }
}
